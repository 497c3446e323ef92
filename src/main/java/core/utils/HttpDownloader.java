/*
 * Performs blocking HTTP GET and POST requests through HttpURLConnection and returns the whole
 * response body as a byte array. Both methods apply the timeout to connecting and to reading, and
 * both follow redirects. Any status outside 200–299 counts as a failure. Every failure becomes a
 * logged warning and a null result, and the connection is disconnected in finally on every path.
 */
package core.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class HttpDownloader {
    private static final String TAG = "HttpDownloader";

    private HttpDownloader() {
    }

    /**
     * The timeout applies separately to connecting and to each blocked read, so a slow download
     * can take longer in total than timeoutMs.
     */
    public static byte[] download(String url, int timeoutMs) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setInstanceFollowRedirects(true);

            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                Log.w(TAG, "HTTP " + status + " for " + url);
                return null;
            }

            try (InputStream input = connection.getInputStream()) {
                // getContentLength returns -1 when the length is unknown, so max keeps a 16 KiB
                // floor for the initial capacity. The buffer still grows beyond any starting size.
                ByteArrayOutputStream baos = new ByteArrayOutputStream(Math.max(connection.getContentLength(), 16 * 1024));
                byte[] chunk = new byte[16 * 1024];
                int read;
                while ((read = input.read(chunk)) != -1) {
                    baos.write(chunk, 0, read);
                }
                return baos.toByteArray();
            }
        } catch (Exception e) {
            Log.w(TAG, "Unable to download " + url + ": " + e);
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Sends the body as UTF-8 with the given Content-Type and returns the response body. Failures
     * return null, as in download.
     */
    public static byte[] upload(String url, String contentType, String body, int timeoutMs) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", contentType);
            connection.setDoOutput(true);

            byte[] bodyBytes = body.getBytes(StandardCharsets.UTF_8);
            // Fixed-length streaming sends the exact UTF-8 byte count as Content-Length, so the
            // length must be counted in bytes, not characters.
            connection.setFixedLengthStreamingMode(bodyBytes.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bodyBytes);
            }

            // The status is read only after the output stream has been closed, once the whole body
            // has been written.
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                Log.w(TAG, "HTTP " + status + " for POST " + url);
                return null;
            }

            try (InputStream input = connection.getInputStream()) {
                // Same sizing rule as the GET path, but with a 4 KiB floor and chunk size.
                ByteArrayOutputStream baos = new ByteArrayOutputStream(Math.max(connection.getContentLength(), 4 * 1024));
                byte[] chunk = new byte[4 * 1024];
                int read;
                while ((read = input.read(chunk)) != -1) {
                    baos.write(chunk, 0, read);
                }
                return baos.toByteArray();
            }
        } catch (Exception e) {
            Log.w(TAG, "Unable to POST " + url + ": " + e);
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
