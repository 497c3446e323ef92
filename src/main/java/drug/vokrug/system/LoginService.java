package drug.vokrug.system;

import android.content.Context;

import com.lannetia.auth.data.PhoneChangeRepository;
import com.lannetia.onboarding.data.IOnboardingServerDataSource;
import com.lannetia.statistics.domain.IAppsFlyerRepository;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import drug.vokrug.IRegionUseCases;
import drug.vokrug.annotations.NetworkScope;
import drug.vokrug.auth.domain.AuthState;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.domain.LoginInfo;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.ComponentsCreator;
import drug.vokrug.dagger.IDestroyable;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.login.LoginProcessState;
import drug.vokrug.messaging.chat.domain.ISupportUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.command.GetSettingsCommand;
import drug.vokrug.system.command.LogoutCommand;
import drug.vokrug.system.component.AppStateComponent;
import drug.vokrug.system.component.badges.BadgesComponent;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * The session's log-in. A log-in goes through the auth use cases to the server; when the server
 * accepts it (the auth use cases publish the LoginInfo), the current user is made, the
 * credentials are kept, the user graphs are built (ComponentsCreator.createDaggerUserComponent)
 * and the listeners hear of it. When the connection comes back after a drop, the session logs in
 * again with the same credentials (LoginState.RELOGIN). A log-out tells the server and drops the
 * user graphs.
 */
@NetworkScope
public class LoginService implements ILoginService, IDestroyable {

    private final Context context;
    private final AppStateComponent stateComponent;
    private final UserStateComponent userStateComponent;
    private final BadgesComponent badgesComponent;
    private final AuthStorage authStorage;
    private final MetaTracker metaTracker;
    private final IPrefsUseCases prefsUseCases;
    private final IHardwareInfoUseCases hardwareInfoUseCases;
    private final IDateTimeUseCases timeUseCases;
    private final IThemesUseCases themesUseCases;
    private final IAuthUseCases authUseCases;
    private final IDeviceInfoUseCases deviceInfoUseCases;
    private final IAuthStatUseCase authStatUseCase;
    private final IConfigUseCases configUseCases;
    private final ISupportUseCases supportUseCases;
    private final ILocationUseCases locationUseCases;
    private final IAppsFlyerRepository appsFlyerRepository;
    private final IOnboardingServerDataSource onboardingServerDataSource;
    private final ClientComponent clientComponent;
    private final IRegionUseCases regionUseCases;
    private final PhoneChangeRepository phoneChangeRepository;

    /**
     * Guards the current user's data; handed to the user graph with the current user.
     */
    private final ReadWriteLock dataChangeLock = new ReentrantReadWriteLock();

    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * A copy-on-write list lets a listener add or remove listeners while onLoginAccepted loops
     * over them; the loop sees a snapshot.
     */
    private final List<Runnable> onLoginCompleteListeners = new CopyOnWriteArrayList<>();

    /**
     * This starts at false, so a new subscriber gets the current logged-in state at once.
     */
    private final BehaviorProcessor<Boolean> loggedInFlow = BehaviorProcessor.createDefault(false);
    private final BehaviorProcessor<LoginProcessState> loginProcessState =
            BehaviorProcessor.createDefault(new LoginProcessState(LoginProcessState.State.READY_TO_REQUEST, null));
    /**
     * LOGIN, RELOGIN and LOG_OUT go only to current subscribers; a later subscriber misses the
     * earlier events.
     */
    private final PublishProcessor<LoginState> loginState = PublishProcessor.create();

    /**
     * Both flags are read outside the synchronized blocks, so they are volatile.
     */
    private volatile boolean loggedIn;
    private volatile boolean loginInProgress;

    /**
     * The log-in under way: its credentials, listener and type. Null between log-ins.
     */
    private AuthCredentials pendingCredentials;
    /**
     * The three pending fields are guarded by this. They are read and cleared together, so only
     * one outcome reaches the listener.
     */
    private ILoginListener pendingListener;
    private AuthType pendingAuthType;

    /**
     * The credentials of the session, used to log in again after a reconnect.
     */
    private AuthCredentials sessionCredentials;

