package drug.vokrug.l10n;

import di.ZoomConfig;

import drug.vokrug.dagger.NetworkComponent;

import java.util.Objects;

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

    /**
     * Must be called before build(). A null value is rejected at once with NullPointerException.
     */
    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Objects.requireNonNull(networkComponent);
      return this;
    }

    public L10nComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      return new ZoomConfig(networkComponent, 19);
    }
  }
}
