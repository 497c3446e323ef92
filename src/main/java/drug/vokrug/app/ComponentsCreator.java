/*
 * Creates and tears down the three graphs that Components holds, in the order their dependencies
 * require. The core graph is built first. The network graph is built on the core graph, before
 * legacy services start, and the user graph is built on the network graph. Every method is
 * synchronized on this instance, so creation and teardown through one creator do not interleave.
 */
package drug.vokrug.app;

import drug.vokrug.dagger.CoreModule;
import drug.vokrug.dagger.DaggerCoreComponent;
import drug.vokrug.dagger.DaggerNetworkComponent;
import drug.vokrug.dagger.DaggerUserComponent;
import drug.vokrug.dagger.UserModule;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.ClientCore;

import java.util.concurrent.locks.ReadWriteLock;

class ComponentsCreator {

    synchronized void createDaggerCoreComponent(DVApplication application) {
        Components.coreComponent = DaggerCoreComponent.builder()
                .coreModule(new CoreModule(application))
                .build();
        final ClientCore clientCore = Components.coreComponent.getClientCore();
        //Для всех сервисов, основанных на старых фреймворках
        createDaggerNetworkComponent();
        // Legacy services start only after the network graph exists.
        clientCore.initLegacyServices();

        // The return value is discarded; the call only obtains the tracker from the core graph.
        Components.coreComponent.getActivityTracker();
    }

    synchronized void createDaggerNetworkComponent() {
        if (Components.networkComponent != null) return;
        Components.networkComponent = DaggerNetworkComponent.builder()
                .coreComponent(Components.coreComponent)
                .build();
    }

    synchronized void createDaggerUserComponent(ReadWriteLock lock, CurrentUserInfo currentUser) {
        // If a user graph already exists, the call returns, so repeated logins keep the first
        // graph.
        if (Components.userComponent != null) return;

        createDaggerNetworkComponent();

        Components.userComponent = DaggerUserComponent.builder()
                .userModule(new UserModule(lock, currentUser))
                .networkComponent(Components.networkComponent)
                .build();


        // Listeners are registered only after the user graph is assigned. The service component is
        // then fetched, and its result discarded.
        Components.getClientComponent().registerUserListeners();
        Components.userComponent.getServiceComponent();
    }

    synchronized void dropCurrentNetworkComponent() {
        // The user graph depends on the network graph, so it is dropped first.
        dropCurrentUserComponent();
        Components.dropNetworkComponent();
    }

    synchronized void dropCurrentUserComponent() {
        try {
            Components.getClientComponent().unregisterUserListeners();
            // Resets the state component's user to the values -1L, empty name and null.
            Components.getStateComponent().setUser(-1L, "", null);
            Components.getLoginService().onLogout();
        } finally {
            // The finally block drops the user graph even if unregistering, resetting state or
            // logging out throws.
            Components.dropUserComponent();
        }
    }
}