    public LoginService(Context context, AppStateComponent stateComponent,
            UserStateComponent userStateComponent, BadgesComponent badgesComponent,
            AuthStorage authStorage, MetaTracker metaTracker, IPrefsUseCases prefsUseCases,
            IHardwareInfoUseCases hardwareInfoUseCases, IDateTimeUseCases timeUseCases,
            IThemesUseCases themesUseCases, IAuthUseCases authUseCases,
            IDeviceInfoUseCases deviceInfoUseCases, IAuthStatUseCase authStatUseCase,
            IConfigUseCases configUseCases, ISupportUseCases supportUseCases,
            ILocationUseCases locationUseCases, IAppsFlyerRepository appsFlyerRepository,
            IOnboardingServerDataSource onboardingServerDataSource, ClientComponent clientComponent,
            IRegionUseCases regionUseCases, PhoneChangeRepository phoneChangeRepository) {
        this.context = context;
        this.stateComponent = stateComponent;
        this.userStateComponent = userStateComponent;
        this.badgesComponent = badgesComponent;
        this.authStorage = authStorage;
        this.metaTracker = metaTracker;
        this.prefsUseCases = prefsUseCases;
        this.hardwareInfoUseCases = hardwareInfoUseCases;
        this.timeUseCases = timeUseCases;
        this.themesUseCases = themesUseCases;
        this.authUseCases = authUseCases;
        this.deviceInfoUseCases = deviceInfoUseCases;
        this.authStatUseCase = authStatUseCase;
        this.configUseCases = configUseCases;
        this.supportUseCases = supportUseCases;
        this.locationUseCases = locationUseCases;
        this.appsFlyerRepository = appsFlyerRepository;
        this.onboardingServerDataSource = onboardingServerDataSource;
        this.clientComponent = clientComponent;
        this.regionUseCases = regionUseCases;
        this.phoneChangeRepository = phoneChangeRepository;

        // The auth use cases publish the LoginInfo of each log-in the server accepts.
        subscriptions.add(authUseCases.getLoginInfoFlow()
                .subscribe(this::onLoginAccepted, CrashCollector::logException));
        // Their auth state tells the log-ins that fail.
        subscriptions.add(authUseCases.getAuthState()
                .subscribe(this::onAuthState, CrashCollector::logException));
        // A dropped connection ends the server session; a new one logs in again.
        subscriptions.add(((Flowable<?>) clientComponent.getConnectionStateObservable())
                .subscribe(this::onConnectionState, CrashCollector::logException));
    }

    /**
     * Logs in with the credentials; the listener hears the outcome once. statSource names where
     * the log-in was started from.
     */
    public void login(AuthCredentials credentials, ILoginListener listener, String statSource, AuthType authType) {
        // A new log-in replaces a pending one. The earlier listener is dropped and hears no
        // outcome.
        synchronized (this) {
            pendingCredentials = credentials;
            pendingListener = listener;
            pendingAuthType = authType;
            loginInProgress = true;
        }
        loginProcessState.onNext(new LoginProcessState(LoginProcessState.State.REQUESTING, null));
        // Errors of the request itself are swallowed. The outcome arrives through the LoginInfo
        // flow or the auth state, and destroy disposes the request.
        subscriptions.add(authUseCases.login(credentials.type, credentials.createLoginParams())
                .onErrorComplete()
                .subscribe());
    }

    public boolean isLoginInProgress() {
        return loginInProgress;
    }

    public boolean isLogined() {
        return loggedIn;
    }

    public boolean getLoggedIn() {
        return loggedIn;
    }

    /**
     * The listener runs on each completed log-in until it is removed.
     */
    public void addOnLoginCompleteListener(Runnable listener) {
        onLoginCompleteListeners.add(listener);
    }

    public void removeOnLoginCompleteListener(Runnable listener) {
        onLoginCompleteListeners.remove(listener);
    }

    @Override
    public Flowable<Boolean> getLoggedInFlow() {
        return loggedInFlow;
    }

    @Override
    public Flowable<LoginProcessState> getLoginProcessState() {
        return loginProcessState;
    }

    @Override
    public Flowable<LoginState> getLoginState() {
        return loginState;
    }

