package drug.vokrug;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stream helpers: quiet closing, copying and reading a stream whole.
 */
public final class IOUtils {

    /**
     * Each copy allocates one 8 KiB buffer and reuses it for every read.
     */
    private static final int BUFFER_SIZE = 8192;

    private IOUtils() {
    }

    /**
     * Closes the stream, ignoring null and any IOException on close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Copies everything left in input to output and returns the number of bytes copied. Neither
     * stream is closed.
     */
    public static long copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        long count = 0;
        int read;
        // Only -1 ends the loop, so a zero-length read just reads again.
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
            count += read;
        }
        // Flushed so a buffered output holds every counted byte when this returns.
        output.flush();
        return count;
    }

    /**
     * Reads the stream to its end as UTF-8 text and closes it. Returns null when reading fails.
     */
    public static String toString(InputStream input) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            copy(input, output);
        } catch (IOException e) {
            // Bytes read before the failure are dropped. The finally block still closes input.
            return null;
        } finally {
            closeQuietly(input);
        }
        // Invalid UTF-8 sequences become replacement characters rather than failing.
        return new String(output.toByteArray(), StandardCharsets.UTF_8);
    }
}
