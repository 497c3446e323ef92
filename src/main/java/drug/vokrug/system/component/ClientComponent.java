/*
 * Maintains a network client's connection to the server. It builds the client, picks server
 * addresses round-robin from a list that puts the last endpoint the server reported first, and
 * connects. After drops it reconnects, with a delay that grows with repeated short-lived
 * connections. Connection attempts come from the timer, the network-state setter and connector
 * callbacks, and a one-permit semaphore lets only one attempt run at a time. Client callbacks
 * update a shared ConnectionState, publish it through a BehaviorSubject and notify boolean
 * connection listeners; the two aborted states are terminal for the instance. destroy unregisters
 * the network receiver and disposes the client.
 */
package drug.vokrug.system.component;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.IClientListener;
import com.ralvilin.net.client.ICommandListener;
import com.ralvilin.net.client.IConnectorListener;
import com.ralvilin.net.client.ServerAbortException;
import com.ralvilin.net.client.impl.DefaultClientFactory;
import com.ralvilin.net.client.impl.DefaultConfig;
import com.ralvilin.net.transport.IExceptionLogger;
import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.SocketAddress;

import drug.vokrug.AppProfile;
import drug.vokrug.L10n;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.activity.mian.chats.mega.MegaChatListener;
import drug.vokrug.activity.mian.wall.WallReaction;
import drug.vokrug.activity.mian.wall.WallReactionSelf;
import drug.vokrug.activity.moderation.cmd.ModerationStatsListener;
import drug.vokrug.activity.moderation.cmd.ModerationSuggestionListener;
import drug.vokrug.activity.profile.UpdateProfileCommandListener;
import drug.vokrug.activity.vip.VipPurchaseCommand;
import drug.vokrug.annotations.NetworkScope;
import drug.vokrug.app.Components;
import drug.vokrug.app.DVApplication;
import drug.vokrug.events.GodEvent;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.receivers.NetworkSourceChangedReceiver;
import drug.vokrug.system.ClientStorage;
import drug.vokrug.system.Config;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.chat.command.ChatEventListener;
import drug.vokrug.system.chat.command.MediaMessageCommand;
import drug.vokrug.system.command.CanChangePhotoCommand;
import drug.vokrug.system.command.CanWriteLiveChatCommand;
import drug.vokrug.system.command.ComplimentPurchaseCommand;
import drug.vokrug.system.command.DeleteAlbumPhotoCommand;
import drug.vokrug.system.command.GetEventLikeCommand;
import drug.vokrug.system.command.NewEventCommentCommand;
import drug.vokrug.system.command.NewPhotoCommand;
import drug.vokrug.system.command.PhotolinePurchaseCommand;
import drug.vokrug.system.command.ReloginCommand;
import drug.vokrug.system.command.SendPresentCommand;
import drug.vokrug.system.command.StickerPurchaseCommand;
import drug.vokrug.system.command.UploadEventContentCommand;
import drug.vokrug.system.command.VoteCommand;
import drug.vokrug.system.component.badges.cmd.BuyBadgeCommand;
import drug.vokrug.system.listeners.BalanceListener;
import drug.vokrug.system.listeners.BtFromNetListener;
import drug.vokrug.system.listeners.ComplaintListener;
import drug.vokrug.system.listeners.DeleteMsgFromLiveListener;
import drug.vokrug.system.listeners.EventListener;
import drug.vokrug.system.listeners.FriendshipEndListener;
import drug.vokrug.system.listeners.FriendshipStartListener;
import drug.vokrug.system.listeners.GuestListener;
import drug.vokrug.system.listeners.IncomeMessageListener;
import drug.vokrug.system.listeners.LiveListener;
import drug.vokrug.system.listeners.NotificationListener;
import drug.vokrug.system.listeners.OnlineStateListener;
import drug.vokrug.system.listeners.PayerStatusListener;
import drug.vokrug.utils.crash.CrashCollector;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;

/**
 * Компонент обеспечивает обмен данными с сервером системными средствами.
 * Позволяет проверять подключение, обрабатывать отсоединение от сервера,
 * менять список серверов для коннекта.
 */
@NetworkScope
public class ClientComponent extends CoreComponent {
    /**
     * Keyspace and key under which serverChanged saves the endpoint reported by the server;
     * updateAddressList reads it back and tries it before the defaults.
     */
    private static final String ADDRESS = "endpoint";
    private static final String SYSTEM_KEYSPACE = "system";
    /**
     * Network localization bundle names requested through the client in stateChanged.
     */
    private static final String[] ALL_NET_L10N_PACKS = new String[]{ "changes" };

