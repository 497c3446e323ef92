package drug.vokrug.dagger;

import com.lannetia.ads.di.InnerAdsNetworkDataSourceDecoratorModule;

import java.util.Objects;

import drug.vokrug.messaging.dagger.MessagingNetworkModule;
import drug.vokrug.notifications.applifecycle.AppLifeCycleModule;
import drug.vokrug.video.dagger.VideoStreamCompetitionDataSourceDecoratorModule;

public final class DaggerNetworkComponent {
  private DaggerNetworkComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private ClientRxNetworkModule clientRxNetworkModule;

    private UtilsNetworkModule utilsNetworkModule;

    private AppLifeCycleModule appLifeCycleModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * networkModule, utilsNetworkModule and appLifeCycleModule default to new instances, while
     * clientRxNetworkModule and coreComponent must be set. A default is written into the builder
     * even when a later check fails, and a repeated build() reuses it.
     */
    public NetworkComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // required module must have been set
      dagger.internal.Preconditions.checkBuilderRequirement(clientRxNetworkModule, ClientRxNetworkModule.class);
      if (utilsNetworkModule == null) {
        this.utilsNetworkModule = new UtilsNetworkModule();
      }
      if (appLifeCycleModule == null) {
        this.appLifeCycleModule = new AppLifeCycleModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new GiftsPagerContent(networkModule, clientRxNetworkModule, utilsNetworkModule, appLifeCycleModule, coreComponent);
    }

    /**
     * The argument is null-checked and then discarded, so passing a module here has no effect on
     * the built component.
     */
    @Deprecated
    public Builder messagingNetworkModule(MessagingNetworkModule messagingNetworkModule) {
      Objects.requireNonNull(messagingNetworkModule);
      return this;
    }

    /**
     * As with messagingNetworkModule, the module is only checked for null and is never stored.
     */
    @Deprecated
    public Builder innerAdsNetworkDataSourceDecoratorModule(
        InnerAdsNetworkDataSourceDecoratorModule innerAdsNetworkDataSourceDecoratorModule) {
      Objects.requireNonNull(innerAdsNetworkDataSourceDecoratorModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Objects.requireNonNull(coreComponent);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Objects.requireNonNull(networkModule);
      return this;
    }

    /**
     * As with messagingNetworkModule, the module is only checked for null and is never stored.
     */
    @Deprecated
    public Builder videoStreamCompetitionDataSourceDecoratorModule(
        VideoStreamCompetitionDataSourceDecoratorModule videoStreamCompetitionDataSourceDecoratorModule) {
      Objects.requireNonNull(videoStreamCompetitionDataSourceDecoratorModule);
      return this;
    }

    public Builder clientRxNetworkModule(ClientRxNetworkModule clientRxNetworkModule) {
      this.clientRxNetworkModule = Objects.requireNonNull(clientRxNetworkModule);
      return this;
    }

    public Builder utilsNetworkModule(UtilsNetworkModule utilsNetworkModule) {
      this.utilsNetworkModule = Objects.requireNonNull(utilsNetworkModule);
      return this;
    }

    public Builder appLifeCycleModule(AppLifeCycleModule appLifeCycleModule) {
      this.appLifeCycleModule = Objects.requireNonNull(appLifeCycleModule);
      return this;
    }
  }
}
