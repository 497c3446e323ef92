/*
 * Flags that mark a payload message; 1 means the stream ended.
 */
package zennonia.services.downloaders.sockets;

public enum PayloadFlag {
    EMPTY(0), END_OF_STREAM(1);

    public final int value;

    PayloadFlag(int value) {
        this.value = value;
    }

    public static PayloadFlag valueOf(int value) {
        // Any number other than 1, including unknown ones, gives EMPTY.
        switch (value) {
            case 1:
                return END_OF_STREAM;
            default:
                return EMPTY;
        }
    }
}
