/*
 * Each call builds a fresh Cipher, so calls share no state. AES needs the key's UTF-8 bytes to be
 * 16, 24 or 32 long and the IV's to be 16, or init throws; decrypt also throws when the padding
 * does not check out.
 */
package crypto

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5Padding for the HTTP bodies; key and iv are the UTF-8 bytes of the strings the Dart
 * side sends.
 */
object CryptoUtil {
    fun encrypt(data: ByteArray, key: String, iv: String): ByteArray = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data)

    fun decrypt(data: ByteArray, key: String, iv: String): ByteArray = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(data)

    private fun cipher(mode: Int, key: String, iv: String): Cipher {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(mode, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"), IvParameterSpec(iv.toByteArray(Charsets.UTF_8)))
        return cipher
    }
}
