// Stand-in for LianLian pay's MD5 signer (com.yintong.pay.utils): sign() returns the lowercase hex MD5 of
// the UTF-8 bytes of content + "&key=" + key, computed for real.
package com.yintong.pay.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Algorithm {
    private static final Md5Algorithm INSTANCE = new Md5Algorithm();

    private Md5Algorithm() {
    }

    public static Md5Algorithm getInstance() {
        return INSTANCE;
    }

    public String sign(String content, String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((content + "&key=" + key).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
