/*
 * Produces lowercase hexadecimal digests of UTF-8 text; only SHA-1 is exposed, and digest2 accepts
 * just "MD5" or "SHA1".
 */
package com.lorrarel.tik.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

  public static String sha1(String input) {
    return digest2(input, "SHA1");
  }

  private static String digest2(String input, String codex) {

    // Empty input or any other algorithm name returns "" without hashing, the same value a
    // NoSuchAlgorithmException gives.
    if (input.isEmpty() || (!"MD5".equals(codex) && !"SHA1".equals(codex))) {
      return "";
    }
    try {
      MessageDigest md = MessageDigest.getInstance(codex);
      byte[] hash = md.digest(input.getBytes(StandardCharsets.UTF_8));
      StringBuilder hexString = new StringBuilder();

      for (byte aHash : hash) {
        String hex = Integer.toHexString(0xff & aHash);
        // Pads single-digit bytes, e.g. 0x0a gives "0a", so SHA-1's 20 bytes always become 40
        // characters.
        if(hex.length() == 1) hexString.append('0');
        hexString.append(hex);
      }

      return hexString.toString();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return "";
  }
}
