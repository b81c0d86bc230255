/*
 * Round-trips bytes through Base64OutputStream and compares its output with java.util.Base64. Per
 * these assertions, option 1 encodes, 1|8 also breaks lines every 76 characters, and 0 decodes.
 * write closes the stream before taking the bytes, so output produced on close is counted.
 */
package org.talvezo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;

public class Base64OutputStreamTest {

    private static byte[] write(byte[] data, int options) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (Base64OutputStream stream = new Base64OutputStream(out, options)) {
            stream.write(data, 0, data.length);
        }
        return out.toByteArray();
    }

    @Test
    public void encodesAndDecodesWithAndWithoutLineBreaks() throws IOException {
        // Lengths 0 to 4 cover every padding case: 0 bytes give an empty string, 1 gives two =
        // signs, 2 gives one, 3 none, and 4 a full group plus two.
        for (int length = 0; length < 5; length++) {
            byte[] data = new byte[length];
            for (int i = 0; i < length; i++) {
                // The bytes wrap to 240, 21, 58 and 95, so the first one is above 127.
                data[i] = (byte) (0xf0 + i * 37);
            }
            String encoded = new String(write(data, 1), StandardCharsets.US_ASCII);
            assertEquals(Base64.getEncoder().encodeToString(data), encoded);
            assertArrayEquals(data, write(encoded.getBytes(StandardCharsets.US_ASCII), 0));
        }

        // 16 characters of 3 UTF-8 bytes each, repeated 4 times, make 192 bytes and 256 Base64
        // characters, which span four lines of at most 76.
        byte[] text = "离高考还有一百天，每一天都算数。".repeat(4).getBytes(StandardCharsets.UTF_8);
        String lines = new String(write(text, 1 | 8), StandardCharsets.US_ASCII);
        // The first break must come after exactly 76 characters; trim tolerates one trailing
        // break, which the MIME encoder doesn't add.
        assertEquals(76, lines.indexOf('\n'));
        assertEquals(Base64.getMimeEncoder(76, new byte[] {'\n'}).encodeToString(text), lines.trim());
        assertArrayEquals(text, write(lines.getBytes(StandardCharsets.US_ASCII), 0));
    }

    @Test
    public void decodingRejectsABadCharacterAndAnUnpaddedEnd() {
        // * is outside the Base64 alphabet; QUJDRA has six characters and ends without the padding
        // that would complete its last group.
        assertThrows(IOException.class, () -> write("QUJD*".getBytes(StandardCharsets.US_ASCII), 0));
        assertThrows(IOException.class, () -> write("QUJDRA".getBytes(StandardCharsets.US_ASCII), 0));
    }
}
