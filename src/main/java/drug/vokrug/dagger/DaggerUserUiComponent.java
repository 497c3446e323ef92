package drug.vokrug.dagger;

import java.util.Objects;

public final class DaggerUserUiComponent {
  private DaggerUserUiComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private UserComponent userComponent;

    private Builder() {
    }

    /**
     * Each call wraps the same userComponent in a new UserUiComponentImpl; userComponent is the
     * only input and is required.
     */
    public UserUiComponent build() {
      // required component must have been set
      dagger.internal.Preconditions.checkBuilderRequirement(userComponent, UserComponent.class);
      return new UserUiComponentImpl(userComponent);
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Objects.requireNonNull(userComponent);
      return this;
    }
  }
}
