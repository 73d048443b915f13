/*
 * Converts between byte arrays and standard Base64 text: letters, digits, '+' and '/', with '='
 * padding. The crypto helpers use it to carry ciphertext and keys as strings. A static initializer
 * builds a 64-entry encode table and a 128-entry decode table in which every non-alphabet ASCII
 * code maps to -1, and isBase64Char relies on both that marker and the 128 bound. Encoding works
 * in 3-byte groups. Decoding first strips whitespace, then returns null for any malformed input
 * rather than throwing.
 */
package com.lanlatia.ddgapk.crypto;

public final class Base64Codec {
   /**
    * Indexed by ASCII code and filled in the static block. This field initializer runs before the
    * static block because it comes first in the source.
    */
   private static final byte[] DECODE_TABLE = new byte[128];
   private static final char[] ENCODE_TABLE;

   // Compacts the non-whitespace characters to the front of the array and returns their count.
   private static int stripWhitespace(char[] chars) {
      int count = 0;
      if (chars != null) {
         int length = chars.length;

         for(int index = 0; index < length; ++index) {
            if (!isWhitespace(chars[index])) {
               // Compacting in place works because count never passes index. Characters beyond the
               // returned count are leftovers, so the caller must ignore them.
               chars[count] = chars[index];
               ++count;
            }
         }
      }

      return count;
   }

   public static String encode(byte[] data) {
      String result;
      if (data == null) {
         result = null;
      } else {
         // Every 24 input bits become 4 characters, and a partial group still takes a full 4. For
         // example, 4 bytes give bitCount 32, fullGroups 1 and remainder 8, so the output has 8
         // characters.
         int bitCount = data.length * 8;
         if (bitCount == 0) {
            result = "";
         } else {
            // bitCount is a multiple of 8, so remainder can only be 0, 8 or 16.
            int remainder = bitCount % 24;
            int fullGroups = bitCount / 24;
            char[] encoded;
            if (remainder != 0) {
               encoded = new char[(fullGroups + 1) * 4];
            } else {
               encoded = new char[fullGroups * 4];
            }

            int dataIndex = 0;
            int outIndex = 0;

            for(int group = 0; group < fullGroups; ++group) {
               byte first = data[dataIndex++];
               byte second = data[dataIndex++];
               byte third = data[dataIndex++];
               byte secondLow = (byte)(second & 15);
               byte firstLow = (byte)(first & 3);
               // Shifts of negative bytes drag the sign bits along, so they are cleared by the xor.
               byte firstHigh = (first & -128) == 0 ? (byte)(first >> 2) : (byte)(first >> 2 ^ 192);
               byte secondHigh = (second & -128) == 0 ? (byte)(second >> 4) : (byte)(second >> 4 ^ 240);
               // Worked example: for third = (byte)0xC0 (-64), third >> 6 is -1, and the xor with
               // 252 leaves 3, which is its top two bits.
               byte thirdHigh = (third & -128) == 0 ? (byte)(third >> 6) : (byte)(third >> 6 ^ 252);

               // Each index packs 6 bits. The second character takes first's low 2 bits shifted up
               // by 4 plus second's high 4 bits. The third takes second's low 4 bits shifted up by
               // 2 plus third's high 2 bits. The fourth is third's low 6 bits.
               encoded[outIndex++] = ENCODE_TABLE[firstHigh];
               encoded[outIndex++] = ENCODE_TABLE[secondHigh | firstLow << 4];
               encoded[outIndex++] = ENCODE_TABLE[thirdHigh | secondLow << 2];
               encoded[outIndex++] = ENCODE_TABLE[third & 63];
            }

            // One leftover byte gives two characters and two '='. For example, the byte 65 becomes
            // "QQ==": 65 >> 2 = 16 gives 'Q', and (65 & 3) << 4 = 16 gives 'Q' again.
            if (remainder == 8) {
               byte first = data[dataIndex];
               byte firstLow = (byte)(first & 3);
               byte firstHigh = (first & -128) == 0 ? (byte)(first >> 2) : (byte)(first >> 2 ^ 192);

               encoded[outIndex] = ENCODE_TABLE[firstHigh];
               encoded[outIndex + 1] = ENCODE_TABLE[firstLow << 4];
               encoded[outIndex + 2] = '=';
               encoded[outIndex + 3] = '=';
            } else if (remainder == 16) {
               byte first = data[dataIndex];
               byte second = data[dataIndex + 1];
               byte secondLow = (byte)(second & 15);
               byte firstLow = (byte)(first & 3);
               byte firstHigh = (first & -128) == 0 ? (byte)(first >> 2) : (byte)(first >> 2 ^ 192);
               byte secondHigh = (second & -128) == 0 ? (byte)(second >> 4) : (byte)(second >> 4 ^ 240);

               encoded[outIndex] = ENCODE_TABLE[firstHigh];
               encoded[outIndex + 1] = ENCODE_TABLE[secondHigh | firstLow << 4];
               encoded[outIndex + 2] = ENCODE_TABLE[secondLow << 2];
               encoded[outIndex + 3] = '=';
            }

            result = new String(encoded);
         }
      }

      return result;
   }

