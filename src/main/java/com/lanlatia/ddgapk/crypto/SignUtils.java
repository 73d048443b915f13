/*
 * Produces a 32-character lowercase hex MD5 digest of a string, used to sign content; a null input
 * is signed as the empty string.
 */
package com.lanlatia.ddgapk.crypto;

import java.security.MessageDigest;

public class SignUtils {
   private static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

   // Lowercase hex MD5 of the UTF-8 bytes.
   public static String sign(String content) {
      try {
         byte[] digest = MessageDigest.getInstance("MD5").digest((content == null ? "" : content).getBytes("UTF-8"));
         char[] hex = new char[digest.length * 2];
         for(int index = 0; index < digest.length; ++index) {
            // High nibble first. The mask after the shift drops the sign bits that Java keeps when
            // it shifts a negative byte, so the byte 0xA5 gives 'a' and then '5'.
            hex[index * 2] = hexDigits[(digest[index] >> 4) & 0xf];
            hex[index * 2 + 1] = hexDigits[digest[index] & 0xf];
         }
         return new String(hex);
      } catch (Exception e) {
         // MD5 and UTF-8 are required on every Java platform, so the checked exceptions are
         // wrapped rather than declared.
         throw new RuntimeException(e);
      }
   }
}
