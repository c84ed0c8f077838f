package com.pelredor.cn.utiliy;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

public class Encryptor {
    private static final String mKey = "AES_KEY_16_BYTES";
    private static final String mIV = "AES_IV_16_BYTES_";

    /**
     * Encrypt the specified {@code String} into a {@code String}.
     *
     * @param s the {@code String} that we want to encrypt.
     */
    public static String encrypt(String s) {
        try {
            IvParameterSpec iv = new IvParameterSpec(mIV.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(mKey.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/ZeroBytePadding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            byte[] encryptedBytes = cipher.doFinal(s.getBytes());

            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            Timber.e(e);
        }

        return null;
    }

    /**
     * Decrypt the specified {@code String} into a {@code String}.
     *
     * @param s the {@code String} that we want to decrypt.
     */
    public static String decrypt(String s) {
        try {
            IvParameterSpec iv = new IvParameterSpec(mIV.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(mKey.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/ZeroBytePadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            byte[] decryptedBytes = cipher.doFinal(Base64.decode(s, Base64.NO_WRAP));

            return new String(decryptedBytes);
        } catch (Exception e) {
            Timber.e(e);
        }

        return null;
    }
}