    private final IClientCore core;
    private final Context context;
    private ClientStorage clientStorage;
    private final TimerComponent timer;
    private final StateComponent stateComponent;

    private IClient client;
    /**
     * defaultAddressList is the list given to setDefaultAddressList. addressList is the working
     * list built from it, with the stored endpoint prepended and, after resolveAddresses,
     * hostnames replaced by IPs. connect does nothing while addressList is null.
     */
    private ISocketAddress[] defaultAddressList;
    private ISocketAddress[] addressList;
    /**
     * Round-robin counter for getAddressForConnection; it is never reset, so selection continues
     * where it stopped across reconnects.
     */
    private int connectionTries = 0;
    /**
     * Turns the number of recent connections shorter than a configured minimum into a reconnect
     * delay.
     */
    private ConnectorCleaner cleaner;

    /**
     * Set by destroy; connect checks it so timer tasks already queued do nothing afterwards.
     */
    private boolean destroyed = false;
    /**
     * Single permit: connect uses tryAcquire, so a second concurrent attempt skips instead of
     * waiting.
     */
    private Semaphore connectionSemaphore = new Semaphore(1);

    /**
     * Guarded by synchronizing on the list itself, both when adding and when notifying.
     */
    private final List<ConnectionListener> listeners = new ArrayList<>();
    /**
     * Changed only while in a valid state (DISCONNECTED or CONNECTED); once ABORTED_PROD or
     * ABORTED_CONNECTOR is set, no code here changes it again.
     */
    private ConnectionState connectionState = ConnectionState.DISCONNECTED;
    /**
     * Replays the latest state to each new subscriber, starting with DISCONNECTED.
     */
    private BehaviorSubject<ConnectionState> connectionStateObservable = BehaviorSubject.createDefault(connectionState);

    /**
     * abortedByProd sets ABORTED_PROD, and a ServerAbortException in errorOccurred sets
     * ABORTED_CONNECTOR.
     */
    public enum ConnectionState {
        DISCONNECTED,
        CONNECTED,
        ABORTED_PROD,
        ABORTED_CONNECTOR;

        /**
         * Если false, то сервер отказался пускать нас, использовать эту версию, и мы не можем больше ничего с ним сделать
         */
        public boolean isValid() {
            return this == DISCONNECTED || this == CONNECTED;
        }
    }

    /**
     * Слушатель состояние подключения к серверу.
     *
     * <b>connected</b> - текущее состояние подключения к серверу.
     */
    public interface ConnectionListener {
        void connectionChanged(boolean connected);
    }

    /**
     * Registered in the constructor for Wi-Fi and connectivity broadcasts; destroy flushes its
     * stats and unregisters it.
     */
    private final NetworkSourceChangedReceiver receiver;

    /**
     * Создание экземпляра компонента. В конструкторе выполняется инициализация и попытка подключения к серверу.
     * {@link #setDefaultAddressList} назначение списка серверов, {@link #connect} - попытаться переподключиться.
     *
     * @param core - интерфейс для обратных внешних вызовов.
     * @param context - контекст приложения (сервис).
     * @param timer - таймер для управления переподключением к серверу.
     */
    @Inject
    public ClientComponent(IClientCore core, Context context, TimerComponent timer, StateComponent stateComponent) {
        this.core = core;
        this.context = context;
        this.timer = timer;
        this.stateComponent = stateComponent;

        DVApplication application = DVApplication.from(context);
        // Taken from the application object; updateAddressList skips the stored endpoint when this
        // is null.
        clientStorage = application.clientStorage;

        // Backoff parameters come from a JSON config value; when objectFromJson returns null,
        // built-in defaults are used.
        ConnectionCleanerConfig config = Config.CONNECT_CLEANER.objectFromJson(ConnectionCleanerConfig.class);
        if (config == null) {
            config = ConnectionCleanerConfig.getDefault();
        }
        cleaner = new ConnectorCleaner(config.minConnectionSize, config.reconnectsToTimeout, config.maxTimeout, config.reconnectsToMaxTimeout);

        // Client creation failure is fatal: the checked IOException is rethrown unchecked, so the
        // component never exists without a client.
        try {
            client = createClient(new DefaultClientListener(), application.defaultConfig, new ConnectorListener());
        } catch (IOException e) {
            throw new RuntimeException("Can't create client", e);
        }

        // With saved addresses, the first connection starts on the timer with zero delay rather
        // than inside the constructor. setDefaultAddressList must run before connect, because
        // connect does nothing while addressList is null.
        if (Components.getStateComponent().hasSavedAddresses()) {
            timer.schedule(new Runnable() {
                @Override
                public void run() {
                    setDefaultAddressList(stateComponent.getAddresses());
                    connect();
                }
            }, 0L);
        }

        final IntentFilter connectivityFilter = new IntentFilter();
        connectivityFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkSourceChangedReceiver();
        context.registerReceiver(receiver, connectivityFilter);
    }

