/*
 * Reacts to connectivity broadcasts by reading the active network from a ConnectivityManager that
 * is fetched lazily and cached. While connected, it keeps one statistics long action open per
 * network type and class, finishing the old one and starting a new one when they change. It tells
 * the ClientComponent the network is up only on a change. When disconnected it sets the type to
 * -1, runs a traceroute diagnostic and reports the network as down. flushStats closes whatever
 * action is current, and every failure in onReceive is logged to the crash collector.
 */
package drug.vokrug.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import drug.vokrug.NetworkUtilsKt;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.stats.Statistics;

/**
 * Broadcastreceiver, ловит смену подключения сети
 */
public class NetworkSourceChangedReceiver extends BroadcastReceiver {

    private static final String STAT_PREFIX = "connect-type.";
    private final ClientComponent clientComponent;

    private ConnectivityManager connectivityManager;
    private boolean isNetwork;
    private int lastActiveNetworkType;

    private String lastNetworkType;
    private String lastNetworkSubType;

    public NetworkSourceChangedReceiver(ClientComponent clientComponent) {
        // isNetwork starts true and lastActiveNetworkType starts at 0, so a first connected
        // broadcast calls setNetworkState(true) only if its type is not 0.
        this.isNetwork = true;
        this.lastNetworkType = null;
        this.lastNetworkSubType = null;
        this.clientComponent = clientComponent;
    }

    private String getStatValue () {
        // Example: type name "WIFI" and class "c" give "connect-type.wifi-c"; before any update
        // both fields are null, giving "connect-type.null-null".
        return (STAT_PREFIX + lastNetworkType + "-" + lastNetworkSubType).toLowerCase();
    }

    private void initConnectivityManager(Context context) {
        // The service is looked up on the first broadcast only and reused afterwards.
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        }
    }

    private boolean isNetworkAvailable(NetworkInfo activeNetworkInfo) {
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void updateStats(NetworkInfo info) {
        if (info == null) {
            return;
        }
        String state = info.getTypeName();
        String networkClass = NetworkUtilsKt.getNetworkClass(info.getSubtype());

        // The previous action is finished only if one was started and the type or class differs,
        // so each finish pairs with an earlier start.
        if (lastNetworkType != null && (!lastNetworkType.equals(state) || !lastNetworkSubType.equals(networkClass))) {
            Statistics.trackLongActionFinish("system.action", getStatValue(), null);
        }

        // A new action starts on the first connected info or on a change; an unchanged network
        // keeps its running action.
        if (lastNetworkType == null || !lastNetworkType.equals(state) || !lastNetworkSubType.equals(networkClass)) {
            lastNetworkType = state;
            lastNetworkSubType = networkClass;
            Statistics.trackLongActionStart("system.action", getStatValue(), null);
        }
        // The crash report value is refreshed on every connected broadcast, even when nothing
        // changed.
        CrashCollector.setString("network", networkClass);
    }

    public void flushStats() {
        Statistics.trackLongActionFinish("system.action", getStatValue(), null);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            initConnectivityManager(context);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (isNetworkAvailable(networkInfo)) {
                updateStats(networkInfo);
                // Up is reported only when coming back from disconnected or switching type (for
                // example mobile to wifi), so repeated broadcasts for the same network are not
                // resent.
                if (!isNetwork || networkInfo.getType() != lastActiveNetworkType) {
                    lastActiveNetworkType = networkInfo.getType();
                    isNetwork = true;
                    clientComponent.setNetworkState(true);
                }
            } else {
                // Together with isNetwork false, this makes the next connected broadcast report
                // the network as up whatever its type.
                lastActiveNetworkType = -1;
                isNetwork = false;
                // A new TraceroutePing is made per disconnect; it only runs if the server config
                // enables it and the random percent check passes.
                TraceroutePing tp = new TraceroutePing(context);
                tp.executeTraceroute();
                clientComponent.setNetworkState(false);
            }
        } catch (Throwable e) {
            // Catching Throwable keeps any failure, including a missing connectivity service, from
            // escaping onReceive.
            CrashCollector.logException(e);
        }
    }
}
