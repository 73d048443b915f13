/*
 * Converts text to UTF-8 bytes and passes them to Base64Codec.encode; decode reverses this by
 * turning Base64Codec.decode output back into a UTF-8 string.
 */
package com.lanlatia.ddgapk.api;

import com.lanlatia.ddgapk.crypto.Base64Codec;

import java.io.UnsupportedEncodingException;

public class StringCodec {
    public static String encode(String content) {
        byte[] result = null;
        try {
            // A null content throws NullPointerException here, because only
            // UnsupportedEncodingException is caught.
            result = content.getBytes("utf-8");
        } catch (UnsupportedEncodingException unsupportedencodingexception) {
            unsupportedencodingexception.printStackTrace();
        }

        if (result != null) {
            return Base64Codec.encode(result);
        } else {
            return null;
        }
    }

    public static String decode(String content) {
        byte result[] = null;
        // Null input returns null, and any exception from decoding or charset conversion is
        // printed and also yields null.
        if (content != null) {
            try {
                result = Base64Codec.decode(content);
                return new String(result, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        }
        return null;
    }
}
