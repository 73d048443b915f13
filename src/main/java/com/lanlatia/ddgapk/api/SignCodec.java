/*
 * Scrambles a string reversibly with a key built from SignUtils.sign of a second string. encode
 * Base64-encodes the text and adds each character to a key character, with the key repeated to the
 * same length. It writes each sum as reversed decimal digits, joins them with commas, then
 * Base64-encodes that list in a URL-safe, unpadded form. decode undoes these steps in reverse
 * order and needs the same signS to rebuild the key.
 */
package com.lanlatia.ddgapk.api;

import android.text.TextUtils;

import com.lanlatia.ddgapk.crypto.SignUtils;

public class SignCodec {
    /**
     * <p/>
     * Title: encode
     * </p>
     * <p/>
     * Description: 加密请求参数
     * </p>
     *
     * @param keyS
     * @param signS
     * @param datetime
     */
    public static String encode(String keyS, String signS, Long datetime) {
        String s = "";
        String newS = "";
        String lk = "";
        int ls = 0;
        int lk1 = 0;
        // A null or empty keyS skips all work and returns null.
        if (!TextUtils.isEmpty(keyS)) {
            String k = SignUtils.sign(signS);
            // 经过base64 编码的UTF-8文本
            s = StringCodec.encode(keyS);
            ls = s.length();
            lk1 = k.length();
            // 首先补全key 的位数，key不足位数时候补全
            StringBuffer sb = new StringBuffer();
            // Repeats the key cyclically to the length of s: key "ab" for five characters gives
            // "ababa".
            int m = 0;
            char[] ckey = k.toCharArray();
            for (int i = 0; i < ls; i++) {
                if (m == lk1) {
                    m = 0;
                }
                sb.append(ckey[m]);
                m++;
            }
            lk = sb.toString();//补全后的key字符串
            StringBuilder builder = new StringBuilder();
            StringBuffer nsb = new StringBuffer();
            char[] newChar = s.toCharArray();
            char[] lkChar = lk.toCharArray();
            for (int i = 0; i < newChar.length; i++) {
                // Example: 'a' (97) plus key '1' (49) is 146, appended as "641"; a sum of 100
                // would be appended as "001".
                int tempC = newChar[i] + lkChar[i];
                builder.delete(0, builder.length());
                builder.append(Integer.toString(tempC));
                nsb.append(builder.reverse().toString().trim());
                nsb.append(",");
            }
            if (nsb != null && nsb.length() > 0) {
                // Drops the comma after the last number.
                nsb.delete(nsb.length() - 1, nsb.length());
            }
            newS = nsb.toString();
            newS = StringCodec.encode(newS).trim();
            // Makes the Base64 URL-safe and unpadded; decode reverses these replacements before
            // decoding.
            newS = newS.replaceAll("\\+", "-");
            newS = newS.replaceAll("/", "_");
            newS = newS.replaceAll("=", "");
            newS = newS.replaceAll("\n", "");
            newS = newS.trim();
            return newS;
        }
        return null;
    }

    public static String decode(String keyS, String signS) {
        String k = SignUtils.sign(signS);
        String s = "";
        String newS = "";
        String lk = "";
        int ls = 0;
        int lk1 = 0;
        if (!TextUtils.isEmpty(keyS)) {
            // 经过base64 编码的UTF-8文本
            keyS = keyS.trim().replaceAll("-", "\\+").replaceAll("_", "/").replaceAll("\n", "").trim();
            s = keyS;
            // Restores padding to a multiple of four: a 10-character string has mod4 2 and gets
            // "==" appended.
            int mod4 = s.length() % 4;
            if (mod4 > 0) {
                String tag = "====";
                s = s + tag.substring(mod4, 4);
            }
            s = StringCodec.decode(s);
            String[] used = s.split(",");
            int blen = used.length;
            ls = blen;
            lk1 = k.length();
            // 首先补全key 的位数，key不足位数时候补全
            StringBuffer sb = new StringBuffer();
            int m = 0;
            char[] ckey = k.toCharArray();
            for (int i = 0; i < ls; i++) {
                if (m == lk1) {
                    m = 0;
                }
                sb.append(ckey[m]);
                m++;
            }
            lk = sb.toString();//补全后的key字符串
            StringBuilder builder = new StringBuilder();
            StringBuffer nsb = new StringBuffer();
            char[] newChar = lk.toCharArray();
            for (int i = 0; i < blen; i++) {
                builder.delete(0, builder.length());
                builder.append(used[i]);
                builder = builder.reverse();
                // Reversing "641" gives 146; subtracting key '1' (49) restores 97, which is 'a'.
                int tc = Integer.parseInt(builder.toString()) - newChar[i];
                nsb.append((char)tc);
            }
            newS = nsb.toString();
            // The recovered characters are the Base64 text encode produced, so one more decode
            // returns the original keyS.
            newS = StringCodec.decode(newS);
            return newS;
        }
        return null;
    }
}
