/*
 * Encodes and decodes single Base64 blocks, three bytes to four characters and back, using one
 * static decode table built when the class loads.
 */
package org.talvezo;

/**
 * Block coding of the standard Base64 alphabet for {@link Base64OutputStream}.
 */
public class Base64Codec {
    private static final byte[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();
    private static final byte WHITE_SPACE = -5;
    private static final byte INVALID = -9;
    private static final byte PADDING = -1;
    private static final byte[] DECODE_TABLE = new byte[128];

    static {
        // Every slot starts as invalid; the alphabet, padding and white-space entries then
        // overwrite their own slots.
        java.util.Arrays.fill(DECODE_TABLE, INVALID);
        for (int i = 0; i < ALPHABET.length; i++) {
            DECODE_TABLE[ALPHABET[i]] = (byte) i;
        }
        DECODE_TABLE['='] = PADDING;
        for (char c : new char[] {' ', '\t', '\n', '\r', '\f'}) {
            DECODE_TABLE[c] = WHITE_SPACE;
        }
    }

    /**
     * Indexed by a 7-bit character: its 6-bit value, -1 for '=', -5 for white space, -9 otherwise.
     */
    static byte[] getDecodeTable(int options) {
        return DECODE_TABLE;
    }

    /**
     * Encodes len (1 to 3) bytes of src into out4, padded with '=', and returns out4.
     */
    static byte[] encodeBlock(byte[] out4, byte[] src, int len, int options) {
        int bits = 0;
        for (int i = 0; i < 3; i++) {
            // Packs up to three bytes into 24 bits and fills missing bytes with zero; & 0xff stops
            // a negative byte from spreading sign bits.
            bits = (bits << 8) | (i < len ? src[i] & 0xff : 0);
        }
        for (int i = 0; i < 4; i++) {
            // len bytes need len + 1 characters. For "M" (len 1) the bits are 0x4d0000, whose
            // first two 6-bit groups are 19 and 16, giving "TQ==".
            out4[i] = i <= len ? ALPHABET[(bits >> (18 - 6 * i)) & 0x3f] : (byte) '=';
        }
        return out4;
    }

    /**
     * Decodes four characters at srcOff into dest at destOff; returns the bytes written, fewer
     * than three where the block ends in padding.
     */
    static int decodeBlock(byte[] src, int srcOff, byte[] dest, int destOff, int options) {
        int bits = 0;
        int chars = 0;
        for (int i = 0; i < 4; i++) {
            // & 0x7f keeps the index inside the 128-entry table.
            byte value = DECODE_TABLE[src[srcOff + i] & 0x7f];
            if (value >= 0) {
                chars++;
            }
            // Negative table values add zero bits, and only non-negative values are counted as
            // characters.
            bits = (bits << 6) | Math.max(value, 0);
        }
        // n data characters yield n - 1 bytes: "TQ==" has two, so it decodes to one byte, 0x4d.
        int len = Math.max(chars - 1, 0);
        for (int i = 0; i < len; i++) {
            dest[destOff + i] = (byte) (bits >> (16 - 8 * i));
        }
        return len;
    }
}