    /**
     * Создание объекта для работы с клиентом
     */
    @SuppressWarnings("unused")
    public static IClient createClient(IClientListener listener,
                                       DefaultConfig config,
                                       IConnectorListener connectorListener) throws IOException {
        // Each configured resource server becomes a socket address. The port string is parsed with
        // Integer.valueOf, so a non-numeric port throws NumberFormatException out of this method.
        ResourceServersConfig resourceServersConfig= Config.RESOURCE_SERVER_ADDRESSES.objectFromJson(ResourceServersConfig.class);
        int i = 0;
        if(resourceServersConfig!=null) {
            ISocketAddress[] resourceAddresses = new ISocketAddress[resourceServersConfig.resourceServers.size()];
            for (ResourceServersConfig.Address addresss : resourceServersConfig.resourceServers) {
                resourceAddresses[i++] = new SocketAddress(addresss.address, Integer.valueOf(addresss.port));
            }
        }

        IClient client;

        // The client gets the app version name, the given config and listeners, and a logger that
        // forwards transport errors to CrashCollector.
        client = DefaultClientFactory.getInstance().create(AppProfile.VERSION_NAME, config,
                listener, (short) 550, new MyCrashlyticsClientExceptionLogger(), connectorListener, null);

        registerListeners(client);
        return client;
    }

    private static void registerListeners(IClient client) {
        // Сюда надо добавлять листенеры на команды, которые должны быть зарегистрированы всегда
    }

    /**
     * Binds server command ids to their handlers on the current client. Several handlers take
     * collaborators from Components, which must be available when this runs.
     */
    public void registerUserListeners(){
        // добавление слушателей сообщений с сервера.
        client.addCommandListener(9L,   new IncomeMessageListener());
        client.addCommandListener(13L,  new ReloginCommand(true));
        client.addCommandListener(29L,  new LiveListener());
        client.addCommandListener(18L,  new OnlineStateListener());
        client.addCommandListener(72L,  new CanWriteLiveChatCommand());
        client.addCommandListener(73L,  new CanChangePhotoCommand());
        client.addCommandListener(21L,  new BtFromNetListener());
        client.addCommandListener(35L,  new FriendshipStartListener());
        client.addCommandListener(34L,  new FriendshipEndListener());
        client.addCommandListener(110L, new NotificationListener());
        client.addCommandListener(87L,  new ComplaintListener());
        client.addCommandListener(43L,  new DeleteMsgFromLiveListener());
        client.addCommandListener(53L,  new BalanceListener());
        client.addCommandListener(169L, new PayerStatusListener());
        client.addCommandListener(129L, new StickerPurchaseCommand());
        client.addCommandListener(57L,  new SendPresentCommand());
        client.addCommandListener(54L,  new VoteCommand());
        client.addCommandListener(137L, new MediaMessageCommand());
        client.addCommandListener(142L, new ChatEventListener(DVApplication.getContext()));
        client.addCommandListener(174L, new NewPhotoCommand());
        client.addCommandListener(176L, new DeleteAlbumPhotoCommand());
        client.addCommandListener(186L, new WallReaction());
        client.addCommandListener(187L, new WallReactionSelf());
        client.addCommandListener(197L, new MegaChatListener());
        client.addCommandListener(132L, new BuyBadgeCommand());
        client.addCommandListener(157L, new ModerationStatsListener(Components.getModerationComponent()));
        client.addCommandListener(158L, new ModerationSuggestionListener(Components.getModerationComponent()));
        client.addCommandListener(22L,  new EventListener(Components.getUserStorageComponent()));
        client.addCommandListener(77L,  new GuestListener(Components.getGuestsComponent()));
        client.addCommandListener(183L, new GetEventLikeCommand(Components.getUserStorageComponent()));
        client.addCommandListener(172L, new ComplimentPurchaseCommand());
        client.addCommandListener(220L, new NewEventCommentCommand());
        client.addCommandListener(203L, new UploadEventContentCommand());
        client.addCommandListener(32L,  new UpdateProfileCommandListener());
        client.addCommandListener(238L, new VipPurchaseCommand());
        client.addCommandListener(244L, new PhotolinePurchaseCommand());
    }

