package com.raldera.shop.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口数据与收款二维码的加解密：AES/CBC/PKCS5Padding，固定密钥与向量，Base64 文本。
 * 只用 JDK，服务端也用这个类。
 */
public class EncryptAndDecodeUtils {

    /**
     * Changing KEY, IV or the transformation makes every earlier ciphertext undecodable.
     */
    private static final byte[] KEY = "rAlDeRa#sHoP@k3y".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "sHoP!iV$rAlDeRa0".getBytes(StandardCharsets.UTF_8);

    /**
     * Each call builds a new Cipher, because a Cipher instance holds state and is not thread-safe.
     */
    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }

    public static String encrypt(String text) throws Exception {
        // UTF-8 is used on both sides, so Chinese text round-trips.
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(bytes);
    }

    /**
     * Throws IllegalArgumentException on bad Base64, and BadPaddingException on data not made by
     * encrypt with this key.
     */
    public static String decode(String text) throws Exception {
        byte[] bytes = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text));
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
