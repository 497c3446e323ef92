package drug.vokrug.server.data;

import android.util.Log;

/**
 * Counts the connections in a row that ended too soon; ClientComponent.reconnect turns the count
 * above reconnectsToTimeout into a growing reconnect delay, up to maxTimeout.
 */
public class ConnectionCleaner {

    public final int reconnectsToTimeout;
    public final long minConnectionSize;
    public final long maxTimeout;
    public final long reconnectsToMaxTimeout;
    /**
     * Connections in a row that lasted less than minConnectionSize milliseconds; failed attempts
     * count too.
     */
    public int reconnectCount;

    public ConnectionCleaner(int reconnectsToTimeout, long minConnectionSize, long maxTimeout, long reconnectsToMaxTimeout) {
        this.reconnectsToTimeout = reconnectsToTimeout;
        this.minConnectionSize = minConnectionSize;
        this.maxTimeout = maxTimeout;
        this.reconnectsToMaxTimeout = reconnectsToMaxTimeout;
    }

    /**
     * A connection that lasted long enough resets the count; a shorter one, or a failed attempt
     * (0), adds one.
     */
    public synchronized void onConnectionClosed(long connectedMillis) {
        Log.e("Connection", "cleaner onConnectionClosed(" + connectedMillis + ")");
        if (connectedMillis < minConnectionSize) {
            reconnectCount++;
        } else {
            reconnectCount = 0;
        }
    }
}
