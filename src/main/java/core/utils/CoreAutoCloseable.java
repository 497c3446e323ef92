/*
 * Narrows AutoCloseable so that close() declares no checked exception, and try-with-resources
 * callers need not catch Exception.
 */
package core.utils;

public interface CoreAutoCloseable extends AutoCloseable {
    @Override
    void close();
}