   /**
    * Only these four characters are stripped. Any other space character reaches decode's validity
    * checks and makes it return null.
    */
   private static boolean isWhitespace(char c) {
      boolean whitespace;
      switch(c) {
      case '\t':
      case '\n':
      case '\r':
      case ' ':
         whitespace = true;
         break;
      default:
         whitespace = false;
      }

      return whitespace;
   }

   static {
      // ENCODE_TABLE is final and has no initializer, so it must be assigned exactly once in this
      // block.
      int index;
      for(index = 0; index < 128; ++index) {
         DECODE_TABLE[index] = -1;
      }

      // 'A'..'Z' (codes 65..90) map to 0..25, 'a'..'z' to 26..51 and digits to 52..61. This makes
      // each table the inverse of the other.
      for(index = 90; index >= 65; --index) {
         DECODE_TABLE[index] = (byte)(index - 65);
      }

      for(index = 122; index >= 97; --index) {
         DECODE_TABLE[index] = (byte)(index - 97 + 26);
      }

      for(index = 57; index >= 48; --index) {
         DECODE_TABLE[index] = (byte)(index - 48 + 52);
      }

      // '+' and '/' take the last two values. '=' stays -1, so padding is never accepted as a data
      // character.
      DECODE_TABLE[43] = 62;
      DECODE_TABLE[47] = 63;
      ENCODE_TABLE = new char[64];

      for(index = 0; index <= 25; ++index) {
         ENCODE_TABLE[index] = (char)(index + 65);
      }

      index = 26;

      int offset;
      for(offset = 0; index <= 51; ++index) {
         ENCODE_TABLE[index] = (char)(offset + 97);
         ++offset;
      }

      index = 52;

      for(offset = 0; index <= 61; ++index) {
         ENCODE_TABLE[index] = (char)(offset + 48);
         ++offset;
      }

      ENCODE_TABLE[62] = 43;
      ENCODE_TABLE[63] = 47;
   }

