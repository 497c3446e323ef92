/*
 * Builds the dependency graph for the auth and change-phone activities, with every outside
 * dependency drawn from a NetworkComponent. The Builder must receive that component before
 * build(), which then constructs the implementation. The implementation wraps the network
 * component's getters in providers that re-check for null on each get(), and layers navigator and
 * use-case factories on top of them. Injecting an AuthActivity fills its fields in a fixed
 * sequence. A ChangePhoneActivity receives all of those same members first, then its change-phone
 * use cases through a setter.
 */
package drug.vokrug.dagger.activity;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;
import com.lannetia.auth.domain.ChangePhoneUseCasesImpl_Factory;
import com.lannetia.auth.presentation.AuthNavigatorImpl_Factory;
import com.lannetia.auth.social.GoogleAuthNavigator_Factory;
import com.lannetia.auth.social.presentation.IMobileServiceAuthNavigator;
import com.lannetia.auth.social.presentation.YandexAuthNavigator_Factory;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.activity.auth.AuthActivity;
import drug.vokrug.activity.auth.AuthActivity_MembersInjector;
import drug.vokrug.activity.auth.ChangePhoneActivity;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.domain.IChangePhoneUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.auth.presentation.SocialAuthNavigator;
import drug.vokrug.auth.presentation.SocialAuthNavigator_Factory;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.dagger.NetworkComponent;
import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.sms.domain.ISmsRetrieverUseCases;
import drug.vokrug.stats.IAuthStatUseCase;

import com.lannetia.auth.data.PhoneChangeRepository;

import javax.inject.Provider;

public final class DaggerAuthComponent {
  private DaggerAuthComponent() {
  }

