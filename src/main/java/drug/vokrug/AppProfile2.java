/*
 * Holds the gateway socket addresses and the app version as a three-byte array, which is parsed
 * once when the class initializes.
 */
package drug.vokrug;

import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.SocketAddress;

public class AppProfile2 {

    public static final ISocketAddress[] HOSTS = new ISocketAddress[] {
        new SocketAddress("chat-gateway.example", 9080),
        new SocketAddress("chat-gateway.example", 9080)
    };

    public static final byte[] VERSION_NAME;

    static {
        // The dot is escaped because a bare dot in a regex matches any character. Fewer than three
        // parts makes class initialization fail.
        String[] splittedVersion = "4.4.3".split("\\.");
        if (splittedVersion.length < 3) {
            throw new IllegalStateException();
        }
        VERSION_NAME = new byte[3];
        for (int i = 0; i < VERSION_NAME.length; i++) {
            // Each part must fit a signed byte: "4.4.3" gives {4, 4, 3}. Any parts after the third
            // are ignored.
            VERSION_NAME[i] = (byte) Byte.parseByte(splittedVersion[i]);
        }
    }
}
