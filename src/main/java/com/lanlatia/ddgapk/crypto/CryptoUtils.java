/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, carrying the ciphertext
 * as Base64 text through Base64Codec. The IV sits in the shared static field iv, which starts as
 * KeyProvider's IV. Every wrapper resets iv from KeyProvider before running; only the two-argument
 * encrypt and decrypt use whatever it currently holds. The wrappers differ only in the key they
 * use: the one from UserUtils.getDynamicKey(), the settable defaultKey, or a key the caller passes
 * in. buildKeySpec cuts or pads each key to 16 bytes.
 */
package com.lanlatia.ddgapk.crypto;

import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.api.DdgLog;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
   /**
    * Calling KeyProvider.getIv() here forces KeyProvider's static block to run first, so iv starts
    * with that value.
    */
   protected static String iv = KeyProvider.getIv();
   /**
    * This key is used by encryptAes2, decryptAes2 and the one-argument encrypt and decrypt, and
    * setKey replaces it.
    */
   private static String defaultKey = "YOUR_AES_KEY";
   public static String appId = "YOUR_APP_ID";
   public static int version = 1;
   public static int maxRetries = 20;
   public static String token = "";
   public static int maxValue = 9999;

   /**
    * The IV's bytes, in the platform default charset, must number exactly 16, or init throws
    * InvalidAlgorithmParameterException. The plain text also uses the default charset, so decrypt
    * needs the same charset to round-trip.
    */
   public static String encrypt(String key, String plainText) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      SecretKeySpec keySpec = buildKeySpec(key);
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes()));
      return Base64Codec.encode(cipher.doFinal(plainText.getBytes()));
   }

   /**
    * Every wrapper below overwrites iv from KeyProvider first. A custom IV therefore reaches only
    * the two-argument methods when they are called directly.
    */
   public static void setIv(String newIv) {
      iv = newIv;
   }

   public static String decryptAes(String cipherText) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      setIv(KeyProvider.getIv());
      return decrypt(UserUtils.getDynamicKey(), cipherText);
   }

   /**
    * Reverses encrypt(key, ...): it decodes the Base64, decrypts with the current iv and builds a
    * String in the default charset. The key and IV must match those used for encryption.
    */
   public static String decrypt(String key, String cipherText) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      SecretKeySpec keySpec = buildKeySpec(key);
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes()));
      return new String(cipher.doFinal(Base64Codec.decode(cipherText)));
   }

   public static String decryptAes2(String cipherText) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      setIv(KeyProvider.getIv());
      return decrypt(defaultKey, cipherText);
   }

   public static String decryptLogged(String key, String cipherText) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      DdgLog.debug("AppAES", "dk = [hidden] , context = " + cipherText);
      setIv(KeyProvider.getIv());
      return decrypt(key, cipherText);
   }

   public static String encryptAes(String plainText) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      setIv(KeyProvider.getIv());
      return encrypt(UserUtils.getDynamicKey(), plainText);
   }

   public static String encryptAes2(String plainText) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      setIv(KeyProvider.getIv());
      return encrypt(defaultKey, plainText);
   }

   public static String encrypt(String plainText) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      // Null is treated as the empty string, which still encrypts to one 16-byte padding block.
      return encryptAes2(plainText == null ? "" : plainText);
   }

   public static String decrypt(String cipherText) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      return decryptAes2(cipherText);
   }

   /**
    * This also resets iv, so after setKey the next two-argument call uses KeyProvider's IV.
    */
   public static void setKey(String key) {
      defaultKey = key;
      setIv(KeyProvider.getIv());
   }

   // Copies the key bytes into a 16-byte AES key, truncating or zero-padding as needed.
   private static SecretKeySpec buildKeySpec(String key) {
      byte[] keyBytes = key.getBytes();
      byte[] aesKey = new byte[16];

      // For example, "abc" gives bytes 97, 98, 99 followed by 13 zeros, and a 20-byte key keeps
      // only its first 16. AES-128 is therefore always used. A null key throws
      // NullPointerException at getBytes.
      for(int index = 0; index < keyBytes.length && index < aesKey.length; ++index) {
         aesKey[index] = keyBytes[index];
      }

      return new SecretKeySpec(aesKey, "AES");
   }
}