    /**
     * Ends the session: the server is told, the saved session is not logged in again, and the
     * user graphs are dropped (which calls onLogout).
     */
    @Override
    public void logout() {
        // The server is told only when the session is logged in.
        if (loggedIn) {
            new LogoutCommand().send();
        }
        // With the relogin flag cleared, a reconnect does not log the old session back in.
        stateComponent.setNeedRelogin(false);
        ComponentsCreator.getInstance().dropCurrentUserComponent();
        loginState.onNext(LoginState.LOG_OUT);
    }

    /**
     * Called when the user graphs are dropped.
     */
    public void onLogout() {
        synchronized (this) {
            sessionCredentials = null;
            pendingCredentials = null;
            pendingListener = null;
            pendingAuthType = null;
        }
        setLoggedIn(false);
        loginInProgress = false;
        loginProcessState.onNext(new LoginProcessState(LoginProcessState.State.READY_TO_REQUEST, null));
    }

    @Override
    public void destroy() {
        subscriptions.dispose();
        onLoginCompleteListeners.clear();
    }

    private void setLoggedIn(boolean value) {
        loggedIn = value;
        loggedInFlow.onNext(value);
    }

    private void onLoginAccepted(LoginInfo loginInfo) {
        AuthCredentials credentials;
        ILoginListener listener;
        AuthType authType;
        synchronized (this) {
            // With no log-in pending, an accepted LoginInfo reuses the session's credentials.
            credentials = pendingCredentials != null ? pendingCredentials : sessionCredentials;
            listener = pendingListener;
            authType = pendingAuthType;
            pendingCredentials = null;
            pendingListener = null;
            pendingAuthType = null;
        }
        // With neither pending nor session credentials, for example after onLogout, the LoginInfo
        // is ignored.
        if (credentials == null) {
            return;
        }
        // An existing user graph means the session was logged in before: this is a relogin.
        boolean relogin = drug.vokrug.dagger.Components.getUserComponent() != null;
        try {
            CurrentUserInfo currentUser = UserInfoFactory.getInstance().createCurrentUser(
                    loginInfo.getUserData(), dataChangeLock, loginInfo.getCountry(),
                    loginInfo.getLoginCount(), stateComponent);
            // the A/B test groups the user is in, as the log-in answer lists them (the offerwall's, the casino's ...)
            currentUser.setActiveAbTests(loginInfo.getAbTests());
            stateComponent.setUser(currentUser.getId(), currentUser.getRegionId(), currentUser);
            // The shift is server time minus local time. For example, a server time of 1000500
            // against a local 1000000 gives +500 ms.
            stateComponent.setServerTimeShift(loginInfo.getServerTime() - System.currentTimeMillis());
            // A non-null result replaces the credentials that were used. Null keeps them.
            AuthCredentials kept = credentials.handleSuccessAuthAttempt(authStorage, currentUser, context, loginInfo.getAuthRelatedData());
            synchronized (this) {
                sessionCredentials = kept != null ? kept : credentials;
            }
            // the profile's password and phone changes read the user's credentials from it
            currentUser.setAuthInfo(kept != null ? kept : credentials);
            // Setting the flag makes a later reconnect log in again with sessionCredentials.
            stateComponent.setNeedRelogin(true);
            userStateComponent.setLogout(false);
            userStateComponent.restart = false;
            // The user graph is built with the same lock the current user was made with, after
            // setUser and before the Components lookups below.
            ComponentsCreator.getInstance().createDaggerUserComponent(dataChangeLock, currentUser);
            // the user's balance, as the log-in answer carries it, and the paid services with their prices, which the
            // billing reads (Billing.createUserSpecificServices asked for them in the old user storage, which nothing builds)
            drug.vokrug.dagger.Components.getBalanceRepository().storeBalance(loginInfo.getBalance());
            // the account's capabilities, as the log-in answer carries them (withdrawal, loyalty ...)
            if (loginInfo.getOrderedUserCapabilities() != null) {
                drug.vokrug.dagger.Components.getAccountUseCases().setupCapabilitiesValues(loginInfo.getOrderedUserCapabilities());
            }
            drug.vokrug.dagger.Components.getNetworkComponent().getPaidServiceRepository().requestServices();
            // the settings the server keeps for the user, the pinned chats among them (no ids: all)
            new GetSettingsCommand(new Integer[0], context).send();
        } catch (RuntimeException e) {
            // Any RuntimeException in the setup reports the log-in as incorrect data. loggedIn
            // stays false, and the steps done before the failure stay as they are.
            CrashCollector.logException(e);
            loginInProgress = false;
            loginProcessState.onNext(new LoginProcessState(LoginProcessState.State.INCORRECT, null));
            if (listener != null) {
                listener.onIncorrectData(authType);
            }
            return;
        }
        // On success the order is the loggedIn flag, COMPLETE, the LOGIN or RELOGIN event, the
        // pending listener, then the added listeners.
        loginInProgress = false;
        setLoggedIn(true);
        loginProcessState.onNext(new LoginProcessState(LoginProcessState.State.COMPLETE, null));
        loginState.onNext(relogin ? LoginState.RELOGIN : LoginState.LOGIN);
        if (listener != null) {
            // The second argument is true for the account's first log-in, a login count of 0 or 1.
            listener.onLoginComplete(false, loginInfo.getLoginCount() <= 1, false);
        }
        for (Runnable onLoginComplete : onLoginCompleteListeners) {
            onLoginComplete.run();
        }
    }

