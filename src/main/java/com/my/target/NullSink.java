/*
 * A Sink that keeps nothing: prepare, write and release do nothing, and iterator returns a fresh
 * empty iterator whose moveToNext is always false. Calling getRecord on it throws a checked
 * Exception through the generic rethrow helper, even though getRecord declares none.
 */
package com.my.target;

final class NullSink implements Sink {
    @Override
    public void prepare(final long maxCount) {
    }

    @Override
    public void write(
        final String key,
        final long duration,
        final long timestamp,
        final WriteOptions extra
    ) {
    }

    @Override
    public RecordIterator iterator() {
        return new EmptyRecordIterator();
    }

    public NullSink() {
    }

    @Override
    public void release(final long count) {
    }

    public static class EmptyRecordIterator implements RecordIterator {
        /**
         * Private, so the iterator is only created from within NullSink, through iterator.
         */
        private EmptyRecordIterator() {
        }

        @Override
        public RecordEntry getRecord() {
            try {
                // The exception is thrown and caught at once only to pass it to sneakyThrow;
                // callers are expected to see moveToNext return false and never reach this.
                throw new Exception("Cannot read data from empty iterator");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public void close() {
        }

        @Override
        public boolean moveToNext() {
            return false;
        }

        // Rethrows a checked exception without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased at runtime, so the original Exception escapes
            // as is; the RuntimeException return type only lets callers write throw before the
            // call.
            throw (T) thrown;
        }
    }
}