  /**
   * Each call returns a fresh Builder with no component set, so networkComponent(...) must be
   * called on it before build().
   */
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
      // Fails here, before any provider exists, if networkComponent(...) was never called on this
      // builder.
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      return new AuthComponentImpl(networkComponent);
    }
  }

  /**
   * The component for one auth activity (ActivityScope): the use cases and navigators the auth
   * activities hold, from the network component's getters, with the Google sign-in navigator as
   * MobileServiceAuthNavigatorModule binds it, one per component.
   */
  private static final class AuthComponentImpl implements AuthComponent {
    /**
     * Kept beside the providers because injectAuthActivity reads the hardware-info and
     * notification getters straight from it.
     */
    private final NetworkComponent networkComponent;

    private Provider<IConfigUseCases> configUseCasesProvider;

    private Provider<IAuthUseCases> authUseCasesProvider;

    private Provider<ICommonNavigator> commonNavigatorProvider;

    private Provider<ISupportNavigator> supportNavigatorProvider;

    private Provider<IAuthStatUseCase> authStatUseCaseProvider;

    private Provider<PhoneChangeRepository> phoneChangeRepositoryProvider;

    private Provider<ISmsRetrieverUseCases> smsRetrieverUseCasesProvider;

    private Provider<IMobileServiceAuthNavigator> mobileServiceAuthNavigatorProvider;

    private Provider<IAuthNavigator> authNavigatorProvider;

    private Provider<IChangePhoneUseCases> changePhoneUseCasesProvider;

    private Provider<SocialAuthNavigator> socialAuthNavigatorProvider;

    private AuthComponentImpl(final NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
      // initialize runs once per component instance, so every later inject call on this component
      // shares the same provider objects, including the one cached Google navigator.
      initialize(networkComponent);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NetworkComponent networkComponent) {
      // These seven providers cache nothing: each get() calls the network component's getter
      // again, and checkNotNull throws a NullPointerException with this message if the getter
      // returns null.
      this.configUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getIConfigUseCases(), "Cannot return null from a non-@Nullable component method");
      this.authUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getAuthUseCases(), "Cannot return null from a non-@Nullable component method");
      this.commonNavigatorProvider = () -> Preconditions.checkNotNull(networkComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method");
      this.supportNavigatorProvider = () -> Preconditions.checkNotNull(networkComponent.getSupportNavigator(), "Cannot return null from a non-@Nullable component method");
      this.authStatUseCaseProvider = () -> Preconditions.checkNotNull(networkComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method");
      this.phoneChangeRepositoryProvider = () -> Preconditions.checkNotNull(networkComponent.getPhoneChangeRepository(), "Cannot return null from a non-@Nullable component method");
      this.smsRetrieverUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getSmsRetrieverUseCases(), "Cannot return null from a non-@Nullable component method");
      // DoubleCheck makes the first get() create the navigator and every later get() on this
      // component return that same instance; the raw cast widens the concrete provider to the
      // interface type.
      this.mobileServiceAuthNavigatorProvider = (Provider) DoubleCheck.provider(GoogleAuthNavigator_Factory.create(configUseCasesProvider));
      // No DoubleCheck wraps this factory, so nothing here caches its result; the arguments must
      // stay in the order the factory's create method declares them.
      this.authNavigatorProvider = (Provider) AuthNavigatorImpl_Factory.create(authUseCasesProvider, configUseCasesProvider, commonNavigatorProvider, supportNavigatorProvider, authStatUseCaseProvider);
      // Also uncached; it reuses authUseCasesProvider, so the change-phone use cases and the auth
      // activity read the same network-component getter.
      this.changePhoneUseCasesProvider = (Provider) ChangePhoneUseCasesImpl_Factory.create(phoneChangeRepositoryProvider, smsRetrieverUseCasesProvider, authUseCasesProvider);
      // The Yandex navigator factory is built inline and stored nowhere else, so only this
      // provider reaches it, while the Google navigator passed in is the cached one from above.
      this.socialAuthNavigatorProvider = SocialAuthNavigator_Factory.create(configUseCasesProvider, mobileServiceAuthNavigatorProvider, YandexAuthNavigator_Factory.create(configUseCasesProvider), commonNavigatorProvider, authStatUseCaseProvider);
    }

    /**
     * Builds a new injector on each call, from two empty maps.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // No fragment subcomponents are installed in this component: fragments under these
      // activities find no factory here.
      return DispatchingAndroidInjector_Factory.<Object>newInstance(ImmutableMap.of(), ImmutableMap.of());
    }

    @Override
    public void inject(AuthActivity activity) {
      // Delegates to the private helper, which also serves ChangePhoneActivity.
      injectAuthActivity(activity);
    }

    @Override
    public void inject(ChangePhoneActivity activity) {
      injectChangePhoneActivity(activity);
    }

    /**
     * Fields are set one after another, each from a get() made at that moment, so unscoped
     * dependencies are created fresh for this activity instance.
     */
    private AuthActivity injectAuthActivity(AuthActivity instance) {
      AuthActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
      AuthActivity_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
      AuthActivity_MembersInjector.injectConfigUseCases(instance, configUseCasesProvider.get());
      AuthActivity_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
      AuthActivity_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
      AuthActivity_MembersInjector.injectAuthStatUseCase(instance, authStatUseCaseProvider.get());
      // The hardware-info and notification use cases have no provider field: they are fetched here
      // directly, under the same null check the providers use.
      AuthActivity_MembersInjector.injectHardwareInfo(instance, Preconditions.checkNotNull(networkComponent.getHardwareInfoUseCases(), "Cannot return null from a non-@Nullable component method"));
      AuthActivity_MembersInjector.injectNotificationsUseCases(instance, Preconditions.checkNotNull(networkComponent.getNotificationUseCases(), "Cannot return null from a non-@Nullable component method"));
      AuthActivity_MembersInjector.injectSocialAuthNavigator(instance, socialAuthNavigatorProvider.get());
      return instance;
    }

    private ChangePhoneActivity injectChangePhoneActivity(ChangePhoneActivity instance) {
      // The AuthActivity members first, then the change-phone use cases its own screen reads.
      injectAuthActivity(instance);
      // ChangePhoneActivity takes its use cases through a setter, not the members injector, and
      // only after injectAuthActivity has returned.
      instance.setChangePhoneUseCases(changePhoneUseCasesProvider.get());
      return instance;
    }
  }
}
