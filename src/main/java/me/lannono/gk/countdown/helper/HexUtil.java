/*
 * Formats bytes as hexadecimal text.
 */
package me.lannono.gk.countdown.helper;

public class HexUtil {

    /**
     * Two lower-case hex digits per byte.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking after the shift removes sign extension, so byte -1 gives "ff" and byte 10
            // gives "0a".
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
