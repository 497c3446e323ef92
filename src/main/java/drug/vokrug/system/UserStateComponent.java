package drug.vokrug.system;

import drug.vokrug.system.component.AppStateComponent;

/**
 * The session flags that the screens check: a restart is pending, or the user has logged out.
 * A screen that sees either one finishes (UpdateableActivity.checkClientState). LoginService
 * clears both when a log-in completes.
 */
public class UserStateComponent {

    private final AppStateComponent stateComponent;

    /**
     * Set when the app is to be restarted (a language or setting change).
     */
    public boolean restart;

    private boolean logout;

    public UserStateComponent(AppStateComponent stateComponent) {
        this.stateComponent = stateComponent;
    }

    public boolean isLogout() {
        return logout;
    }

    public void setLogout(boolean logout) {
        this.logout = logout;
    }

    /**
     * A restart after which the session is logged in again: the relogin flag is kept in the app
     * state.
     */
    public void setRestartWithLogin(boolean restartWithLogin) {
        // Both flags take the same value. False also clears the app's relogin flag, so
        // LoginService will not log in again on a reconnect.
        restart = restartWithLogin;
        stateComponent.setNeedRelogin(restartWithLogin);
    }
}
