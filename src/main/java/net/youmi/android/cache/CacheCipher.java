/*
 * Encrypts and decrypts cache bytes with AES in CBC mode with PKCS5 padding. encode draws a fresh
 * IV from SecureRandom, encrypts, and returns the IV followed by the ciphertext. decode reads the
 * IV back from the front of its input and decrypts the rest. Both get their Cipher from cipher,
 * which derives the key from the key string, so decode needs the same key and mode that encode
 * used.
 */
package net.youmi.android.cache;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 缓存数据的编码：AES，密钥由容器名派生，随机IV放在结果之前
 */
public class CacheCipher {

    public static final int MODE_AES = 1;

    /**
     * Equals the AES block size, and is also the length of the prefix that decode strips off.
     */
    private static final int IV_LENGTH = 16;

    public static byte[] encode(byte[] bytes, String key, int mode) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        byte[] encoded = cipher(Cipher.ENCRYPT_MODE, key, mode, iv).doFinal(bytes);
        // The copy is made longer than the IV to leave room for the ciphertext; for example, 5
        // input bytes pad to one 16-byte block, giving 32 bytes in all.
        byte[] ret = Arrays.copyOf(iv, IV_LENGTH + encoded.length);
        System.arraycopy(encoded, 0, ret, IV_LENGTH, encoded.length);
        return ret;
    }

    public static byte[] decode(byte[] bytes, String key, int mode) throws GeneralSecurityException {
        byte[] iv = Arrays.copyOf(bytes, IV_LENGTH);
        return cipher(Cipher.DECRYPT_MODE, key, mode, iv)
                .doFinal(bytes, IV_LENGTH, bytes.length - IV_LENGTH);
    }

    private static Cipher cipher(int opmode, String key, int mode, byte[] iv) throws GeneralSecurityException {
        if (mode != MODE_AES) {
            throw new GeneralSecurityException("unknown mode " + mode);
        }
        // SHA-256 gives 32 bytes, and only the first 16 are used, so any key string yields a
        // 128-bit AES key.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(opmode, new SecretKeySpec(digest, 0, 16, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