    /**
     * Removes by command id, so whatever listener is registered under each listed id is dropped.
     */
    public void unregisterUserListeners(){
        // удалить слушателей сообщений с сервера.
        client.removeCommandListener(9L);
        client.removeCommandListener(13L);
        client.removeCommandListener(29L);
        client.removeCommandListener(18L);
        client.removeCommandListener(72L);
        client.removeCommandListener(73L);
        client.removeCommandListener(21L);
        client.removeCommandListener(35L);
        client.removeCommandListener(34L);
        client.removeCommandListener(110L);
        client.removeCommandListener(87L);
        client.removeCommandListener(43L);
        client.removeCommandListener(53L);
        client.removeCommandListener(169L);
        client.removeCommandListener(129L);
        client.removeCommandListener(57L);
        client.removeCommandListener(54L);
        client.removeCommandListener(137L);
        client.removeCommandListener(142L);
        client.removeCommandListener(174L);
        client.removeCommandListener(176L);
        client.removeCommandListener(186L);
        client.removeCommandListener(187L);
        client.removeCommandListener(197L);
        client.removeCommandListener(132L);
        client.removeCommandListener(157L);
        client.removeCommandListener(158L);
        client.removeCommandListener(22L);
        client.removeCommandListener(77L);
        client.removeCommandListener(183L);
        client.removeCommandListener(172L);
        client.removeCommandListener(220L);
        client.removeCommandListener(203L);
    }

    /**
     * Удаление объекта из памяти, очистка соединений с сервером.
     */
    @Override
    public void destroy() {
        // Set first so any connect task still queued on the timer returns without touching the
        // disposed client.
        destroyed = true;
        receiver.flushStats();
        context.unregisterReceiver(receiver);
        client.dispose();
        // Clears the addresses stored by setDefaultAddressList.
        Components.getStateComponent().setAddresses(null);
    }

    /**
     * Получить низкоуровневый интерфейс взаимодействия с сервером. Можно использовать для добавления/удаления подписчиков на пакеты с сервера.
     *
     * @return объект типа {@link IClient}
     */
    public IClient getClient() {
        return client;
    }

    /**
     * Событие которое вызывается обработчиком подключения, когда сервер вернул подтверждение доступа и информацию если изменился endpoint.
     *
     * @param address новый адрес эндпоинта
     */
    private void serverChanged(ISocketAddress address) {
        // updateAddressList later parses the stored string with SocketAddress.valueOf, and the
        // list is rebuilt at once so the next attempt tries it first. This relies on
        // defaultAddressList being set, since the rebuild reads its length.
        clientStorage.set(SYSTEM_KEYSPACE, ADDRESS, address.toString());
        updateAddressList();
    }

    /**
     * Switches relogin off and, if the state is still valid, moves it to the terminal ABORTED_PROD
     * and publishes it; later calls publish nothing.
     */
    public void abortedByProd() {
        stateComponent.setNeedRelogin(false);
        if (connectionState.isValid()) {
            connectionState = ConnectionState.ABORTED_PROD;
            invokeStateListeners();
        }
    }

    /**
     * Установка списка серверов для соединения.
     *
     * @param defaultAddressList адреса и порты серверов в виде объекта {@link ISocketAddress}.
     */
    public void setDefaultAddressList(ISocketAddress[] defaultAddressList) {
        // Rebuilds the working list, then persists the defaults through the state component.
        this.defaultAddressList = defaultAddressList;
        updateAddressList();
        stateComponent.setAddresses(defaultAddressList);
    }

