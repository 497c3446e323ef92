package drug.vokrug;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lowercase hex: of a string's UTF-8 bytes (password salting, device ids) and of a
 * whole stream (the installed APK).
 */
public final class MD5Utils {

    private MD5Utils() {
    }

    public static String hash(String text) {
        MessageDigest digest = newDigest();
        // UTF-8 bytes give the same hash for the same text on every device. A null text throws.
        return toHex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Reads the stream to its end; null when reading fails. The caller closes the stream.
     */
    public static String hash(InputStream stream) {
        MessageDigest digest = newDigest();
        // The stream is read in 8 KiB chunks and not closed here.
        byte[] buffer = new byte[8192];
        try {
            int read;
            while ((read = stream.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        } catch (IOException e) {
            // The partial digest is discarded, so the result is either complete or null.
            return null;
        }
        return toHex(digest.digest());
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // High nibble first; & 0xF drops the sign of a negative byte. For example, byte 0xAB
            // gives "ab", always two characters, 32 for an MD5 digest.
            sb.append(Character.forDigit((b >> 4) & 0xF, 16));
            sb.append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
