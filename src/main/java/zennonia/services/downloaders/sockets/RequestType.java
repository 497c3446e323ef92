/*
 * Message type codes shared by client requests and server responses, written as the header's type
 * byte.
 */
package zennonia.services.downloaders.sockets;

public enum RequestType {
    UNKNOWN(0),
    PING(1),
    JOIN(2),
    MESSAGE(3),
    PAYLOAD(4),
    LEAVE(5),
    PAUSE(6),
    ;

    public final int value;

    RequestType(int value) {
        this.value = value;
    }

    /**
     * This overloads Enum's valueOf(String) by number. 0 and any number without a case give
     * UNKNOWN, which ServerResponse.parse then rejects.
     */
    static RequestType valueOf(int value) {
        switch (value) {
            case 1:
                return PING;
            case 2:
                return JOIN;
            case 3:
                return MESSAGE;
            case 4:
                return PAYLOAD;
            case 5:
                return LEAVE;
            case 6:
                return PAUSE;
            default:
                return UNKNOWN;
        }
    }
}
