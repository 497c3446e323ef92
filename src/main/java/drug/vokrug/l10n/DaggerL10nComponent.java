/*
 * Assembles the localization component. The builder takes a required NetworkComponent, and build
 * returns a component whose Localization is created on the first getLocalizationImpl call and then
 * reused.
 */
package drug.vokrug.l10n;

import dagger.internal.DoubleCheck;

import drug.vokrug.dagger.NetworkComponent;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerL10nComponent {
  private DaggerL10nComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NetworkComponent networkComponent;

    private Builder() {
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      // requireNonNull rejects null immediately, and checkBuilderRequirement in build catches a
      // builder whose networkComponent was never set.
      this.networkComponent = Objects.requireNonNull(networkComponent);
      return this;
    }

    public L10nComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      return new L10nComponentImpl(networkComponent);
    }
  }

  /**
   * The component: one Localization for its L10nScope, built from the network component's
   * context, server data source and client component.
   */
  private static final class L10nComponentImpl implements L10nComponent {
    private final Provider<Localization> localizationProvider;

    private L10nComponentImpl(final NetworkComponent networkComponent) {
      // DoubleCheck caches the first Localization, and the method references defer reading the
      // network component's objects until that first call.
      this.localizationProvider = DoubleCheck.provider(Localization_Factory.create(
          networkComponent::getContext, networkComponent::getIServerDataSource, networkComponent::getClientComponent));
    }

    @Override
    public Localization getLocalizationImpl() {
      return localizationProvider.get();
    }
  }
}
