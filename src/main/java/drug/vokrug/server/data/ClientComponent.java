/*
 * Owns one network client and keeps it connected. The constructor builds the client, replays any
 * saved addresses and registers a receiver for network changes. updateAddressList merges the
 * candidate servers into addressList, and connect() takes them in turn by connectionTries,
 * resolving host names just before each attempt. Failed attempts and network-up events go through
 * reconnect, which schedules connect() on the single connectScheduler thread after a delay taken
 * from the cleaner's counters. Connection state is published to a BehaviorProcessor and to
 * ConnectionListeners. destroy() sets a flag that stops later attempts, cancels pending work and
 * releases the receiver and the client.
 */
package drug.vokrug.server.data;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.IClientListener;
import com.ralvilin.net.client.ICommandListener;
import com.ralvilin.net.client.IConnectorListener;
import com.ralvilin.net.client.impl.DefaultClientFactory;
import com.ralvilin.net.client.impl.DefaultConfig;
import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.SocketAddress;

import drug.vokrug.IOScheduler;
import drug.vokrug.RxUtilsKt;
import drug.vokrug.annotations.NetworkScope;
import drug.vokrug.config.Config;
import drug.vokrug.config.IConfigProvider;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.IDestroyable;
import drug.vokrug.server.NetworkSourceChangedReceiver;

import eb.ClientConnectorListener;

import io.reactivex.internal.functions.Functions;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import io.reactivex.internal.operators.single.SingleTimer;

import io.reactivex.internal.schedulers.ExecutorScheduler;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.Flowable;

@NetworkScope
public class ClientComponent implements IDestroyable {

    private static final String TAG_CONNECTION = "Connection";
    private static final String SYSTEM_KEYSPACE = "system";
    private static final String ADDRESS = "endpoint";
    private static final int ZERO = 0;
    private static final int FIRST_POS = 0;

    private final ClientStorage clientStorage;
    private final ClientState state;
    private final io.reactivex.disposables.CompositeDisposable composite = new io.reactivex.disposables.CompositeDisposable();
    private final IClient client;
    private final Context context;

    private final NetworkSourceChangedReceiver receiver;
    public final ConnectionCleaner cleaner;

    /**
     * Round-robin cursor into addressList. It only grows, in getAddressForConnection, so the
     * attempts walk the list and wrap around through the modulo.
     */
    private int connectionTries = ZERO;
    private ISocketAddress lastConnectAttemptAddress;
    /**
     * Entry taken from the list before resolveAddresses runs, so it may be a host name while
     * lastConnectAttemptAddress is the IP actually dialled.
     */
    private ISocketAddress lastConnectAttemptAddressUnresolved;
    private boolean destroyed = false;

    final ILoginStateProvider loginStateProvider;

    private final io.reactivex.processors.BehaviorProcessor<ConnectionState> connectionStateObservable;
    ConnectionState connectionState;

    private ISocketAddress[] addressList;
    private ISocketAddress[] defaultAddressList;
    private List<ISocketAddress> remoteConfigServerCT;

    /**
     * Single permit, taken with tryAcquire in connect(), so an overlapping call returns at once
     * instead of waiting or dialling twice.
     */
    public final Semaphore connectionSemaphore = new Semaphore(1);

    private final List<ConnectionListener> listeners = new CopyOnWriteArrayList<>();

    public final io.reactivex.processors.BehaviorProcessor geoChangesProcessor = io.reactivex.processors.BehaviorProcessor.create();
    public final io.reactivex.processors.BehaviorProcessor systemUserChangesProcessor = io.reactivex.processors.BehaviorProcessor.create();
    public final io.reactivex.processors.BehaviorProcessor profileEditableFieldIdsChangesProcessor = io.reactivex.processors.BehaviorProcessor.create();
    public final io.reactivex.processors.BehaviorProcessor humanityProcessor = io.reactivex.processors.BehaviorProcessor.create();
    public final io.reactivex.processors.BehaviorProcessor l10nUpdatePossibleProcessor = io.reactivex.processors.BehaviorProcessor.create();
    public final io.reactivex.processors.BehaviorProcessor updateVersionProcessor = io.reactivex.processors.BehaviorProcessor.create();

    /**
     * One thread, so the initial address replay and every scheduled connect run one after another
     * and never at the same time.
     */
    private final Scheduler connectScheduler = new ExecutorScheduler(Executors.newSingleThreadExecutor(), false);

