/*
 * Encrypts UTF-8 text with DES in ECB mode with PKCS5 padding and writes the ciphertext as
 * lowercase hex; decode reverses both steps. Both methods build their cipher through the private
 * factory, so the same key string must be given on each side.
 */
package io.dcloud;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加解密，密文以十六进制表示，可原样放入请求链接
 */
public class PayDESUtil {

    /**
     * Each cipher byte becomes two hex digits, and padding fills whole 8-byte blocks, so the
     * result is always a multiple of 16 characters: a 5-byte text gives one block and 16
     * characters. Unlike decode, a key failure here throws IllegalStateException.
     */
    public static String encode(String key, String data) {
        try {
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 解密失败（密钥不符或密文损坏）时返回空串
     */
    public static String decode(String key, String data) {
        try {
            // An odd-length string loses its last character to the integer division; a pair that
            // is not hex throws NumberFormatException, which gives the empty result.
            byte[] bytes = new byte[data.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(data.substring(2 * i, 2 * i + 2), 16);
            }
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(bytes), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | NumberFormatException e) {
            return "";
        }
    }

    private static Cipher cipher(int mode, String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // DESKeySpec uses only the first 8 bytes of the key, and throws InvalidKeyException for a
        // key shorter than 8 bytes, so such keys fail in both directions.
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return cipher;
    }
}
