/*
 * Holds static key material for the crypto helpers and performs RSA public-key encryption. Its
 * static block sets the IV that CryptoUtils reads through getIv. rsaProcess chains three steps:
 * parse the Base64 X.509 public key from AppState.rsaPublicKey, encrypt the text's bytes with RSA
 * PKCS#1 v1.5 padding, then Base64-encode the result. generateDynamicKey creates a random session
 * key, stores it in UserUtils.sessionKey and also returns it.
 */
package com.lanlatia.ddgapk.crypto;

import android.content.Context;

import com.lanlatia.ddgapk.AppState;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.api.DdgLog;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class KeyProvider {
   public static String appId = "YOUR_APP_ID";
   private static String defaultKey = "YOUR_AES_KEY";
   private static final char[] hexDigits;
   /**
    * Set only in the static block. CryptoUtils copies it when its own class initializes and again
    * on every wrapper call.
    */
   private static String iv;
   public static int maxRetries = 20;
   public static int maxValue = 9999;
   public static String publicKeyFile;
   public static String salt;
   public static String token;
   public static int version;

   public static String getIv() {
      return iv;
   }

   /**
    * AppState.rsaPublicKey is read and logged on every call, so a newly assigned value is picked
    * up by the next call.
    */
   public static RSAPublicKey loadPublicKey(Context context, String keyFile) throws Exception {
      DdgLog.error("appRSA", "getRsapkey == 将要加密的公钥  == " + AppState.rsaPublicKey);
      return parseRsaPublicKey(AppState.rsaPublicKey);
   }

   /**
    * Expects Base64 of an X.509 SubjectPublicKeyInfo structure. If the Base64 is malformed, decode
    * returns null and X509EncodedKeySpec throws NullPointerException, which is rethrown as an
    * Exception with a message. A key that is not RSA fails the cast with a ClassCastException,
    * which is not caught here.
    */
   public static RSAPublicKey parseRsaPublicKey(String encodedKey) throws Exception {
      try {
         byte[] keyBytes = Base64Codec.decode(encodedKey);
         return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
      } catch (NoSuchAlgorithmException e) {
         throw new Exception("无此算法");
      } catch (InvalidKeySpecException e) {
         throw new Exception("公钥非法");
      } catch (NullPointerException e) {
         throw new Exception("公钥数据为空");
      }
   }

   /**
    * With PKCS#1 v1.5 padding, the input can be at most the modulus size minus 11 bytes, for
    * example 245 bytes for a 2048-bit key. Longer input ends in the IllegalBlockSizeException
    * branch. The padding is random, so the same input gives different output each time.
    */
   public static byte[] rsaEncrypt(RSAPublicKey publicKey, byte[] plainData) throws Exception {
      if (publicKey == null) {
         throw new Exception("加密公钥为空, 请设置");
      } else {
         try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(plainData);
         } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此加密算法");
         } catch (NoSuchPaddingException e) {
            // This branch returns null rather than throwing. rsaProcess then passes that null to
            // Base64Codec.encode, which returns null.
            e.printStackTrace();
            return null;
         } catch (InvalidKeyException e) {
            throw new Exception("加密公钥非法,请检查");
         } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            throw new Exception("明文长度非法");
         } catch (BadPaddingException e) {
            throw new Exception("明文数据已损坏");
         }
      }
   }

   public static String getKey() {
      return defaultKey;
   }

   public static String rsaProcess(Context context, String plainText) throws Exception {
      // The text's bytes use the platform default charset. The output is Base64 of one RSA block,
      // whose length equals the modulus size in bytes.
      return Base64Codec.encode(rsaEncrypt(loadPublicKey(context, publicKeyFile), plainText.getBytes()));
   }

   // The session key is 16 characters (12 random bytes in Base64), so it fills the whole 16-byte AES key.
   public static String generateDynamicKey() {
      // Twelve bytes make four whole 3-byte groups, so the encoded key has no '=' padding.
      byte[] random = new byte[12];
      new SecureRandom().nextBytes(random);
      String dynamicKey = Base64Codec.encode(random);
      // Each call overwrites UserUtils.sessionKey, so only the most recently generated key is kept
      // there.
      UserUtils.sessionKey = dynamicKey;
      DdgLog.error("appRSA", "tempDynamicKey generated");
      return dynamicKey;
   }

   static {
      publicKeyFile = "publicKey.keystore";
      version = 1;
      token = "";
      // The bytes of this string must number 16, because CryptoUtils uses it directly as the
      // AES-CBC IV.
      iv = "abc2030405060708";
      hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
      salt = "YOUR_SALT";
   }
}