    public ClientComponent(Context context, ClientState state, ILoginStateProvider loginStateProvider, byte[] clientPrivateKey, short clientId) {
        connectionState = ConnectionState.DISCONNECTED;
        connectionStateObservable = io.reactivex.processors.BehaviorProcessor.createDefault(connectionState);

        this.context = context;
        clientStorage = new ClientStorage(context);
        this.state = state;
        this.loginStateProvider = loginStateProvider;

        final ConnectionCleanerConfig config = Config.CONNECT_CLEANER_V560.objectFromJson(ConnectionCleanerConfig.class);
        // A missing or unparsable cleaner setting reads as null and falls back to the built-in
        // defaults.
        final ConnectionCleanerConfig nonNullConfig = config != null ? config : ConnectionCleanerConfig.getDefault();
        cleaner = new ConnectionCleaner(nonNullConfig.getReconnectsToTimeout(),
                nonNullConfig.getMinConnectionSize(),
                nonNullConfig.getMaxTimeout(),
                nonNullConfig.getReconnectsToMaxTimeout());
        try {
            ClientListenerAdapter clientListener = new ClientListenerAdapter(this);
            // Client creation is declared to throw IOException; it is wrapped so that a failure
            // aborts construction rather than leaving client unset.
            client = createClient(clientListener, new ClientConnectorListener(this, 19), clientPrivateKey, clientId);
        } catch (IOException e) {
            throw new RuntimeException("Can't create client", e);
        }

        if (state.hasSavedAddresses()) {
            // Saved addresses are applied on the connect thread, so the first connect() follows
            // the list setup on that thread; the emitted ZERO is ignored.
            composite.add(Single.just(ZERO).observeOn(connectScheduler)
                    .subscribe(value -> handleInitialAddresses(state, value), Functions.ON_ERROR_MISSING));
        }

        final IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkSourceChangedReceiver(this);
        // From Android 13 a runtime-registered receiver must declare whether it is exported, so
        // the flag is passed only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static IClient createClient(IClientListener clientListener, IConnectorListener connectorListener, byte[] clientPrivateKey, short clientId) throws IOException {
        return DefaultClientFactory.getInstance().create(clientPrivateKey,
                (DefaultConfig) IConfigProvider.Companion.getInstance().getDefaultConfig(),
                clientListener,
                clientId,
                new x1.ClientExceptionLogger(29),
                connectorListener,
                getResourceServerFromConfig());
    }

    private void connect() {
        // Returns quietly after destroy(), when the state does not allow connecting, or while
        // another call holds the permit.
        if (destroyed || !state.getSupportConnection() || !connectionSemaphore.tryAcquire()) {
            return;
        }
        try {
            // Dials only when connector 0 reports state 0 and some address list has been set.
            if (client.getConnectorState((byte) 0) != 0 || addressList == null) {
                return;
            }

            ISocketAddress address;
            try {
                // Reads the index before getAddressForConnection advances it. Example: list
                // [hostA] where hostA resolves to two IPs, with tries at 0: the unresolved address
                // is hostA, the list becomes [ip1, ip2], ip1 is dialled and tries becomes 1.
                lastConnectAttemptAddressUnresolved = addressList[connectionTries % addressList.length];
                resolveAddresses();
                address = getAddressForConnection();
                lastConnectAttemptAddress = address;
                client.connect(address);
            } catch (IOException e) {
                CrashCollector.logException(e);
                Log.e(TAG_CONNECTION, "connection error, call reconnect... " + e);
                // The cleaner is told the connection closed, and reconnect(false) keeps the
                // back-off delay instead of retrying at once.
                cleaner.onConnectionClosed(0L);
                reconnect(false);
            }
        } finally {
            // Released on every path, including the early return above, so later calls can get the
            // permit.
            connectionSemaphore.release();
        }
    }

    private ISocketAddress getAddressForConnection() {
        // Post-increment: returns the current slot, then advances the cursor for the next attempt.
        return addressList[connectionTries++ % addressList.length];
    }

    private static ISocketAddress[] getResourceServerFromConfig() {
        // Stays empty when the resource server setting is absent.
        ISocketAddress[] resourceServers = new ISocketAddress[0];
        ResourceServersConfig config = Config.RESOURCE_SERVER_ADDRESSES.objectFromJson(ResourceServersConfig.class);
        if (config != null) {
            List<ISocketAddress> addresses = new ArrayList<>();
            for (ResourceServersConfig.Address cfgAddress : config.resourceServers) {
                // Ports are stored as text; Integer.valueOf throws NumberFormatException on a
                // non-numeric value.
                addresses.add(new SocketAddress(cfgAddress.address, Integer.valueOf(cfgAddress.port)));
            }
            // Shuffled so that each client built here gets the resource servers in a different
            // order.
            Collections.shuffle(addresses);
            resourceServers = addresses.toArray(new ISocketAddress[0]);
        }
        return resourceServers;
    }

    final void invokeConnectionListeners() {
        synchronized (listeners) {
            // Listeners get true only for CONNECTED; both abort states count as not connected.
            final boolean c = connectionState == ConnectionState.CONNECTED;
            for (ConnectionListener l : listeners) {
                l.connectionChanged(c);
            }
        }
    }