    /**
     * Ends the pending log-in on the auth states that report a failure.
     */
    private void onAuthState(AuthState state) {
        // Timeouts and server errors are reported as a timeout, and the listed refusals as
        // incorrect data. Every other state is ignored.
        boolean timeout;
        switch (state) {
            case LOGIN_ERROR_TIMEOUT:
            case LOGIN_SERVER_ERROR:
                timeout = true;
                break;
            case LOGIN_ERROR_WRONG_CREDENTIALS:
            case LOGIN_ERROR_AGE_RESTRICTION:
            case LOGIN_ERROR_NEED_VERIFICATION_VIA_SMS:
            case LOGIN_ERROR_NEED_VERIFICATION_VIA_PRIROVEL_CALL_PIN:
                timeout = false;
                break;
            default:
                return;
        }
        ILoginListener listener;
        AuthType authType;
        synchronized (this) {
            // With no log-in pending, a failure state reaches no listener and changes nothing.
            if (pendingCredentials == null) {
                return;
            }
            listener = pendingListener;
            authType = pendingAuthType;
            pendingCredentials = null;
            pendingListener = null;
            pendingAuthType = null;
        }
        loginInProgress = false;
        loginProcessState.onNext(new LoginProcessState(
                timeout ? LoginProcessState.State.TIMEOUT : LoginProcessState.State.INCORRECT, null));
        if (listener != null) {
            if (timeout) {
                listener.onServerTimeout();
            } else {
                listener.onIncorrectData(authType);
            }
        }
    }

    /**
     * The server session ends with the connection. When it is back and the session is to be kept
     * (the relogin flag, cleared by a log-out or an abort), it logs in again.
     */
    private void onConnectionState(Object state) {
        if (state == ClientComponent.ConnectionState.CONNECTED) {
            AuthCredentials credentials;
            synchronized (this) {
                credentials = sessionCredentials;
            }
            // A reconnect logs in again only if there are session credentials, no log-in is
            // running and the relogin flag is still set.
            if (credentials != null && !loginInProgress && stateComponent.getNeedRelogin()) {
                synchronized (this) {
                    pendingCredentials = credentials;
                    pendingListener = null;
                    // A reconnect log-in has no listener and counts as AuthType.OTHER.
                    pendingAuthType = AuthType.OTHER;
                    loginInProgress = true;
                }
                loginProcessState.onNext(new LoginProcessState(LoginProcessState.State.REQUESTING, null));
                subscriptions.add(authUseCases.login(credentials.type, credentials.createLoginParams())
                        .onErrorComplete()
                        .subscribe());
            }
        } else if (loggedIn) {
            // Any state other than CONNECTED logs the session out locally. sessionCredentials are
            // kept for the next CONNECTED.
            setLoggedIn(false);
        }
    }
}