    /**
     * Обновление списка адресов и портов из локального хранилища настроек.
     * <b>SYSTEM_KEYSPACE</b> и <b>ADDRESS</b> - значение параметров для получения настроек.
     */
    private void updateAddressList() {
        // Example: defaults [A, B] and a stored endpoint C give [C, A, B]; with nothing stored,
        // addressList is the defaults array itself. Either way, IPs resolved earlier by
        // resolveAddresses are discarded.
        ISocketAddress address = null;
        if (clientStorage != null) {
            String addr = clientStorage.get(SYSTEM_KEYSPACE, ADDRESS);
            if (!TextUtils.isEmpty(addr)) {
                address = SocketAddress.valueOf(addr);
            }
        }

        if (address == null) {
            addressList = defaultAddressList;
        } else {
            addressList = new ISocketAddress[defaultAddressList.length + 1];
            addressList[0] = address;
            System.arraycopy(defaultAddressList, 0, addressList, 1, defaultAddressList.length);
        }
    }

    /**
     * Расчет текущего сервера для подключения.
     *
     * @return объект ISocketAddress текущего сервера.
     */
    private ISocketAddress getAddressForConnection() {
        // With three addresses, tries 0, 1, 2, 3 pick indexes 0, 1, 2, 0. The list length can
        // change between calls after resolution or a new endpoint, so the index is taken against
        // the current list.
        return addressList[(connectionTries++) % addressList.length];
    }

    /**
     * Установка соединения с сервером. Информация о серверах берется из параметра addressList.
     */
    private void connect() {
        Log.e("Connection", "try connect... ");
        // Если клиент ещё не уничтожен и семафор удалось захватить.
        if (!destroyed && connectionSemaphore.tryAcquire()) {
            try {
                Log.e("Connection", "semaphore acquired... ");
                // Connects only when connector state 0 (logged below as disconnected) is reported
                // and an address list exists; otherwise the permit is just released.
                if ((client.getConnectorState((byte) 0) == 0) && (addressList != null)) {
                    Log.e("Connection", "state is disconnected, call client.connect... ");
                    try {
                        // Hostnames are resolved first; UnknownHostException is an IOException, so
                        // a lookup failure takes the same path as a failed connect.
                        resolveAddresses();
                        client.connect(getAddressForConnection());
                        Log.e("Connection", "client.connect returns successfully");
                    } catch (IOException e) {
                        // Попытаться пересоединится еще раз.
                        CrashCollector.logException(e);
                        Log.e("Connection", "connection error, call reconnect... " + e);
                        // A failed attempt is logged as a zero-length connection, which counts
                        // toward the backoff; reconnect then schedules the next try with the
                        // computed delay.
                        cleaner.logConnectorResult(0);
                        reconnect(false);
                    }
                } else {
                    Log.e("Connection", "??? already connected, release semaphore");
                }
            } finally {
                // Released on every path, so the permit is free again once this attempt returns.
                connectionSemaphore.release();
            }
        }
    }

    /**
     * Each entry without an IP is replaced by one entry per resolved address, keeping its port and
     * the list order; entries with an IP stay. Example: [h:443, X], with h resolving to two
     * addresses, gives [ip1:443, ip2:443, X]. When every entry already has an IP, addressList is
     * left as is. If getAllByName throws, addressList is unchanged.
     */
    private void resolveAddresses() throws UnknownHostException {
        ArrayList adds = new ArrayList();
        boolean oneHasntIp = false;
        ISocketAddress[] addresses = addressList;
        int addressCount = addressList.length;

        for (int addressIndex = 0; addressIndex < addressCount; ++addressIndex) {
            ISocketAddress address = addresses[addressIndex];
            if (address.getIp() != null) {
                adds.add(address);
            } else {
                oneHasntIp = true;
                InetAddress[] addrs = InetAddress.getAllByName(address.getHostname());
                InetAddress[] resolved = addrs;
                int resolvedCount = addrs.length;

                for (int resolvedIndex = 0; resolvedIndex < resolvedCount; ++resolvedIndex) {
                    InetAddress addr = resolved[resolvedIndex];
                    byte[] ip = addr.getAddress();
                    if (ip != null) {
                        adds.add(new SocketAddress(ip, address.getPort()));
                    }
                }
            }
        }

        if (oneHasntIp) {
            addressList = new ISocketAddress[adds.size()];
            adds.toArray(addressList);
        }

    }

    private void disconnect() {
        try {
            // IOException from the client is ignored.
            client.disconnect();
        } catch (IOException e) {
        }

    }