    final void invokeStateListeners() {
        String stateMsg = connectionState.name();
        // BehaviorProcessor keeps this value and replays it to each new subscriber.
        connectionStateObservable.onNext(connectionState);
    }

    public enum ConnectionState {
        DISCONNECTED,
        CONNECTED,
        ABORTED_PROD,
        ABORTED_CONNECTOR;

        /**
         * Used by abortedByProd so that an abort is only recorded from one of these two states.
         */
        public boolean isValid() {
            return this == DISCONNECTED || this == CONNECTED;
        }
    }

    public interface ConnectionListener {
        void connectionChanged(boolean connection);
    }

    /**
     * The emitted value is not used; it only triggers the call on the connect thread.
     */
    private void handleInitialAddresses(ClientState state, Integer onSuccessAttempts) throws Exception {
        setDefaultAddressList(state.getAddresses());
        connect();
    }

    private void runScheduledConnect(Long delay) throws Exception {
        connect();
    }

    private void applyNetworkState(Boolean isOnline) throws Exception {
        // Coming online reconnects with a zero delay. Going offline disconnects only if the client
        // reports connected.
        if (isOnline) {
            reconnect(true);
        } else if (isConnected()) {
            disconnect();
        }
    }

    /**
     * Разрешает хосты в ip адреса
     */
    private void resolveAddresses() {
        // Entries that already have an IP are kept. Each host name is replaced by all of its
        // resolved IPs with the same port. A host that fails to resolve is left out.
        List<ISocketAddress> addresses = new ArrayList<>();
        // The enhanced for reads addressList once, so reassigning the field inside the loop does
        // not change what is iterated.
        for (ISocketAddress address : addressList) {
            if (address.getIp() != null) {
                addresses.add(address);
            } else {
                try {
                    InetAddress[] inetAddresses = InetAddress.getAllByName(address.getHost());
                    for (int i = 0; i < inetAddresses.length; i++) {
                        InetAddress inetAddress = inetAddresses[i];
                        byte[] ipData = inetAddress.getAddress();
                        if (ipData != null) {
                            addresses.add(new SocketAddress(ipData, address.getPort()));
                        }
                    }
                    // The field is replaced only after a successful lookup; when every entry
                    // already has an IP, the array stays as it was.
                    addressList = new ISocketAddress[addresses.size()];
                    addresses.toArray(addressList);
                } catch (UnknownHostException e) {
                    Log.e(TAG_CONNECTION, "resolveAddresses error:" + e.getLocalizedMessage());
                }
            }
        }
    }

    private void scheduleConnectTask(long delay) {
        try {
            // The timer fires on the computation scheduler and then moves to connectScheduler. The
            // subscription is kept in composite so that destroy() cancels pending attempts.
            composite.add(new SingleTimer(delay, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation())
                    .observeOn(connectScheduler)
                    .subscribe(tick -> runScheduledConnect(tick), Functions.ON_ERROR_MISSING));
        } catch (RuntimeException ignored) {
        }
    }

    final void serverChanged(ISocketAddress address) {
        // Saving the endpoint puts it first in the list built by updateAddressList.
        clientStorage.set(SYSTEM_KEYSPACE, ADDRESS, address.toString());
        updateAddressList();
    }

    public void abortedByProd() {
        // Only a valid state moves to ABORTED_PROD, so an earlier abort is not overwritten.
        if (connectionState.isValid()) {
            connectionState = ConnectionState.ABORTED_PROD;
            invokeStateListeners();
        }
    }

    public void addCommandListener(long command, ICommandListener listener) {
        this.client.addCommandListener(command, listener);
    }

    public void addConnectionListener(ConnectionListener l) {
        listeners.add(l);
        // The new listener immediately gets the current state, so it does not wait for the next
        // change.
        l.connectionChanged(connectionState == ConnectionState.CONNECTED);
    }

    @Override
    public void destroy() {
        // Set first, so a connect() that runs after this returns at its first check.
        destroyed = true;
        composite.dispose();
        receiver.flushStats();
        context.unregisterReceiver(receiver);
        client.dispose();
        // Clears the addresses held in state once this component is gone.
        state.setAddresses(null);
    }

    public void disconnect() {
        try {
            client.disconnect();
        } catch (IOException e) {
        }
    }

    public IClient getClient() {
        return client;
    }

    public Flowable<ConnectionState> getConnectionStateObservable() {
        return connectionStateObservable;
    }

    public ISocketAddress getLastConnectAttemptAddress() {
        return lastConnectAttemptAddress;
    }

    public ISocketAddress getLastConnectAttemptAddressUnresolved() {
        return lastConnectAttemptAddressUnresolved;
    }

