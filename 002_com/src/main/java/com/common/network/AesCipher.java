/*
 * Encrypts and decrypts whole byte arrays with AES. Each call builds a new key spec and Cipher and
 * runs one complete doFinal pass, so calls share no state. The key bytes must be a valid AES key
 * length, or init throws InvalidKeyException.
 */
package com.common.network;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public static byte[] encrypt(byte[] secretInfo, byte[] bytes) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec(secretInfo, "AES");
        // The bare "AES" transformation leaves the mode and padding to the provider's defaults, so
        // a value only round-trips when encrypt and decrypt run with the same defaults.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        return cipher.doFinal(bytes);
    }

    public static byte[] decrypt(byte[] secretInfo, byte[] bytes) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec(secretInfo, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(bytes);
    }
}