    /**
     * Попытаться переподключиться. Задается таймаут, иначе повторные попытки производятся
     * немедленно в цикле.
     */
    public void reconnect(boolean immediate) {
        Log.e("Connection", "reconnect(" + immediate + ")");
        // Does nothing unless the connector reports state 0, so no extra attempt is queued
        // otherwise. Immediate requests use zero delay; others use the backoff delay from cleaner.
        if(client.getConnectorState((byte) 0) != 0){
            return;
        }

        long timeout = immediate? 0 : cleaner.getConnectionTimeout();
        scheduleConnectTask(timeout);
    }

    private void scheduleConnectTask(long timeout) {
        Log.e("Connection", "scheduleConnectTask(" + timeout + ")");
        // The connect task runs on the timer after timeout; if scheduling throws a
        // RuntimeException, it is dropped and no attempt is queued.
        try {
            timer.schedule(new Runnable() {
                @Override
                public void run() {
                    connect();
                }
            }, timeout);
        } catch (RuntimeException e){
        }
    }

    /**
     * Проверка соединения с сервером
     * @return true если подключено, иначе false
     */
    public boolean isConnected() {
        // Only connector state 2 counts as connected here; every other value returns false.
        return client.getConnectorState((byte) 0) == 2;
    }

    /**
     * Вызов слушателей подключения с указанием текущего состояния подключения.
     */
    private void invokeConnectionListeners() {
        boolean connected = connectionState == ConnectionState.CONNECTED;
        // Listeners run synchronously while holding the list lock, so a slow listener delays
        // registrations from other threads.
        synchronized (listeners) {
            for (ConnectionListener listener : listeners) {
                listener.connectionChanged(connected);
            }
        }
    }