    public int getPersonalConfigVersion() {
        return ((DefaultConfig) IConfigProvider.Companion.getInstance().getDefaultConfig()).getPersonalToken();
    }

    public boolean isConnected() {
        // Connected means connector 0 reports state 2.
        return client.getConnectorState((byte) 0) == 2;
    }

    public void reconnect(boolean dropInterval) {
        // Schedules nothing unless connector 0 is in state 0, so a live or in-progress connection
        // is left alone.
        if (client.getConnectorState((byte) 0) != 0) {
            return;
        }
        long timeout = 0;
        // delay grows with the number of reconnects above the threshold, up to the max timeout
        if (!dropInterval && cleaner.reconnectCount > cleaner.reconnectsToTimeout) {
            final long d = cleaner.maxTimeout;
            long c = cleaner.reconnectCount - cleaner.reconnectsToTimeout;
            if (c >= cleaner.reconnectsToMaxTimeout) {
                timeout = d;
            } else {
                // Linear ramp. With maxTimeout 30000, reconnectsToTimeout 3 and
                // reconnectsToMaxTimeout 5, a reconnectCount of 5 gives c = 2 and 30000 * 2 / 5 =
                // 12000 ms. A count of 8 or more gives the full 30000.
                timeout = (d * c) / cleaner.reconnectsToMaxTimeout;
            }
        }
        scheduleConnectTask(timeout);
    }

    public void removeCommandListener(ICommandListener listener) {
        this.client.removeCommandListener(listener);
    }

    public void setDefaultAddressList(ISocketAddress[] addresses) {
        // Rebuilds addressList and stores the same array in state, which is where the constructor
        // finds it as saved addresses.
        defaultAddressList = addresses;
        updateAddressList();
        state.setAddresses(addresses);
    }

    public void setNetworkState(boolean isOnline) {
        // Requests without limit and logs errors through LOG_THROWABLE. The subscriber goes into
        // composite so that destroy() disposes it.
        io.reactivex.internal.subscribers.LambdaSubscriber subscriber = new io.reactivex.internal.subscribers.LambdaSubscriber(value -> applyNetworkState((Boolean) value), RxUtilsKt.LOG_THROWABLE, Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
        // Moves to the IO scheduler, because applyNetworkState may disconnect the client or
        // schedule a connect.
        Flowable.just(isOnline)
                .observeOn(IOScheduler.Companion.ioScheduler())
                .subscribe(subscriber);
        composite.add(subscriber);
    }

    public void setRemoteServerList(List<ISocketAddress> addresses) {
        // A null or empty list adds nothing in updateAddressList.
        remoteConfigServerCT = addresses;
        updateAddressList();
    }

    public void setSupportConnection(boolean enable) {
        state.setSupportConnection(enable);
    }

    /**
     * Order is: stored endpoint, then the remote list, then the stored server config, then the
     * defaults, which a stored server config replaces. Duplicates are kept. If the first three
     * give nothing, addressList is the default array itself, which may be null. In that case
     * connect() returns early.
     */
    public void updateAddressList() {
        ClientStorage storage = clientStorage;
        List<ISocketAddress> addresses = new ArrayList<>();

        if (storage != null) {
            String value = clientStorage.get(SYSTEM_KEYSPACE, ADDRESS);
            if (!TextUtils.isEmpty(value)) {
                addresses.add(SocketAddress.valueOf(value));
            }
        }

        if (remoteConfigServerCT != null && !remoteConfigServerCT.isEmpty()) {
            for (ISocketAddress addr : remoteConfigServerCT) {
                String ip = addr.toString();
            }
            addresses.addAll(remoteConfigServerCT);
        }

        ISocketAddress[] defaults = defaultAddressList;
        // address from config
        if (storage != null) {
            String defaultAddressesString = clientStorage.get(SYSTEM_KEYSPACE, "srvConfig");
            List<ISocketAddress> defaultAddresses = RemoteConfigParser.getSocketAddressList(defaultAddressesString);
            for (ISocketAddress addr : defaultAddresses) {
                String ip = addr.toString();
            }
            addresses.addAll(defaultAddresses);
            // A stored server config (the srvConfig setting) stands in for the built-in hosts.
            if (!defaultAddresses.isEmpty()) {
                defaults = null;
            }
        }

        if (addresses.isEmpty()) {
            addressList = defaultAddressList;
        } else {
            // copy values
            ISocketAddress[] stored = new ISocketAddress[addresses.size() + (defaults != null ? defaults.length : 0)];
            ISocketAddress[] _addresses = addresses.toArray(new ISocketAddress[0]);
            System.arraycopy(_addresses, 0, stored, 0, _addresses.length);
            if (defaults != null) {
                System.arraycopy(defaults, 0, stored, _addresses.length, defaults.length);
            }

            addressList = stored;
        }
    }
}
