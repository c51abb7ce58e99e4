/*
 * Encrypts and decrypts byte arrays with Triple DES in ECB mode with PKCS5 padding; decrypt
 * reverses encrypt only when given the same key.
 */
package com.lorrarel.tik.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class TripleDesUtils {
  public static byte[] encrypt(byte[] key, byte[] data) throws Exception {
    // DESedeKeySpec uses the first 24 key bytes and throws InvalidKeyException if fewer are given.
    DESedeKeySpec spec = new DESedeKeySpec(key);
    SecretKeyFactory factory = SecretKeyFactory.getInstance("desede");
    SecretKey desKey = factory.generateSecret(spec);
    Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
    cipher.init(Cipher.ENCRYPT_MODE, desKey);
    // Output is padded up to the next multiple of 8 bytes, e.g. 10 bytes give 16 and 16 give 24.
    return cipher.doFinal(data);
  }

  public static byte[] decrypt(byte[] key, byte[] data) throws Exception {
    DESedeKeySpec spec = new DESedeKeySpec(key);
    SecretKeyFactory factory = SecretKeyFactory.getInstance("desede");
    SecretKey desKey = factory.generateSecret(spec);
    Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
    cipher.init(Cipher.DECRYPT_MODE, desKey);
    return cipher.doFinal(data);
  }
}
