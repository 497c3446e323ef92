package drug.vokrug.dagger.activity;

import dagger.internal.Preconditions;
import di.AuthComponentImpl;

import drug.vokrug.dagger.NetworkComponent;

public final class DaggerAuthComponent {
  private DaggerAuthComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NetworkComponent networkComponent;

    private Builder() {
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      // Fails fast with a NullPointerException on a null component
      networkComponent.getClass();
      this.networkComponent = networkComponent;
      return this;
    }

    public AuthComponent build() {
      // Rejects a build before networkComponent(...) has been set, since that component is the
      // only one handed to AuthComponentImpl.
      Preconditions.checkNotNull(networkComponent, NetworkComponent.class);
      return new AuthComponentImpl(networkComponent);
    }
  }
}
