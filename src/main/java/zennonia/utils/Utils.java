/*
 * Static helpers used across the engine: assertions and null checks that throw, filter, map and
 * join over collections and arrays, map lookups, HTTP downloads in a blocking and a thread-based
 * form, JSON parsing of a downloaded body, and a small Optional. The I-prefixed interfaces are the
 * single-method function types these helpers take. A null body from a non-200 answer passes
 * through parseJson as null.
 */
package zennonia.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class Utils {

    public interface IPredicate<V> {
        boolean test(V v);
    }

    public static void assertTrue(boolean value) {
        if (!value) throw new RuntimeException("Assertion failed");
    }

    /**
     * Keeps the input's iteration order; an empty input gives an empty, mutable ArrayList.
     */
    public static <I> List<I> filter(Collection<I> list, IPredicate<I> predicate) {
        List<I> result = new ArrayList<>();
        for (I entry : list) {
            if (predicate.test(entry)) result.add(entry);
        }
        return result;
    }

    public static <I> List<I> filter(I[] list, IPredicate<I> predicate) {
        List<I> result = new ArrayList<>();
        for (I entry : list) {
            if (predicate.test(entry)) result.add(entry);
        }
        return result;
    }

    public static void checkNonNull(Object object) {
        if (object == null) throw new NullPointerException("Object is null");
    }

    public @interface NonNull {

    }

    public @interface Nullable {

    }

    public static <E> String join(Collection<E> list, String delimiter, IFunction<E, String> transform) {
        StringBuilder stringBuilder = new StringBuilder();
        for (E item : list) {
            // Null items are skipped along with their delimiter: ["a", null, "b"] with "," gives
            // "a,b", not "a,,b". A delimiter is added only once something has been appended.
            if (item != null) {
                if (stringBuilder.length() > 0) stringBuilder.append(delimiter);
                stringBuilder.append(transform.apply(item));
            }
        }

        return stringBuilder.toString();
    }

    public interface IFunction<I, O> {
        O apply(I i);
    }

    public static <I, O> List<O> map(Collection<I> items, IFunction<I, O> apply) {
        List<O> result = new ArrayList<>(items.size());
        for (I i : items) {
            result.add(apply.apply(i));
        }
        return result;
    }

    public static <I, O> List<O> map(I[] items, IFunction<I, O> apply) {
        List<O> result = new ArrayList<>(items.length);
        for (I i : items) {
            result.add(apply.apply(i));
        }
        return result;
    }

    public static void assertTrue(boolean value, String text) {
        if (!value) throw new RuntimeException("Assertion failed: " + text);
    }

    public static void checkNonNull(Object object, String text) {
        if (object == null) throw new NullPointerException(text);
    }

    public static void sleep(int millis) {
        // An interrupt, such as one from StoppableThread.requestToStop, ends the sleep early, and
        // its InterruptedException is swallowed, which leaves the thread's interrupted status
        // cleared.
        try {
            Thread.sleep(millis);
        } catch (Exception ignored) {
        }
    }

    /**
     * Declared to return RuntimeException but always throws, so callers can write throw
     * Utils.notImplemented() in methods that must return a value.
     */
    public static RuntimeException notImplemented() {
        throw new RuntimeException("Not implemented");
    }

    public static String join(Collection<String> strings, String delim) {
        return Utils.join(strings, delim, Utils::identity);
    }

    private static String identity(String string) {
        return string;
    }

    /**
     * Same pattern: always throws, wrapping any Throwable, checked ones included, in a
     * RuntimeException whose cause is the original.
     */
    public static RuntimeException propagate(Throwable throwable) {
        throw new RuntimeException(throwable);
    }

    public static <K, V> V computeIfAbsent(Map<K, V> map, K key, IFunction<K, V> compute) {
        // Using containsKey rather than a null check means a key stored with a null value returns
        // null, and compute is not called.
        if (map.containsKey(key)) return map.get(key);
        V computed = compute.apply(key);
        map.put(key, computed);
        return computed;
    }

    public static <K, V> V getOrDefault(Map<K, V> map, K key, V def) {
        return map.containsKey(key) ? map.get(key) : def;
    }

    /**
     * Fetches the whole body at url over HTTP(S), giving up after timeoutMillis to connect and
     * timeoutMillis per read. Returns null when the server answers other than 200; network errors
     * are thrown unchecked (UncheckedIOException), as the engine's callers catch them.
     */
    public static byte[] download(String url, int timeoutMillis) {
        try {
            return downloadOrThrow(url, timeoutMillis);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static byte[] downloadOrThrow(String url, int timeoutMillis) throws java.io.IOException {
        final java.net.HttpURLConnection connection =
                (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        connection.setConnectTimeout(timeoutMillis);
        connection.setReadTimeout(timeoutMillis);
        try {
            // getResponseCode sends the request; a non-200 answer returns null without reading the
            // body, and the finally block still disconnects.
            if (connection.getResponseCode() != java.net.HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (java.io.InputStream input = connection.getInputStream()) {
                final java.io.ByteArrayOutputStream output = new java.io.ByteArrayOutputStream();
                final byte[] buffer = new byte[8192];
                int read;
                // Copies the body 8 KB at a time until read returns -1 at end of stream, so the
                // whole body is held in memory.
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                return output.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }

    public interface ISupplier<O> {
        O get();
    }



    public interface IConsumer<I> {
        void accept(I i);
    }

    /**
     * Runs download on its own thread and hands the body to callback there: null when the server
     * answered other than 200 or the network failed.
     */
    public static void downloadAsync(final String url, final int timeoutMillis, final IConsumer<byte[]> callback) {
        new Thread(() -> {
            byte[] data;
            try {
                data = downloadOrThrow(url, timeoutMillis);
            } catch (java.io.IOException e) {
                data = null;
            }
            callback.accept(data);
        }, "DownloadThread").start();
    }

    /**
     * Parses a UTF-8 JSON object body; a null body (a failed download) gives null, a malformed
     * body throws IllegalArgumentException.
     */
    public static org.json.JSONObject parseJson(byte[] data) {
        if (data == null) return null;
        try {
            // Bytes are always decoded as UTF-8, and a body that is a JSON array rather than an
            // object also throws.
            return new org.json.JSONObject(new String(data, java.nio.charset.StandardCharsets.UTF_8));
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * A value that may be absent (java.util.Optional is not on every API level the engine runs on).
     */
    public static final class Optional<T> {
        /**
         * Every empty() call returns this one shared instance; the unchecked cast in empty works
         * because an empty Optional holds no T.
         */
        private static final Optional<?> EMPTY = new Optional<>(null);
        private final T value;

        private Optional(T value) {
            this.value = value;
        }

        public static <T> Optional<T> of(T value) {
            // Rejects null with a NullPointerException; ofNullable is the form for values that may
            // be absent.
            checkNonNull(value);
            return new Optional<>(value);
        }

        @SuppressWarnings("unchecked")
        public static <T> Optional<T> empty() {
            return (Optional<T>) EMPTY;
        }

        public static <T> Optional<T> ofNullable(T value) {
            return value == null ? Optional.<T>empty() : new Optional<>(value);
        }

        public boolean isPresent() {
            return value != null;
        }

        public T get() {
            if (value == null) throw new java.util.NoSuchElementException("No value present");
            return value;
        }

        public <O> Optional<O> map(IFunction<? super T, ? extends O> apply) {
            // If apply returns null the result is empty, so a chain of map calls stops at the
            // first missing value.
            return value == null ? Optional.<O>empty() : Optional.<O>ofNullable(apply.apply(value));
        }

        public T orElse(T other) {
            return value != null ? value : other;
        }
    }
}