    /**
     * Добавление слушателя для обработки изменения подключения.
     *
     * @param listener объект {@link ConnectionListener}
     */
    public void addConnectionListener(ConnectionListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
            // The new listener receives the current state at once, inside the lock, so it cannot
            // miss a change between registering and its first callback.
            listener.connectionChanged(connectionState == ConnectionState.CONNECTED);
        }
    }

    public Observable<ConnectionState> getConnectionStateObservable() {
        return connectionStateObservable;
    }

    private void invokeStateListeners() {
        connectionStateObservable.onNext(connectionState);
        // Rx subscribers always get the state; the GodEvent is posted on the UI bus only when the
        // activity tracker reports visible UI.
        if (Components.getActivityTracker().isUIVisible()) {
            EventBus.instance.postUI(new GodEvent());
        }
    }

    /**
     * Задать состояние сети.
     *
     * true - присоединиться,
     * false - отсоединиться.
     *
     * @param state состояние сети.
     */
    public void setNetworkState(boolean state) {
        // Runs on the io scheduler, not the caller's thread. true reconnects with zero delay, and
        // false disconnects only when connected. Errors go to RxUtils.LOG_THROWABLE.
        Observable.just(state)
                .subscribeOn(Schedulers.io())
                .subscribe(b -> {
                    if (b) {
                        reconnect(true);
                    } else if (isConnected()) {
                        disconnect();
                    }
                }, RxUtils.LOG_THROWABLE);
    }

    /**
     * Добавить слушатель для обработки команд сервера.
     *
     * @param cmdId    идентификатор команды
     * @param listener обработчик команды
     */
    public void addCommandListener(long cmdId, ICommandListener listener) {
        client.addCommandListener(cmdId, listener);
    }

    /**
     * Удалить слушателя команд с сервера.
     *
     * @param listener обработчик команды
     */
    public void removeCommandListener(ICommandListener listener) {
        // Removes by listener instance, unlike unregisterUserListeners, which removes by command
        // id.
        client.removeCommandListener(listener);
    }

    /**
     * Counts consecutive connections shorter than minConnectionSize and converts that count into a
     * reconnect delay; any connection that lasts long enough resets the count to zero.
     */
    static class ConnectorCleaner {
        private int reconnectsToTimeout;
        private long minConnectionSize;
        private int smallReconnects;
        private long maxTimeout;
        private long reconnectsToMaxTimeout;

        ConnectorCleaner(long minConnectionSize, int reconnectsToTimeout, long maxTimeout, long reconnectsToMaxTimeout) {
            this.reconnectsToTimeout = reconnectsToTimeout;
            this.minConnectionSize = minConnectionSize;
            this.maxTimeout = maxTimeout;
            this.reconnectsToMaxTimeout = reconnectsToMaxTimeout;
        }

        void logConnectorResult(long size){
            Log.e("Connection", "cleaner logConnectorResult(" + size + ")");
            // onDisconnected passes the connected duration in milliseconds, while errors and
            // failed connects pass 0, so failures count as small whenever minConnectionSize is
            // positive.
            if(size < minConnectionSize){
                smallReconnects++;
            } else {
                smallReconnects = 0;
            }
        }

        /**
         * Example with reconnectsToTimeout 3, reconnectsToMaxTimeout 5 and maxTimeout 10000: up to
         * 3 small reconnects give 0, 4 give 10000*1/5 = 2000, 5 give 4000, and 8 or more give
         * 10000.
         */
        long getConnectionTimeout() {
            if(smallReconnects <= reconnectsToTimeout){
                return 0;
            }

            long overTimeout = smallReconnects - reconnectsToTimeout;

            if(overTimeout >= reconnectsToMaxTimeout) {
                return maxTimeout;
            }

            // Reached only when overTimeout, which is at least 1 here, is below
            // reconnectsToMaxTimeout, so the divisor is positive. Multiplying first stops the
            // integer ratio from truncating to 0.
            return maxTimeout*overTimeout/reconnectsToMaxTimeout;
        }
    }

    /**
     * Maps client callbacks onto this component: connection state changes, endpoint changes and
     * errors are handled here, while version, geo and system-user updates are forwarded to core.
     */
    private class DefaultClientListener implements IClientListener {

        @Override
        public void stateChanged(byte state, int oldValue) {
            switch (state) {
                case 0:

                    // When state 0 reports an old value of 0, the login service is marked not
                    // logged in and a backoff reconnect is scheduled.
                    if (oldValue == 0) {
                        Components.getLoginService().setNotLogined();
                        ClientComponent.this.reconnect(false);
                    }
                    if (connectionState.isValid()) {
                        // Old value 2 maps to CONNECTED and anything else to DISCONNECTED, while
                        // aborted states are kept. Boolean listeners are notified either way, and
                        // they see false while the state is aborted.
                        connectionState = oldValue == 2 ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
                        invokeStateListeners();
                    }
                    invokeConnectionListeners();
                    break;
                case 1:
                    // Подгрузить сетевые пакеты локализации
                    if (oldValue == 2) {
                        L10n.getLocalization().updateNetBundles(getClient(), ALL_NET_L10N_PACKS);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void commandReceived(Long id, Object[] args) {

        }

        @Override
        public void timeout() {

        }

        @Override
        public void serverChanged(ISocketAddress address) {
            ClientComponent.this.serverChanged(address);
        }

        @Override
        public void versionUpdate(String appCode) {
            core.versionUpdate(appCode);
        }

        @Override
        public void errorOccurred(Throwable error) {
            Log.e("ClientComponent", "IClientListener.errorOccurred", error);
            // A ServerAbortException disables relogin and moves a valid state to the terminal
            // ABORTED_CONNECTOR; any other error triggers a disconnect whose exceptions are
            // ignored.
            if (error instanceof ServerAbortException) {
                stateComponent.setNeedRelogin(false);
                if (connectionState.isValid()) {
                    connectionState = ConnectionState.ABORTED_CONNECTOR;
                    invokeStateListeners();
                }
            } else {
                try {
                    getClient().disconnect();
                } catch(Exception e){
                }
            }
        }

        @Override
        public void onGeoDetect(String sCountry, String sRegion, Long iCity) {
            core.onGeoDetect(sCountry, sRegion, iCity);
        }

        @Override
        public void systemUserUpdate(Long id) {
            core.systemUserUpdate(id);
        }

    }

    /**
     * Feeds connection durations into the backoff, returns the connection permit and schedules the
     * next attempt with the backoff delay.
     */
    private class ConnectorListener implements IConnectorListener {
        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnected(long connectedDurationMillis) {
            cleaner.logConnectorResult(connectedDurationMillis);
            connectionSemaphore.release();
            reconnect(false);
        }

        @Override
        public void onError() {
            // An error counts as a zero-length connection.
            cleaner.logConnectorResult(0);
            connectionSemaphore.release();
            reconnect(false);
        }
    }

    /**
     * Sends transport error logging to CrashCollector; text messages are wrapped in an
     * IllegalStateException so they take the same path.
     */
    private static class MyCrashlyticsClientExceptionLogger implements IExceptionLogger {

        @Override
        public void log(Throwable error) {
            CrashCollector.logException(error);
        }

        @Override
        public void log(String message) {
            log(new IllegalStateException(message));
        }
    }
}
