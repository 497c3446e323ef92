package drug.vokrug.dagger;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;
import com.lannetia.auth.social.presentation.GoogleAuthNavigator;
import com.lannetia.auth.social.presentation.HuaweiAuthNavigator;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import drug.vokrug.activity.auth.AuthActivity;
import drug.vokrug.activity.auth.AuthActivity_MembersInjector;
import drug.vokrug.auth.presentation.SocialAuthNavigator;

/**
 * Component for the auth screen that takes every dependency from a NetworkComponent; nothing is
 * cached, so each accessor builds or fetches anew.
 */
public final class DaggerAuthUIComponent implements AuthUIComponent {
  private NetworkComponent networkComponent;

  private DaggerAuthUIComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    // All four maps are empty, so this injector has no fragment bindings and fragments under
    // AuthActivity cannot be injected through it.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
  }

  private GoogleAuthNavigator getGoogleAuthNavigator() {
    // A null from the network component fails fast here rather than inside the navigator.
    return new GoogleAuthNavigator(Preconditions.checkNotNull(networkComponent.getIConfigUseCases(), "Cannot return null from a non-@Nullable component method"));
  }

  private HuaweiAuthNavigator getHuaweiAuthNavigator() {
    return new HuaweiAuthNavigator(Preconditions.checkNotNull(networkComponent.getIConfigUseCases(), "Cannot return null from a non-@Nullable component method"));
  }

  private SocialAuthNavigator getSocialAuthNavigator() {
    // Builds new Google and Huawei navigators on each call; config use cases are fetched once for
    // this navigator and once more inside each child.
    return new SocialAuthNavigator(Preconditions.checkNotNull(networkComponent.getIConfigUseCases(), "Cannot return null from a non-@Nullable component method"), getGoogleAuthNavigator(), getHuaweiAuthNavigator(), Preconditions.checkNotNull(networkComponent.getYandexAuthNavigator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(networkComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    // The builder has already rejected a missing network component, so this field is never null
    // afterwards.
    this.networkComponent = builder.networkComponent;
  }

  @Override
  public void inject(AuthActivity activity) {
    injectAuthActivity(activity);
  }

  private AuthActivity injectAuthActivity(AuthActivity instance) {
    // A new, empty fragment injector is made per inject call rather than shared.
    AuthActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    AuthActivity_MembersInjector.injectAuthUseCases(instance, Preconditions.checkNotNull(networkComponent.getAuthUseCases(), "Cannot return null from a non-@Nullable component method"));
    AuthActivity_MembersInjector.injectConfigUseCases(instance, Preconditions.checkNotNull(networkComponent.getIConfigUseCases(), "Cannot return null from a non-@Nullable component method"));
    AuthActivity_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(networkComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
    AuthActivity_MembersInjector.injectAuthNavigator(instance, Preconditions.checkNotNull(networkComponent.getAuthNavigator(), "Cannot return null from a non-@Nullable component method"));
    // The social navigator and its children are created fresh per injection, so two activities
    // never share them.
    AuthActivity_MembersInjector.injectSocialAuthNavigator(instance, getSocialAuthNavigator());
    return instance;
  }

  public static final class Builder {
    private NetworkComponent networkComponent;

    private Builder() {
    }

    public AuthUIComponent build() {
      // Fails at build time rather than at first use if the network component was never supplied.
      if (networkComponent == null) {
        throw new IllegalStateException(NetworkComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuthUIComponent(this);
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      // Null is rejected immediately, so build never sees a null set explicitly.
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }
  }
}
