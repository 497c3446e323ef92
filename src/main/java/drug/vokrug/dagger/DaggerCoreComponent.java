package drug.vokrug.dagger;

import com.lannetia.core.di.CoreServiceModule;

import java.util.Objects;

import drug.vokrug.location.di.LocationModule;
import drug.vokrug.system.component.notification.notifications.dagger.NotificationsModule;

/**
 * Cannot be instantiated; components come only from builder().
 */
public final class DaggerCoreComponent {
  private DaggerCoreComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CoreModule coreModule;

    private ClientRxAppModule clientRxAppModule;

    private UtilsAppModule utilsAppModule;

    private NotificationsModule notificationsModule;

    private LocationModule locationModule;

    private CoreServiceModule coreServiceModule;

    private Builder() {
    }

    /**
     * Only coreModule is mandatory, and each of the other five falls back to a new no-arg
     * instance. Defaults are stored in the builder, so a second build() reuses those same module
     * instances.
     */
    public CoreComponent build() {
      // required module must have been set
      dagger.internal.Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
      if (clientRxAppModule == null) {
        this.clientRxAppModule = new ClientRxAppModule();
      }
      if (utilsAppModule == null) {
        this.utilsAppModule = new UtilsAppModule();
      }
      if (notificationsModule == null) {
        this.notificationsModule = new NotificationsModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (coreServiceModule == null) {
        this.coreServiceModule = new CoreServiceModule();
      }
      return new BindingAnimatorListener(coreModule, clientRxAppModule, utilsAppModule, notificationsModule, locationModule, coreServiceModule);
    }

    public Builder coreServiceModule(CoreServiceModule coreServiceModule) {
      // Setters reject null, so a module stays unset only if its setter is never called. A
      // repeated call replaces the earlier value.
      this.coreServiceModule = Objects.requireNonNull(coreServiceModule);
      return this;
    }

    public Builder clientRxAppModule(ClientRxAppModule clientRxAppModule) {
      this.clientRxAppModule = Objects.requireNonNull(clientRxAppModule);
      return this;
    }

    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Objects.requireNonNull(coreModule);
      return this;
    }

    public Builder utilsAppModule(UtilsAppModule utilsAppModule) {
      this.utilsAppModule = Objects.requireNonNull(utilsAppModule);
      return this;
    }

    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Objects.requireNonNull(locationModule);
      return this;
    }

    public Builder notificationsModule(NotificationsModule notificationsModule) {
      this.notificationsModule = Objects.requireNonNull(notificationsModule);
      return this;
    }
  }
}
