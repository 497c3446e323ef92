/*
 * A leave message made of just the 9-byte header.
 */
package zennonia.services.downloaders.sockets;

public class LeaveRequest extends ClientRequest {
    public LeaveRequest() {
        super(RequestType.LEAVE);
    }
}