   public static byte[] decode(String encoded) {
      byte[] result = null;
      if (encoded != null) {
         // toCharArray gives a separate copy, so stripWhitespace's in-place compaction leaves the
         // caller's string untouched.
         char[] chars = encoded.toCharArray();
         int length = stripWhitespace(chars);
         // The length is checked after whitespace is removed, and anything that is not a multiple
         // of 4 returns null. Empty or whitespace-only input returns an empty array instead.
         if (length % 4 == 0) {
            int quads = length / 4;
            if (quads == 0) {
               result = new byte[0];
            } else {
               // The array is sized as if there were no padding. The padded cases below copy into
               // a shorter array.
               byte[] decoded = new byte[quads * 3];
               int charIndex = 0;
               int byteIndex = 0;
               int quad;

               // Every quad but the last must be four alphabet characters. Any other character,
               // including '=', returns null, because result is still null at that point.
               for(quad = 0; quad < quads - 1; ++quad) {
                  char c1 = chars[charIndex++];
                  if (!isBase64Char(c1)) {
                     return result;
                  }

                  char c2 = chars[charIndex++];
                  if (!isBase64Char(c2)) {
                     return result;
                  }

                  char c3 = chars[charIndex++];
                  if (!isBase64Char(c3)) {
                     return result;
                  }

                  char c4 = chars[charIndex++];
                  if (!isBase64Char(c4)) {
                     return result;
                  }

                  byte v1 = DECODE_TABLE[c1];
                  byte v2 = DECODE_TABLE[c2];
                  byte v3 = DECODE_TABLE[c3];
                  byte v4 = DECODE_TABLE[c4];
                  // Each value is 0..63, so the right shifts bring in no sign bits. The (byte)
                  // casts drop whatever was shifted above 8 bits.
                  decoded[byteIndex++] = (byte)(v1 << 2 | v2 >> 4);
                  decoded[byteIndex++] = (byte)((v2 & 15) << 4 | v3 >> 2 & 15);
                  decoded[byteIndex++] = (byte)(v3 << 6 | v4);
               }

               // The last quad may carry padding.
               char c1 = chars[charIndex++];
               if (isBase64Char(c1)) {
                  char c2 = chars[charIndex++];
                  if (isBase64Char(c2)) {
                     byte v1 = DECODE_TABLE[c1];
                     byte v2 = DECODE_TABLE[c2];
                     char c3 = chars[charIndex++];
                     char c4 = chars[charIndex++];
                     if (isBase64Char(c3) && isBase64Char(c4)) {
                        byte v3 = DECODE_TABLE[c3];
                        byte v4 = DECODE_TABLE[c4];
                        decoded[byteIndex++] = (byte)(v1 << 2 | v2 >> 4);
                        decoded[byteIndex++] = (byte)((v2 & 15) << 4 | v3 >> 2 & 15);
                        decoded[byteIndex] = (byte)(v3 << 6 | v4);
                        result = decoded;
                     } else if (isPadding(c3) && isPadding(c4)) {
                        // "xx==" carries one byte, and v2's low 4 bits fall outside it, so they
                        // must be zero or the method returns null. For "QQ==", v1 = v2 = 16 and 16
                        // & 15 = 0, so the byte is 16 << 2 | 16 >> 4 = 65.
                        if ((v2 & 15) == 0) {
                           result = new byte[quad * 3 + 1];
                           System.arraycopy(decoded, 0, result, 0, quad * 3);
                           // byteIndex equals quad * 3 here because the loop left quad at quads -
                           // 1.
                           result[byteIndex] = (byte)(v1 << 2 | v2 >> 4);
                        }
                     } else if (!isPadding(c3) && isPadding(c4)) {
                        byte v3 = DECODE_TABLE[c3];
                        if ((v3 & 3) == 0) {
                           result = new byte[quad * 3 + 2];
                           System.arraycopy(decoded, 0, result, 0, quad * 3);
                           result[byteIndex] = (byte)(v1 << 2 | v2 >> 4);
                           result[byteIndex + 1] = (byte)((v2 & 15) << 4 | v3 >> 2 & 15);
                        }
                     }
                  }
               }
            }
         }
      }

      // Null means the input was null, had a bad length, contained a character outside the
      // alphabet, had misplaced padding or had nonzero leftover bits.
      return result;
   }

   private static boolean isPadding(char c) {
      boolean padding;
      if (c == '=') {
         padding = true;
      } else {
         padding = false;
      }

      return padding;
   }

   private static boolean isBase64Char(char c) {
      boolean valid = false;
      // The bound is checked first because DECODE_TABLE has only 128 entries.
      if (c < 128) {
         if (DECODE_TABLE[c] != -1) {
            valid = true;
         }
      }

      return valid;
   }
}
