package drug.vokrug;

import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.SocketAddress;

/**
 * The app's fixed profile: the server hosts, the protocol version sent to the server and the
 * switches of this build. AppProfile2 holds the hosts and the version too; this class is the
 * fuller of the two and its callers use it.
 */
public class AppProfile {

    /**
     * The fixed server hosts. The client connects to the addresses saved in the app state
     * (CoreStatePrefs) or given by the remote config when it has them.
     */
    public static final ISocketAddress[] HOSTS = new ISocketAddress[] {
        new SocketAddress("chat-gateway.example", 9080),
        new SocketAddress("chat-gateway.example", 9080)
    };

    /**
     * The hosts under their older name.
     */
    public static final ISocketAddress[] serverAddresses = HOSTS;

    /**
     * The version sent to the server: "4.4.3" becomes {4, 4, 3}.
     */
    public static final byte[] VERSION_NAME;

    /**
     * This build is the regular app, not the guest one.
     */
    public static final boolean guestMode = false;

    /**
     * Sign-in through Facebook is offered.
     */
    public static final boolean facebookDisabled = false;

    static {
        // Each part must fit in a byte, and fewer than three parts fails class loading, as in
        // AppProfile2.
        String[] splittedVersion = "4.4.3".split("\\.");
        // With fewer parts the loop below would index past the split array; this check fails
        // first, without a message.
        if (splittedVersion.length < 3) {
            throw new IllegalStateException();
        }
        VERSION_NAME = new byte[3];
        for (int i = 0; i < VERSION_NAME.length; i++) {
            // A part such as "128" throws NumberFormatException here.
            VERSION_NAME[i] = Byte.parseByte(splittedVersion[i]);
        }
    }
}
