/*
 * Dagger component for the auth screens. It is built from a NetworkComponent through Builder and
 * injects AuthActivity; through the activity's dispatching injector it also injects each auth
 * fragment and bottom sheet listed in the class-to-factory map. Each injection builds fresh
 * objects: a new map and dispatching injector per activity injection, a new subcomponent factory
 * and subcomponent per fragment, and navigators rebuilt on each request. The one shared object is
 * the agreement use cases, memoized once per component and handed to the landing, social,
 * agreement and social-registration view models. Values from the network component are fetched
 * when a provider's get() or an inject method runs, not when this component is built.
 */
package drug.vokrug.dagger;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;
import com.lannetia.auth.presentation.AuthNavigatorImpl_Factory;
import com.lannetia.auth.social.GoogleAuthNavigator_Factory;
import com.lannetia.auth.social.presentation.YandexAuthNavigator_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.activity.auth.AuthActivity;
import drug.vokrug.activity.auth.AuthActivity_MembersInjector;
import drug.vokrug.activity.auth.abtest.AuthSocialRegStatSourceProvider_Factory;
import com.lannetia.auth.dagger.AuthLandingViewModelModule;
import com.lannetia.auth.dagger.AuthLandingViewModelModule_ProvideAuthLandingViewModelFactory;
import com.lannetia.auth.dagger.AuthLandingViewModelModule_ProvideCommandNavigatorFactory;
import com.lannetia.auth.presentation.AuthLandingViewModelImpl_Factory;
import com.lannetia.auth.presentation.IAuthLandingViewModel;
import com.lannetia.auth.presentation.LandingAuthFragment;
import com.lannetia.auth.presentation.LandingAuthFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthLandingFragment;
import drug.vokrug.auth.domain.AgreementUseCasesImpl;
import drug.vokrug.auth.domain.IAgreementUseCases;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentChangePhone;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentCity;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentLogin;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentPassRecovery;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthRegistrationFragment;
import drug.vokrug.auth.domain.IAuthSocialRegStatSourceProvider;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.auth.presentation.SocialAuthNavigator;
import drug.vokrug.auth.presentation.SocialAuthNavigator_Factory;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.activity.auth.AuthFragmentChangePhone;
import drug.vokrug.activity.auth.AuthFragmentChangePhone_MembersInjector;
import drug.vokrug.activity.auth.AuthFragmentCity;
import drug.vokrug.activity.auth.AuthFragmentData;
import drug.vokrug.activity.auth.AuthFragmentData_MembersInjector;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeAuthFragmentData;
import drug.vokrug.auth.dagger.ChooseImagesNavigatorDataFragmentModule;
import drug.vokrug.auth.dagger.ChooseImagesNavigatorDataFragmentModule_GetNavigatorFactory;
import drug.vokrug.activity.auth.AuthFragmentCity_MembersInjector;
import drug.vokrug.activity.auth.AuthFragmentLogin;
import drug.vokrug.activity.auth.AuthFragment;
import drug.vokrug.activity.auth.AuthFragment_MembersInjector;
import drug.vokrug.activity.auth.AuthFragmentLogin_MembersInjector;
import drug.vokrug.activity.auth.AuthFragmentPassRecovery;
import drug.vokrug.activity.auth.AuthFragmentPassRecovery_MembersInjector;
import drug.vokrug.activity.auth.AuthFragmentReg;
import drug.vokrug.activity.auth.AuthFragmentReg_MembersInjector;
import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerificationInfo;
import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerificationInfo_MembersInjector;
import com.lannetia.auth.presentation.AcceptAgreementAuthFragment;
import com.lannetia.auth.presentation.AcceptAgreementAuthFragmentViewModelModule;
import com.lannetia.auth.presentation.AcceptAgreementAuthFragmentViewModelModule_ProvideCommandNavigatorFactory;
import com.lannetia.auth.presentation.AcceptAgreementAuthFragmentViewModelModule_ProvideViewModelFactory;
import com.lannetia.auth.presentation.AcceptAgreementAuthFragment_MembersInjector;
import com.lannetia.auth.presentation.AcceptAgreementBSViewModelModule;
import com.lannetia.auth.presentation.AcceptAgreementBSViewModelModule_AuthStatSourceFactory;
import com.lannetia.auth.presentation.AcceptAgreementBSViewModelModule_AuthTypeFactory;
import com.lannetia.auth.presentation.AcceptAgreementBSViewModelModule_ProvideCommandNavigatorFactory;
import com.lannetia.auth.presentation.AcceptAgreementBSViewModelModule_ProvideViewModelFactory;
import com.lannetia.auth.presentation.AcceptAgreementViewModel_Factory;
import com.lannetia.auth.presentation.AuthAgreementBSViewModel_Factory;
import com.lannetia.auth.presentation.AuthAgreementBottomSheet;
import com.lannetia.auth.presentation.AuthAgreementBottomSheet_MembersInjector;
import com.lannetia.auth.presentation.AuthSmsVerificationViewModelImpl_Factory;
import com.lannetia.auth.presentation.IAcceptAgreementViewModel;
import com.lannetia.auth.presentation.IAuthAgreementBSViewModel;
import com.lannetia.auth.presentation.IAuthSmsVerificationViewModel;
import com.lannetia.auth.presentation.SocialAuthFragment;
import com.lannetia.auth.presentation.SocialAuthFragment_MembersInjector;
import com.lannetia.auth.presentation.SocialAuthViewModelImpl_Factory;
import com.lannetia.auth.presentation.SocialAuthViewModelModule;
import com.lannetia.auth.presentation.SocialAuthViewModelModule_ProvideCommandNavigatorFactory;
import com.lannetia.auth.presentation.SocialAuthViewModelModule_ProvideSocialAuthViewModelFactory;
import com.lannetia.auth.presentation.SocialAuthViewModelModule_ProvideStatSourceFactory;
import com.lannetia.auth.social.domain.SocialAuthUseCases_Factory;
import com.lannetia.auth.social.presentation.ISocialAuthViewModel;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeAcceptAgreementFragment;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeAgreementBottomSheet;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeSocialAuthFragment;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentSmsVerification;
import drug.vokrug.auth.dagger.AuthViewModelModule;
import drug.vokrug.auth.dagger.AuthViewModelModule_ProvideSmsVerificationViewModelFactory;
import drug.vokrug.auth.presentation.AuthFragmentSmsVerification;
import drug.vokrug.auth.presentation.AuthFragmentSmsVerification_MembersInjector;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AuthUIComponent's inject(AuthActivity). The factory and subcomponent classes below
 * are inner, non-static classes, so each one reaches networkComponent, getAuthNavigator and
 * agreementUseCasesProvider of the component that created it.
 */
public final class DaggerAuthUIComponent implements AuthUIComponent {
  /**
   * Set once in initialize and never reassigned. Because of that, it makes no difference that
   * bound method references such as networkComponent::getAuthUseCases capture it when they are
   * created, while lambdas read the field each time they run.
   */
  private NetworkComponent networkComponent;

  /**
   * Each of these providers hands out a new subcomponent factory per get(). They are read only
   * when the class-to-factory map is built, so a new field here has no effect until it is also put
   * into that map under its fragment class.
   */
  private Provider<AuthUiModule_GetAuthFragmentChangePhone.AuthFragmentChangePhoneSubcomponent.Factory> authFragmentChangePhoneSubcomponentFactoryProvider;

  private Provider<AuthUiModule_GetAuthFragmentCity.AuthFragmentCitySubcomponent.Factory> authFragmentCitySubcomponentFactoryProvider;

  private Provider<AuthUiModule_GetAuthFragmentLogin.AuthFragmentLoginSubcomponent.Factory> authFragmentLoginSubcomponentFactoryProvider;

  private Provider<AuthUiModule_GetAuthFragmentPassRecovery.AuthFragmentPassRecoverySubcomponent.Factory> authFragmentPassRecoverySubcomponentFactoryProvider;

  private Provider<AuthUiModule_GetAuthRegistrationFragment.AuthFragmentRegSubcomponent.Factory> authFragmentRegSubcomponentFactoryProvider;

  private Provider<AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo.AuthFragmentIncomingCallPinVerificationInfoSubcomponent.Factory> authFragmentIncomingCallPinVerificationInfoSubcomponentFactoryProvider;

  private Provider<AuthUiModule_GetAuthLandingFragment.LandingAuthFragmentSubcomponent.Factory> landingAuthFragmentSubcomponentFactoryProvider;

  private Provider<AuthUiModule_GetAuthFragmentSmsVerification.AuthFragmentSmsVerificationSubcomponent.Factory> authFragmentSmsVerificationSubcomponentFactoryProvider;

  private Provider<AuthUiModule_ContributeSocialAuthFragment.SocialAuthFragmentSubcomponent.Factory> socialAuthFragmentSubcomponentFactoryProvider;

  private Provider<AuthUiModule_ContributeAgreementBottomSheet.AuthAgreementBottomSheetSubcomponent.Factory> authAgreementBottomSheetSubcomponentFactoryProvider;

  private Provider<AuthUiModule_ContributeAcceptAgreementFragment.AcceptAgreementAuthFragmentSubcomponent.Factory> acceptAgreementAuthFragmentSubcomponentFactoryProvider;

  /**
   * DoubleCheck wraps this provider. The first get() creates one AgreementUseCasesImpl, reading
   * the pref use cases at that moment, and every later get() on this component returns that same
   * instance. The landing, social, agreement sheet, accept-agreement and social-registration view
   * models all share it. If getPrefUseCases returns null, that first get() throws and nothing is
   * stored, so the next get() tries again.
   */
  private Provider<IAgreementUseCases> agreementUseCasesProvider;

  private Provider<AuthUiModule_ContributeAuthFragmentData.AuthFragmentDataSubcomponent.Factory> authFragmentDataSubcomponentFactoryProvider;

  /**
   * Instances come only from Builder.build, which has already checked networkComponent; all wiring
   * happens in initialize.
   */
  private DaggerAuthUIComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty builder; networkComponent must be set on it before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The auth fragments AuthUiModule contributes whose members all come from the network component,
   * AuthFragmentCoreModule's navigator, AuthSocialRegStatModule and the pages' view-model modules
   * (landing, SMS code, social buttons, agreement sheet and check box); the dispatching injector picks
   * the subcomponent factory by the fragment's runtime class.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // The map holds 21 entries. The first twelve use the factory-provider fields set in
    // initialize. The last nine create their factories inline, and those factories ignore the
    // fragment passed to create: the lambda ones take it as an unused parameter and the Builder
    // ones leave seedInstance empty. They just return a fresh injector, without the null check of
    // the named factories. The raw (Provider) casts only make each provider fit the map's value
    // type; a factory filed under the wrong class would fail with ClassCastException when it casts
    // the instance during injection. A new map is built on each call.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(12).put(AuthFragmentData.class, (Provider) authFragmentDataSubcomponentFactoryProvider).put(AuthFragmentChangePhone.class, (Provider) authFragmentChangePhoneSubcomponentFactoryProvider).put(AuthFragmentCity.class, (Provider) authFragmentCitySubcomponentFactoryProvider).put(AuthFragmentLogin.class, (Provider) authFragmentLoginSubcomponentFactoryProvider).put(AuthFragmentPassRecovery.class, (Provider) authFragmentPassRecoverySubcomponentFactoryProvider).put(AuthFragmentReg.class, (Provider) authFragmentRegSubcomponentFactoryProvider).put(AuthFragmentIncomingCallPinVerificationInfo.class, (Provider) authFragmentIncomingCallPinVerificationInfoSubcomponentFactoryProvider).put(LandingAuthFragment.class, (Provider) landingAuthFragmentSubcomponentFactoryProvider).put(AuthFragmentSmsVerification.class, (Provider) authFragmentSmsVerificationSubcomponentFactoryProvider).put(SocialAuthFragment.class, (Provider) socialAuthFragmentSubcomponentFactoryProvider).put(AuthAgreementBottomSheet.class, (Provider) authAgreementBottomSheetSubcomponentFactoryProvider).put(AcceptAgreementAuthFragment.class, (Provider) acceptAgreementAuthFragmentSubcomponentFactoryProvider)
        .put(drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerification.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerification>) instance -> new AuthFragmentIncomingCallPinVerificationSubcomponentImpl())
        .put(drug.vokrug.auth.presentation.AuthFragmentWaitingForNewCode.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.auth.presentation.AuthFragmentWaitingForNewCode>) instance -> new AuthFragmentWaitingForNewCodeSubcomponentImpl())
        .put(drug.vokrug.activity.auth.abtest.AuthSocialRegFragment.class, (Provider) () -> (dagger.android.AndroidInjector.Factory<drug.vokrug.activity.auth.abtest.AuthSocialRegFragment>) instance -> new AuthSocialRegFragmentSubcomponentImpl())
        .put(drug.vokrug.activity.auth.AuthFragmentPhoto.class, (Provider) () -> new drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentPhoto.AuthFragmentPhotoSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.activity.auth.AuthFragmentPhoto instance) { } @Override public drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentPhoto.AuthFragmentPhotoSubcomponent build() { return new AuthFragmentPhotoSubcomponentImpl(); } })
        .put(drug.vokrug.activity.auth.AuthFragmentAgreement.class, (Provider) () -> new drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentAgreement.AuthFragmentAgreementSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.activity.auth.AuthFragmentAgreement instance) { } @Override public drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentAgreement.AuthFragmentAgreementSubcomponent build() { return new AuthFragmentAgreementSubcomponentImpl(); } })
        .put(drug.vokrug.activity.auth.AuthFragmentPermissionRequest.class, (Provider) () -> new drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentPermissionRequest.AuthFragmentPermissionRequestSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.activity.auth.AuthFragmentPermissionRequest instance) { } @Override public drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentPermissionRequest.AuthFragmentPermissionRequestSubcomponent build() { return new AuthFragmentPermissionRequestSubcomponentImpl(); } })
        .put(drug.vokrug.activity.auth.AuthFragmentPhotoConfirm.class, (Provider) () -> new drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentPhotoConfirm.AuthFragmentPhotoConfirmSubcomponent.Builder() { @Override public void seedInstance(drug.vokrug.activity.auth.AuthFragmentPhotoConfirm instance) { } @Override public drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentPhotoConfirm.AuthFragmentPhotoConfirmSubcomponent build() { return new AuthFragmentPhotoConfirmSubcomponentImpl(); } })
        .put(drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment.class, (Provider) () -> (drug.vokrug.widget.chooseimages.di.ChooseImagesBottomSheetDialogFragmentModule_ContributeFragment.ChooseImagesBottomSheetDialogFragmentSubcomponent.Factory) instance -> new ChooseImagesBottomSheetDialogFragmentSubcomponentImpl())
        .put(drug.vokrug.widget.chooseimages.StorageAccessBottomSheet.class, (Provider) () -> (drug.vokrug.widget.chooseimages.di.StorageAccessBottomSheetModule_ProvideFragment.StorageAccessBottomSheetSubcomponent.Factory) instance -> new StorageAccessBottomSheetSubcomponentImpl())
        .build();
  }

  /**
   * The empty map fills the string-keyed parameter, so lookup goes only through the class-keyed
   * map above. A fragment whose class is not a key there has no factory, and dagger.android's
   * inject throws for it.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // A new dispatching injector is made per inject call; the subcomponent factories it reads are
    // this component's.
    return DispatchingAndroidInjector_Factory.<Object>newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  /**
   * Builds an AuthNavigatorImpl factory from five checked providers and asks it once. Each call
   * therefore yields a navigator built from the network component's current auth use cases,
   * config, common navigator, support navigator and auth stat use case. A null from any of them
   * throws NullPointerException during that get(). Subcomponents store this method as a provider,
   * so every fragment injection calls it again.
   */
  private IAuthNavigator getAuthNavigator() {
    // AuthFragmentCoreModule binds AuthNavigatorImpl as the auth navigator, unscoped.
    return AuthNavigatorImpl_Factory.create(checkedProvider(networkComponent::getAuthUseCases), checkedProvider(networkComponent::getIConfigUseCases), checkedProvider(networkComponent::getICommonNavigator), checkedProvider(networkComponent::getSupportNavigator), checkedProvider(networkComponent::getAuthStatUseCase)).get();
  }

  /**
   * The config use cases are fetched and checked once and passed to all three navigators, so the
   * social navigator and both sign-in navigators it wraps share one config object. Arguments are
   * evaluated left to right, so a null config throws before the common navigator or stat use case
   * is read.
   */
  private SocialAuthNavigator getSocialAuthNavigator() {
    // Google sign-in as the mobile-service navigator, as MobileServiceAuthNavigatorModule binds it;
    // new navigators on each call.
    IConfigUseCases configUseCases = Preconditions.checkNotNull(networkComponent.getIConfigUseCases(), "Cannot return null from a non-@Nullable component method");
    return SocialAuthNavigator_Factory.newInstance(configUseCases, GoogleAuthNavigator_Factory.newInstance(configUseCases), YandexAuthNavigator_Factory.newInstance(configUseCases), Preconditions.checkNotNull(networkComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(networkComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * AuthFragment's stat fields, which the injectors of the log-in, recovery, registration and
   * incoming-call info pages (written before AuthFragment had them) leave unset.
   */
  private void injectAuthFragmentStatFields(AuthFragment instance) {
    // Callers run this after the fragment's own members injector, so these two values are the last
    // written to the fields. A null stat use case from the network component throws
    // NullPointerException here.
    AuthFragment_MembersInjector.injectAuthStatUseCase(instance, Preconditions.checkNotNull(networkComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method"));
    // The stat source provider needs nothing from this component; each call creates its factory
    // and asks it once.
    AuthFragment_MembersInjector.injectAuthSocialRegStatSourceProvider(instance, AuthSocialRegStatSourceProvider_Factory.create().get());
  }

  /**
   * A provider forwarding to the network component on each get(); a null result throws.
   */
  private static <T> Provider<T> checkedProvider(final Provider<T> getter) {
    // The check happens at each get(), not when the provider is made. A null therefore throws
    // NullPointerException, with this message, only when an injection or view-model factory asks
    // for that value. Each get() calls the wrapped getter again, and nothing is cached.
    return () -> Preconditions.checkNotNull(getter.get(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Only wiring happens here. networkComponent is copied first, then each factory provider and the
   * memoized agreement provider are created. No network component getter is called, so a getter
   * that returns null only throws once an injection asks for its value.
   */
  private void initialize(final Builder builder) {
    this.networkComponent = builder.networkComponent;
    // The six anonymous providers below and the six constructor references after them behave
    // alike: each get() returns a new factory of an inner class bound to this component.
    this.authFragmentChangePhoneSubcomponentFactoryProvider = new Provider<AuthUiModule_GetAuthFragmentChangePhone.AuthFragmentChangePhoneSubcomponent.Factory>() {
      @Override
      public AuthUiModule_GetAuthFragmentChangePhone.AuthFragmentChangePhoneSubcomponent.Factory get() {
        return new AuthFragmentChangePhoneSubcomponentFactory();
      }
    };
    this.authFragmentCitySubcomponentFactoryProvider = new Provider<AuthUiModule_GetAuthFragmentCity.AuthFragmentCitySubcomponent.Factory>() {
      @Override
      public AuthUiModule_GetAuthFragmentCity.AuthFragmentCitySubcomponent.Factory get() {
        return new AuthFragmentCitySubcomponentFactory();
      }
    };
    this.authFragmentLoginSubcomponentFactoryProvider = new Provider<AuthUiModule_GetAuthFragmentLogin.AuthFragmentLoginSubcomponent.Factory>() {
      @Override
      public AuthUiModule_GetAuthFragmentLogin.AuthFragmentLoginSubcomponent.Factory get() {
        return new AuthFragmentLoginSubcomponentFactory();
      }
    };
    this.authFragmentPassRecoverySubcomponentFactoryProvider = new Provider<AuthUiModule_GetAuthFragmentPassRecovery.AuthFragmentPassRecoverySubcomponent.Factory>() {
      @Override
      public AuthUiModule_GetAuthFragmentPassRecovery.AuthFragmentPassRecoverySubcomponent.Factory get() {
        return new AuthFragmentPassRecoverySubcomponentFactory();
      }
    };
    this.authFragmentRegSubcomponentFactoryProvider = new Provider<AuthUiModule_GetAuthRegistrationFragment.AuthFragmentRegSubcomponent.Factory>() {
      @Override
      public AuthUiModule_GetAuthRegistrationFragment.AuthFragmentRegSubcomponent.Factory get() {
        return new AuthFragmentRegSubcomponentFactory();
      }
    };
    this.authFragmentIncomingCallPinVerificationInfoSubcomponentFactoryProvider = new Provider<AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo.AuthFragmentIncomingCallPinVerificationInfoSubcomponent.Factory>() {
      @Override
      public AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo.AuthFragmentIncomingCallPinVerificationInfoSubcomponent.Factory get() {
        return new AuthFragmentIncomingCallPinVerificationInfoSubcomponentFactory();
      }
    };
    // A constructor reference used as a Provider: get() calls the inner factory class's
    // no-argument constructor on this component, the same effect as the anonymous classes above.
    this.landingAuthFragmentSubcomponentFactoryProvider = LandingAuthFragmentSubcomponentFactory::new;
    this.authFragmentSmsVerificationSubcomponentFactoryProvider = AuthFragmentSmsVerificationSubcomponentFactory::new;
    this.socialAuthFragmentSubcomponentFactoryProvider = SocialAuthFragmentSubcomponentFactory::new;
    this.authAgreementBottomSheetSubcomponentFactoryProvider = AuthAgreementBottomSheetSubcomponentFactory::new;
    this.acceptAgreementAuthFragmentSubcomponentFactoryProvider = AcceptAgreementAuthFragmentSubcomponentFactory::new;
    this.authFragmentDataSubcomponentFactoryProvider = AuthFragmentDataSubcomponentFactory::new;
    // The agreement is held once per auth screen, on the preferences of the network component.
    this.agreementUseCasesProvider = DoubleCheck.provider(() -> new AgreementUseCasesImpl(Preconditions.checkNotNull(networkComponent.getPrefUseCases(), "Cannot return null from a non-@Nullable component method")));
  }

  @Override
  public void inject(AuthActivity activity) {
    // The only injection entry point on this component. Fragments are reached later through the
    // dispatching injector that this sets on the activity.
    injectAuthActivity(activity);
  }

  private AuthActivity injectAuthActivity(AuthActivity instance) {
    // The dispatching injector is set first. Every value below is requested at this point and in
    // this order; a null from the network component throws part way, and the fields already set
    // stay set.
    AuthActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
    AuthActivity_MembersInjector.injectAuthUseCases(instance, Preconditions.checkNotNull(networkComponent.getAuthUseCases(), "Cannot return null from a non-@Nullable component method"));
    AuthActivity_MembersInjector.injectConfigUseCases(instance, Preconditions.checkNotNull(networkComponent.getIConfigUseCases(), "Cannot return null from a non-@Nullable component method"));
    AuthActivity_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(networkComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
    // getAuthNavigator builds a navigator just for this activity; fragments injected later each
    // get their own from further calls.
    AuthActivity_MembersInjector.injectAuthNavigator(instance, getAuthNavigator());
    AuthActivity_MembersInjector.injectAuthStatUseCase(instance, Preconditions.checkNotNull(networkComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method"));
    AuthActivity_MembersInjector.injectHardwareInfo(instance, Preconditions.checkNotNull(networkComponent.getHardwareInfoUseCases(), "Cannot return null from a non-@Nullable component method"));
    AuthActivity_MembersInjector.injectNotificationsUseCases(instance, Preconditions.checkNotNull(networkComponent.getNotificationUseCases(), "Cannot return null from a non-@Nullable component method"));
    // The social auth navigator is likewise built for this activity alone, on a config object
    // fetched inside that call.
    AuthActivity_MembersInjector.injectSocialAuthNavigator(instance, getSocialAuthNavigator());
    return instance;
  }

  /**
   * Collects the one required dependency. A builder can be reused, and each build() makes a
   * separate component with its own memoized agreement use cases.
   */
  public static final class Builder {
    private NetworkComponent networkComponent;

    private Builder() {
    }

    public AuthUIComponent build() {
      // A builder whose networkComponent was never set fails here with IllegalStateException
      // naming the NetworkComponent class, instead of later at the first injection.
      if (networkComponent == null) {
        throw new IllegalStateException(NetworkComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuthUIComponent(this);
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      // A null argument throws NullPointerException at once, so the field is either unset, which
      // build catches, or non-null.
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }
  }

  /**
   * The named factories below all follow this shape: reject a null fragment, cast it to the
   * expected class and return a new subcomponent. The cast throws ClassCastException if the map
   * entry's class and the factory disagree. A subcomponent is made per fragment and holds no state
   * beyond its providers.
   */
  private final class AuthFragmentChangePhoneSubcomponentFactory implements AuthUiModule_GetAuthFragmentChangePhone.AuthFragmentChangePhoneSubcomponent.Factory {
    @Override
    public AuthUiModule_GetAuthFragmentChangePhone.AuthFragmentChangePhoneSubcomponent create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new AuthFragmentChangePhoneSubcomponentImpl((AuthFragmentChangePhone) instance);
    }
  }

  /**
   * Holds seven providers, all made in the constructor and none called there; the seed fragment is
   * accepted but not used by any of them.
   */
  private final class AuthFragmentChangePhoneSubcomponentImpl implements AuthUiModule_GetAuthFragmentChangePhone.AuthFragmentChangePhoneSubcomponent {
    private final Provider<IAuthUseCases> authUseCasesProvider;

    private final Provider<IAuthNavigator> authNavigatorProvider;

    private final Provider<ICommonNavigator> commonNavigatorProvider;

    private final Provider<IRegionUseCases> regionUseCasesProvider;

    private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

    private final Provider<IAuthSocialRegStatSourceProvider> authSocialRegStatSourceProvider;

    private final Provider<drug.vokrug.auth.domain.IChangePhoneUseCases> changePhoneUseCasesProvider;

    private AuthFragmentChangePhoneSubcomponentImpl(AuthFragmentChangePhone seedInstance) {
      this.authUseCasesProvider = checkedProvider(networkComponent::getAuthUseCases);
      // A method reference to getAuthNavigator, so each get() of this provider builds another
      // navigator instead of sharing one.
      this.authNavigatorProvider = DaggerAuthUIComponent.this::getAuthNavigator;
      this.commonNavigatorProvider = checkedProvider(networkComponent::getICommonNavigator);
      this.regionUseCasesProvider = checkedProvider(networkComponent::getRegionUseCases);
      this.authStatUseCaseProvider = checkedProvider(networkComponent::getAuthStatUseCase);
      // AuthSocialRegStatModule binds the stat source provider; the change-phone use cases from the
      // ChangePhoneUseCasesImpl factory over the network component's repository.
      this.authSocialRegStatSourceProvider = (Provider) AuthSocialRegStatSourceProvider_Factory.create();
      // The same authUseCasesProvider object feeds both the fragment and the change-phone use
      // cases, so both reach the network component through one checked provider. The raw cast fits
      // the impl factory to the interface-typed field.
      this.changePhoneUseCasesProvider = (Provider) com.lannetia.auth.domain.ChangePhoneUseCasesImpl_Factory.create(checkedProvider(networkComponent::getPhoneChangeRepository), checkedProvider(networkComponent::getSmsRetrieverUseCases), authUseCasesProvider);
    }

    @Override
    public void inject(Object instance) {
      // The dispatching injector passes the same fragment it created this subcomponent with; the
      // cast throws for any other type.
      injectAuthFragmentChangePhone((AuthFragmentChangePhone) instance);
    }

    @SuppressWarnings("unchecked")
    private AuthFragmentChangePhone injectAuthFragmentChangePhone(AuthFragmentChangePhone instance) {
      // A new members injector is created for each inject call and used once. The stat use case
      // and stat source go to it directly, so this page does not go through
      // injectAuthFragmentStatFields.
      AuthFragmentChangePhone_MembersInjector.create(authUseCasesProvider, authNavigatorProvider, authStatUseCaseProvider, authSocialRegStatSourceProvider, commonNavigatorProvider, regionUseCasesProvider, changePhoneUseCasesProvider).injectMembers(instance);
      return instance;
    }
  }

  private final class AuthFragmentCitySubcomponentFactory implements AuthUiModule_GetAuthFragmentCity.AuthFragmentCitySubcomponent.Factory {
    @Override
    public AuthUiModule_GetAuthFragmentCity.AuthFragmentCitySubcomponent create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new AuthFragmentCitySubcomponentImpl((AuthFragmentCity) instance);
    }
  }

  /**
   * City page: auth use cases, navigator and common navigator only. Unlike the log-in, recovery
   * and registration pages, it gets no region use cases and no stat fields.
   */
  private final class AuthFragmentCitySubcomponentImpl implements AuthUiModule_GetAuthFragmentCity.AuthFragmentCitySubcomponent {
    private final Provider<IAuthUseCases> authUseCasesProvider;

    private final Provider<IAuthNavigator> authNavigatorProvider;

    private final Provider<ICommonNavigator> commonNavigatorProvider;

    private AuthFragmentCitySubcomponentImpl(AuthFragmentCity seedInstance) {
      this.authUseCasesProvider = checkedProvider(networkComponent::getAuthUseCases);
      this.authNavigatorProvider = DaggerAuthUIComponent.this::getAuthNavigator;
      this.commonNavigatorProvider = checkedProvider(networkComponent::getICommonNavigator);
    }

    @Override
    public void inject(Object instance) {
      injectAuthFragmentCity((AuthFragmentCity) instance);
    }

    @SuppressWarnings("unchecked")
    private AuthFragmentCity injectAuthFragmentCity(AuthFragmentCity instance) {
      AuthFragmentCity_MembersInjector.create(authUseCasesProvider, authNavigatorProvider, commonNavigatorProvider).injectMembers(instance);
      return instance;
    }
  }

  private final class AuthFragmentLoginSubcomponentFactory implements AuthUiModule_GetAuthFragmentLogin.AuthFragmentLoginSubcomponent.Factory {
    @Override
    public AuthUiModule_GetAuthFragmentLogin.AuthFragmentLoginSubcomponent create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new AuthFragmentLoginSubcomponentImpl((AuthFragmentLogin) instance);
    }
  }

  /**
   * Log-in page: the three providers of the city page plus region use cases; the stat fields are
   * set afterwards by injectAuthFragmentStatFields.
   */
  private final class AuthFragmentLoginSubcomponentImpl implements AuthUiModule_GetAuthFragmentLogin.AuthFragmentLoginSubcomponent {
    private final Provider<IAuthUseCases> authUseCasesProvider;

    private final Provider<IAuthNavigator> authNavigatorProvider;

    private final Provider<ICommonNavigator> commonNavigatorProvider;

    private final Provider<IRegionUseCases> regionUseCasesProvider;

    private AuthFragmentLoginSubcomponentImpl(AuthFragmentLogin seedInstance) {
      this.authUseCasesProvider = checkedProvider(networkComponent::getAuthUseCases);
      this.authNavigatorProvider = DaggerAuthUIComponent.this::getAuthNavigator;
      this.commonNavigatorProvider = checkedProvider(networkComponent::getICommonNavigator);
      this.regionUseCasesProvider = checkedProvider(networkComponent::getRegionUseCases);
    }

    @Override
    public void inject(Object instance) {
      injectAuthFragmentLogin((AuthFragmentLogin) instance);
    }

    @SuppressWarnings("unchecked")
    private AuthFragmentLogin injectAuthFragmentLogin(AuthFragmentLogin instance) {
      AuthFragmentLogin_MembersInjector.create(authUseCasesProvider, authNavigatorProvider, commonNavigatorProvider, regionUseCasesProvider).injectMembers(instance);
      // Runs after the log-in injector, so the stat use case and stat source set here are the
      // final values of those AuthFragment fields.
      injectAuthFragmentStatFields(instance);
      return instance;
    }
  }

  private final class AuthFragmentPassRecoverySubcomponentFactory implements AuthUiModule_GetAuthFragmentPassRecovery.AuthFragmentPassRecoverySubcomponent.Factory {
    @Override
    public AuthUiModule_GetAuthFragmentPassRecovery.AuthFragmentPassRecoverySubcomponent create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new AuthFragmentPassRecoverySubcomponentImpl((AuthFragmentPassRecovery) instance);
    }
  }

  /**
   * Password recovery page, wired like the log-in page: four providers, then the shared stat
   * fields.
   */
  private final class AuthFragmentPassRecoverySubcomponentImpl implements AuthUiModule_GetAuthFragmentPassRecovery.AuthFragmentPassRecoverySubcomponent {
    private final Provider<IAuthUseCases> authUseCasesProvider;

    private final Provider<IAuthNavigator> authNavigatorProvider;

    private final Provider<ICommonNavigator> commonNavigatorProvider;

    private final Provider<IRegionUseCases> regionUseCasesProvider;

    private AuthFragmentPassRecoverySubcomponentImpl(AuthFragmentPassRecovery seedInstance) {
      this.authUseCasesProvider = checkedProvider(networkComponent::getAuthUseCases);
      this.authNavigatorProvider = DaggerAuthUIComponent.this::getAuthNavigator;
      this.commonNavigatorProvider = checkedProvider(networkComponent::getICommonNavigator);
      this.regionUseCasesProvider = checkedProvider(networkComponent::getRegionUseCases);
    }

    @Override
    public void inject(Object instance) {
      injectAuthFragmentPassRecovery((AuthFragmentPassRecovery) instance);
    }

    @SuppressWarnings("unchecked")
    private AuthFragmentPassRecovery injectAuthFragmentPassRecovery(AuthFragmentPassRecovery instance) {
      AuthFragmentPassRecovery_MembersInjector.create(authUseCasesProvider, authNavigatorProvider, commonNavigatorProvider, regionUseCasesProvider).injectMembers(instance);
      // Needed here as on the log-in page, because the recovery injector takes no stat providers.
      injectAuthFragmentStatFields(instance);
      return instance;
    }
  }

  private final class AuthFragmentRegSubcomponentFactory implements AuthUiModule_GetAuthRegistrationFragment.AuthFragmentRegSubcomponent.Factory {
    @Override
    public AuthUiModule_GetAuthRegistrationFragment.AuthFragmentRegSubcomponent create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new AuthFragmentRegSubcomponentImpl((AuthFragmentReg) instance);
    }
  }

  /**
   * Registration page: the same four providers and the same stat-field step as log-in and
   * recovery.
   */
  private final class AuthFragmentRegSubcomponentImpl implements AuthUiModule_GetAuthRegistrationFragment.AuthFragmentRegSubcomponent {
    private final Provider<IAuthUseCases> authUseCasesProvider;

    private final Provider<IAuthNavigator> authNavigatorProvider;

    private final Provider<ICommonNavigator> commonNavigatorProvider;

    private final Provider<IRegionUseCases> regionUseCasesProvider;

    private AuthFragmentRegSubcomponentImpl(AuthFragmentReg seedInstance) {
      this.authUseCasesProvider = checkedProvider(networkComponent::getAuthUseCases);
      this.authNavigatorProvider = DaggerAuthUIComponent.this::getAuthNavigator;
      this.commonNavigatorProvider = checkedProvider(networkComponent::getICommonNavigator);
      this.regionUseCasesProvider = checkedProvider(networkComponent::getRegionUseCases);
    }

    @Override
    public void inject(Object instance) {
      injectAuthFragmentReg((AuthFragmentReg) instance);
    }

    @SuppressWarnings("unchecked")
    private AuthFragmentReg injectAuthFragmentReg(AuthFragmentReg instance) {
      AuthFragmentReg_MembersInjector.create(authUseCasesProvider, authNavigatorProvider, commonNavigatorProvider, regionUseCasesProvider).injectMembers(instance);
      injectAuthFragmentStatFields(instance);
      return instance;
    }
  }

  private final class AuthFragmentIncomingCallPinVerificationInfoSubcomponentFactory implements AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo.AuthFragmentIncomingCallPinVerificationInfoSubcomponent.Factory {
    @Override
    public AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo.AuthFragmentIncomingCallPinVerificationInfoSubcomponent create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new AuthFragmentIncomingCallPinVerificationInfoSubcomponentImpl((AuthFragmentIncomingCallPinVerificationInfo) instance);
    }
  }

  /**
   * Incoming-call info page: the three providers of the city page, followed by the shared stat
   * fields.
   */
  private final class AuthFragmentIncomingCallPinVerificationInfoSubcomponentImpl implements AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo.AuthFragmentIncomingCallPinVerificationInfoSubcomponent {
    private final Provider<IAuthUseCases> authUseCasesProvider;

    private final Provider<IAuthNavigator> authNavigatorProvider;

    private final Provider<ICommonNavigator> commonNavigatorProvider;

    private AuthFragmentIncomingCallPinVerificationInfoSubcomponentImpl(AuthFragmentIncomingCallPinVerificationInfo seedInstance) {
      this.authUseCasesProvider = checkedProvider(networkComponent::getAuthUseCases);
      this.authNavigatorProvider = DaggerAuthUIComponent.this::getAuthNavigator;
      this.commonNavigatorProvider = checkedProvider(networkComponent::getICommonNavigator);
    }

    @Override
    public void inject(Object instance) {
      injectAuthFragmentIncomingCallPinVerificationInfo((AuthFragmentIncomingCallPinVerificationInfo) instance);
    }

    @SuppressWarnings("unchecked")
    private AuthFragmentIncomingCallPinVerificationInfo injectAuthFragmentIncomingCallPinVerificationInfo(AuthFragmentIncomingCallPinVerificationInfo instance) {
      AuthFragmentIncomingCallPinVerificationInfo_MembersInjector.create(authUseCasesProvider, authNavigatorProvider, commonNavigatorProvider).injectMembers(instance);
      injectAuthFragmentStatFields(instance);
      return instance;
    }
  }

  /**
   * Like the other named factories, but the landing fragment also becomes the seed that the
   * view-model providers below are built against.
   */
  private final class LandingAuthFragmentSubcomponentFactory implements AuthUiModule_GetAuthLandingFragment.LandingAuthFragmentSubcomponent.Factory {
    @Override
    public AuthUiModule_GetAuthLandingFragment.LandingAuthFragmentSubcomponent create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new LandingAuthFragmentSubcomponentImpl((LandingAuthFragment) instance);
    }
  }

  /**
   * The landing screen's view model comes from AuthLandingViewModelModule, with the activity's
   * command navigator.
   */
  private final class LandingAuthFragmentSubcomponentImpl implements AuthUiModule_GetAuthLandingFragment.LandingAuthFragmentSubcomponent {
    private final Provider<IAuthLandingViewModel> viewModelProvider;

    /**
     * Every provider here is built once per subcomponent around the seed fragment, so the view
     * model is tied to the fragment this subcomponent was created for, not to whatever instance
     * inject later receives.
     */
    private LandingAuthFragmentSubcomponentImpl(LandingAuthFragment seedInstance) {
      AuthLandingViewModelModule module = new AuthLandingViewModelModule();
      // A constant provider of the seed; the module's provider methods reach the fragment through
      // it rather than through the inject argument.
      Provider<LandingAuthFragment> fragmentProvider = () -> seedInstance;
      // The module derives the command navigator from the fragment each time this provider's get()
      // runs.
      Provider<ICommandNavigator> commandNavigatorProvider = AuthLandingViewModelModule_ProvideCommandNavigatorFactory.create(module, fragmentProvider);
      // Each get() wraps a fresh DaggerViewModelFactory around the AuthLandingViewModelImpl
      // factory. In order, that factory takes checked auth use cases, the component-wide memoized
      // agreement use cases, the command navigator above and checked auth stats.
      Provider<DaggerViewModelFactory<?>> factoryProvider = () -> new DaggerViewModelFactory<>(AuthLandingViewModelImpl_Factory.create(checkedProvider(networkComponent::getAuthUseCases), agreementUseCasesProvider, commandNavigatorProvider, checkedProvider(networkComponent::getAuthStatUseCase)));
      // The (Provider) cast fits the wildcard factory type to the module factory's parameter; the
      // module turns the fragment and that factory into the landing view model.
      this.viewModelProvider = AuthLandingViewModelModule_ProvideAuthLandingViewModelFactory.create(module, fragmentProvider, (Provider) factoryProvider);
    }

    @Override
    public void inject(Object instance) {
      // A new members injector per call, reading viewModelProvider; the cast throws if a different
      // fragment type reaches this subcomponent.
      LandingAuthFragment_MembersInjector.create(viewModelProvider).injectMembers((LandingAuthFragment) instance);
    }
  }

  private final class AuthFragmentSmsVerificationSubcomponentFactory implements AuthUiModule_GetAuthFragmentSmsVerification.AuthFragmentSmsVerificationSubcomponent.Factory {
    @Override
    public AuthUiModule_GetAuthFragmentSmsVerification.AuthFragmentSmsVerificationSubcomponent create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new AuthFragmentSmsVerificationSubcomponentImpl((AuthFragmentSmsVerification) instance);
    }
  }

  /**
   * The SMS code page: AuthFragmentCoreModule's bindings and the view model of AuthViewModelModule,
   * kept by the fragment.
   */
  private final class AuthFragmentSmsVerificationSubcomponentImpl implements AuthUiModule_GetAuthFragmentSmsVerification.AuthFragmentSmsVerificationSubcomponent {
    private final Provider<IAuthUseCases> authUseCasesProvider;

    private final Provider<IAuthNavigator> authNavigatorProvider;

    private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

    private final Provider<IAuthSocialRegStatSourceProvider> authSocialRegStatSourceProvider;

    private final Provider<ICommonNavigator> commonNavigatorProvider;

    private final Provider<IAuthSmsVerificationViewModel> viewModelProvider;

    /**
     * The first five providers are the core ones the change-phone page also uses, built the same
     * way; none is called here.
     */
    private AuthFragmentSmsVerificationSubcomponentImpl(AuthFragmentSmsVerification seedInstance) {
      this.authUseCasesProvider = checkedProvider(networkComponent::getAuthUseCases);
      this.authNavigatorProvider = DaggerAuthUIComponent.this::getAuthNavigator;
      this.authStatUseCaseProvider = checkedProvider(networkComponent::getAuthStatUseCase);
      this.authSocialRegStatSourceProvider = (Provider) AuthSocialRegStatSourceProvider_Factory.create();
      this.commonNavigatorProvider = checkedProvider(networkComponent::getICommonNavigator);
      Provider<AuthFragmentSmsVerification> fragmentProvider = () -> seedInstance;
      // Each get() wraps a new DaggerViewModelFactory around the SMS verification view-model
      // factory. That factory shares this subcomponent's checked auth use cases and reads the
      // date-time use cases through its own checked provider.
      Provider<DaggerViewModelFactory<?>> factoryProvider = () -> new DaggerViewModelFactory<>(AuthSmsVerificationViewModelImpl_Factory.create(authUseCasesProvider, checkedProvider(networkComponent::getIDateTimeUseCases)));
      // A new AuthViewModelModule serves this subcomponent only; it takes the seed fragment and
      // the factory provider and yields the view model.
      this.viewModelProvider = AuthViewModelModule_ProvideSmsVerificationViewModelFactory.create(new AuthViewModelModule(), fragmentProvider, (Provider) factoryProvider);
    }

    @Override
    public void inject(Object instance) {
      injectAuthFragmentSmsVerification((AuthFragmentSmsVerification) instance);
    }

    @SuppressWarnings("unchecked")
    private AuthFragmentSmsVerification injectAuthFragmentSmsVerification(AuthFragmentSmsVerification instance) {
      // The stat providers go straight to the fragment's injector, as on the change-phone page, so
      // injectAuthFragmentStatFields is not needed here.
      AuthFragmentSmsVerification_MembersInjector.create(authUseCasesProvider, authNavigatorProvider, authStatUseCaseProvider, authSocialRegStatSourceProvider, commonNavigatorProvider, viewModelProvider).injectMembers(instance);
      return instance;
    }
  }

  private final class SocialAuthFragmentSubcomponentFactory implements AuthUiModule_ContributeSocialAuthFragment.SocialAuthFragmentSubcomponent.Factory {
    @Override
    public AuthUiModule_ContributeSocialAuthFragment.SocialAuthFragmentSubcomponent create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new SocialAuthFragmentSubcomponentImpl((SocialAuthFragment) instance);
    }
  }

  /**
   * The social sign-in buttons: the view model of SocialAuthViewModelModule, with the activity's
   * command navigator and the social auth use cases over the config.
   */
  private final class SocialAuthFragmentSubcomponentImpl implements AuthUiModule_ContributeSocialAuthFragment.SocialAuthFragmentSubcomponent {
    private final Provider<ISocialAuthViewModel> viewModelProvider;

    /**
     * One SocialAuthViewModelModule instance serves the command navigator, stat source and
     * view-model providers, each of which reads the seed fragment.
     */
    private SocialAuthFragmentSubcomponentImpl(SocialAuthFragment seedInstance) {
      SocialAuthViewModelModule module = new SocialAuthViewModelModule();
      Provider<SocialAuthFragment> fragmentProvider = () -> seedInstance;
      Provider<ICommandNavigator> commandNavigatorProvider = SocialAuthViewModelModule_ProvideCommandNavigatorFactory.create(module, fragmentProvider);
      // The social auth view model's arguments, in order: command navigator, memoized agreement
      // use cases, checked auth stats, the stat source the module derives from the fragment, and
      // social auth use cases over checked config use cases. A new DaggerViewModelFactory is
      // wrapped around it on each get().
      Provider<DaggerViewModelFactory<?>> factoryProvider = () -> new DaggerViewModelFactory<>(SocialAuthViewModelImpl_Factory.create(commandNavigatorProvider, agreementUseCasesProvider, checkedProvider(networkComponent::getAuthStatUseCase), SocialAuthViewModelModule_ProvideStatSourceFactory.create(module, fragmentProvider), SocialAuthUseCases_Factory.create(checkedProvider(networkComponent::getIConfigUseCases))));
      this.viewModelProvider = SocialAuthViewModelModule_ProvideSocialAuthViewModelFactory.create(module, fragmentProvider, (Provider) factoryProvider);
    }

    @Override
    public void inject(Object instance) {
      SocialAuthFragment_MembersInjector.create(viewModelProvider).injectMembers((SocialAuthFragment) instance);
    }
  }

  private final class AuthAgreementBottomSheetSubcomponentFactory implements AuthUiModule_ContributeAgreementBottomSheet.AuthAgreementBottomSheetSubcomponent.Factory {
    @Override
    public AuthUiModule_ContributeAgreementBottomSheet.AuthAgreementBottomSheetSubcomponent create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new AuthAgreementBottomSheetSubcomponentImpl((AuthAgreementBottomSheet) instance);
    }
  }

  /**
   * The agreement sheet: the view model of AcceptAgreementBSViewModelModule, with the auth type and
   * source of the sheet's arguments.
   */
  private final class AuthAgreementBottomSheetSubcomponentImpl implements AuthUiModule_ContributeAgreementBottomSheet.AuthAgreementBottomSheetSubcomponent {
    private final Provider<IAuthAgreementBSViewModel> viewModelProvider;

    private AuthAgreementBottomSheetSubcomponentImpl(AuthAgreementBottomSheet seedInstance) {
      AcceptAgreementBSViewModelModule module = new AcceptAgreementBSViewModelModule();
      Provider<AuthAgreementBottomSheet> fragmentProvider = () -> seedInstance;
      // The auth type, command navigator and stat source all come from the seed sheet through the
      // same module instance, next to the memoized agreement use cases. A new view-model factory
      // wrapper is made on each get().
      Provider<DaggerViewModelFactory<?>> factoryProvider = () -> new DaggerViewModelFactory<>(AuthAgreementBSViewModel_Factory.create(agreementUseCasesProvider, AcceptAgreementBSViewModelModule_AuthTypeFactory.create(module, fragmentProvider), AcceptAgreementBSViewModelModule_ProvideCommandNavigatorFactory.create(module, fragmentProvider), AcceptAgreementBSViewModelModule_AuthStatSourceFactory.create(module, fragmentProvider)));
      this.viewModelProvider = AcceptAgreementBSViewModelModule_ProvideViewModelFactory.create(module, fragmentProvider, (Provider) factoryProvider);
    }

    @Override
    public void inject(Object instance) {
      AuthAgreementBottomSheet_MembersInjector.create(viewModelProvider).injectMembers((AuthAgreementBottomSheet) instance);
    }
  }

  private final class AcceptAgreementAuthFragmentSubcomponentFactory implements AuthUiModule_ContributeAcceptAgreementFragment.AcceptAgreementAuthFragmentSubcomponent.Factory {
    @Override
    public AuthUiModule_ContributeAcceptAgreementFragment.AcceptAgreementAuthFragmentSubcomponent create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new AcceptAgreementAuthFragmentSubcomponentImpl((AcceptAgreementAuthFragment) instance);
    }
  }

  /**
   * The agreement check box inside the sheet: the view model of
   * AcceptAgreementAuthFragmentViewModelModule over this screen's agreement.
   */
  private final class AcceptAgreementAuthFragmentSubcomponentImpl implements AuthUiModule_ContributeAcceptAgreementFragment.AcceptAgreementAuthFragmentSubcomponent {
    private final Provider<IAcceptAgreementViewModel> viewModelProvider;

    private AcceptAgreementAuthFragmentSubcomponentImpl(AcceptAgreementAuthFragment seedInstance) {
      AcceptAgreementAuthFragmentViewModelModule module = new AcceptAgreementAuthFragmentViewModelModule();
      Provider<AcceptAgreementAuthFragment> fragmentProvider = () -> seedInstance;
      // Checked auth use cases, the memoized agreement use cases and a command navigator the
      // module derives from this fragment. Because the agreement object is memoized per component,
      // this check box and the agreement sheet's view model work on the same instance.
      Provider<DaggerViewModelFactory<?>> factoryProvider = () -> new DaggerViewModelFactory<>(AcceptAgreementViewModel_Factory.create(checkedProvider(networkComponent::getAuthUseCases), agreementUseCasesProvider, AcceptAgreementAuthFragmentViewModelModule_ProvideCommandNavigatorFactory.create(module, fragmentProvider)));
      this.viewModelProvider = AcceptAgreementAuthFragmentViewModelModule_ProvideViewModelFactory.create(module, fragmentProvider, (Provider) factoryProvider);
    }

    @Override
    public void inject(Object instance) {
      AcceptAgreementAuthFragment_MembersInjector.create(viewModelProvider).injectMembers((AcceptAgreementAuthFragment) instance);
    }
  }

  private final class AuthFragmentDataSubcomponentFactory implements AuthUiModule_ContributeAuthFragmentData.AuthFragmentDataSubcomponent.Factory {
    @Override
    public AuthUiModule_ContributeAuthFragmentData.AuthFragmentDataSubcomponent create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new AuthFragmentDataSubcomponentImpl((AuthFragmentData) instance);
    }
  }

  /**
   * The profile data page (nick, birthday, sex, photo): AuthFragmentCoreModule's bindings and the
   * image chooser of ChooseImagesNavigatorDataFragmentModule over this fragment.
   */
  private final class AuthFragmentDataSubcomponentImpl implements AuthUiModule_ContributeAuthFragmentData.AuthFragmentDataSubcomponent {
    private final Provider<IAuthUseCases> authUseCasesProvider;

    private final Provider<IAuthNavigator> authNavigatorProvider;

    private final Provider<ICommonNavigator> commonNavigatorProvider;

    private final Provider<drug.vokrug.widget.chooseimages.ChooseImagesNavigator> chooseImagesNavigatorProvider;

    private AuthFragmentDataSubcomponentImpl(AuthFragmentData seedInstance) {
      this.authUseCasesProvider = checkedProvider(networkComponent::getAuthUseCases);
      this.authNavigatorProvider = DaggerAuthUIComponent.this::getAuthNavigator;
      this.commonNavigatorProvider = checkedProvider(networkComponent::getICommonNavigator);
      // The module is created inline and used only by this provider. It builds the image chooser
      // navigator from the seed fragment and the pref use cases, which are checked on each get().
      this.chooseImagesNavigatorProvider = ChooseImagesNavigatorDataFragmentModule_GetNavigatorFactory.create(new ChooseImagesNavigatorDataFragmentModule(), () -> seedInstance, checkedProvider(networkComponent::getPrefUseCases));
    }

    @Override
    public void inject(Object instance) {
      AuthFragmentData_MembersInjector.create(authUseCasesProvider, authNavigatorProvider, commonNavigatorProvider, chooseImagesNavigatorProvider).injectMembers((AuthFragmentData) instance);
      // Same stat-field step as on the log-in page; the cast is repeated because inject takes
      // Object.
      injectAuthFragmentStatFields((AuthFragmentData) instance);
    }
  }

  /**
   * The factory's lambda returns this injector directly, and it keeps no providers: every value is
   * fetched from the network component during inject. These calls are not wrapped in
   * checkedProvider, so each value is set as the network component returns it, and getAuthUseCases
   * is called separately at each place it is used.
   */
  private final class AuthFragmentIncomingCallPinVerificationSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerification> {
    @Override
    public void inject(drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerification fragment) {
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectAuthUseCases(fragment, networkComponent.getAuthUseCases());
      // The navigator is built with AuthNavigatorImpl_Factory.newInstance from five direct getter
      // calls instead of through getAuthNavigator, so none of the five is null-checked here.
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectAuthNavigator(fragment, com.lannetia.auth.presentation.AuthNavigatorImpl_Factory.newInstance(networkComponent.getAuthUseCases(), networkComponent.getIConfigUseCases(), networkComponent.getICommonNavigator(), networkComponent.getSupportNavigator(), networkComponent.getAuthStatUseCase()));
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectAuthStatUseCase(fragment, networkComponent.getAuthStatUseCase());
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectAuthSocialRegStatSourceProvider(fragment, drug.vokrug.activity.auth.abtest.AuthSocialRegStatSourceProvider_Factory.create().get());
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectCommonNavigator(fragment, networkComponent.getICommonNavigator());
      // The view model comes from AuthViewModelModule's incoming-call method, given a fresh
      // module, this fragment and a DaggerViewModelFactory. Each time that factory's lambda runs,
      // it builds the verification view model from auth use cases, date-time use cases,
      // getRichTetInteractor and auth stats.
      drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerification_MembersInjector.injectViewViewModel(fragment, drug.vokrug.auth.dagger.AuthViewModelModule_ProvideIncomingCallVerificationViewModelFactory.provideIncomingCallVerificationViewModel(new drug.vokrug.auth.dagger.AuthViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> com.lannetia.auth.presentation.AuthIncomingCallVerificationViewModelImpl_Factory.newInstance(networkComponent.getAuthUseCases(), networkComponent.getIDateTimeUseCases(), networkComponent.getRichTetInteractor(), networkComponent.getAuthStatUseCase()))));
    }
  }
  /**
   * Waiting-for-new-code page: the same five AuthFragment fields as the incoming-call page, set
   * the same way, then a change-phone view model.
   */
  private final class AuthFragmentWaitingForNewCodeSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.auth.presentation.AuthFragmentWaitingForNewCode> {
    @Override
    public void inject(drug.vokrug.auth.presentation.AuthFragmentWaitingForNewCode fragment) {
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectAuthUseCases(fragment, networkComponent.getAuthUseCases());
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectAuthNavigator(fragment, com.lannetia.auth.presentation.AuthNavigatorImpl_Factory.newInstance(networkComponent.getAuthUseCases(), networkComponent.getIConfigUseCases(), networkComponent.getICommonNavigator(), networkComponent.getSupportNavigator(), networkComponent.getAuthStatUseCase()));
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectAuthStatUseCase(fragment, networkComponent.getAuthStatUseCase());
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectAuthSocialRegStatSourceProvider(fragment, drug.vokrug.activity.auth.abtest.AuthSocialRegStatSourceProvider_Factory.create().get());
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectCommonNavigator(fragment, networkComponent.getICommonNavigator());
      // Each run of the lambda builds change-phone use cases: it creates a new
      // ChangePhoneUseCasesImpl factory over checked providers of the phone-change repository, SMS
      // retriever and auth use cases, and asks it once. The result goes, with direct date-time,
      // config and auth use cases, to the change-phone view model.
      drug.vokrug.auth.presentation.AuthFragmentWaitingForNewCode_MembersInjector.injectViewModel(fragment, drug.vokrug.auth.dagger.AuthViewModelModule_ProvideChangePhoneViewModelFactory.provideChangePhoneViewModel(new drug.vokrug.auth.dagger.AuthViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> com.lannetia.auth.presentation.ChangePhoneViewModelImpl_Factory.newInstance((drug.vokrug.auth.domain.IChangePhoneUseCases) com.lannetia.auth.domain.ChangePhoneUseCasesImpl_Factory.create(checkedProvider(networkComponent::getPhoneChangeRepository), checkedProvider(networkComponent::getSmsRetrieverUseCases), checkedProvider(networkComponent::getAuthUseCases)).get(), networkComponent.getIDateTimeUseCases(), networkComponent.getIConfigUseCases(), networkComponent.getAuthUseCases()))));
    }
  }
  /**
   * Social registration page: the same AuthFragment fields as above, but the navigator comes from
   * getAuthNavigator, whose five providers are null-checked.
   */
  private final class AuthSocialRegFragmentSubcomponentImpl implements dagger.android.AndroidInjector<drug.vokrug.activity.auth.abtest.AuthSocialRegFragment> {
    @Override
    public void inject(drug.vokrug.activity.auth.abtest.AuthSocialRegFragment fragment) {
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectAuthUseCases(fragment, networkComponent.getAuthUseCases());
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectAuthNavigator(fragment, getAuthNavigator());
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectAuthStatUseCase(fragment, networkComponent.getAuthStatUseCase());
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectAuthSocialRegStatSourceProvider(fragment, drug.vokrug.activity.auth.abtest.AuthSocialRegStatSourceProvider_Factory.create().get());
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectCommonNavigator(fragment, networkComponent.getICommonNavigator());
      // Three separate AuthSocialRegViewModelModule instances are created: one for the view model,
      // one for the stat source and one for the command navigator. The stat source and command
      // navigator are computed inside the lambda from this fragment.
      // agreementUseCasesProvider.get() returns the component's one memoized agreement object.
      drug.vokrug.activity.auth.abtest.AuthSocialRegFragment_MembersInjector.injectViewModel(fragment, drug.vokrug.auth.dagger.AuthSocialRegViewModelModule_ProvideAuthRegAbTestViewModelFactory.provideAuthRegAbTestViewModel(new drug.vokrug.auth.dagger.AuthSocialRegViewModelModule(), fragment, new drug.vokrug.clean.base.dagger.DaggerViewModelFactory<>(() -> drug.vokrug.activity.auth.abtest.AuthSocialRegSocialViewModel_Factory.newInstance(drug.vokrug.auth.dagger.AuthSocialRegViewModelModule_ProvideStatSourceFactory.provideStatSource(new drug.vokrug.auth.dagger.AuthSocialRegViewModelModule(), fragment), networkComponent.getAuthUseCases(), agreementUseCasesProvider.get(), drug.vokrug.auth.dagger.AuthSocialRegViewModelModule_ProvideCommandNavigatorFactory.provideCommandNavigator(new drug.vokrug.auth.dagger.AuthSocialRegViewModelModule(), fragment), networkComponent.getAuthStatUseCase(), networkComponent.getIConfigUseCases(), drug.vokrug.activity.auth.abtest.AuthSocialRegStatSourceProvider_Factory.create().get()))));
    }
  }
  /**
   * Photo page: sets three AuthFragment fields and the image chooser navigator; this injector
   * leaves the auth stat use case and stat source fields unset.
   */
  private final class AuthFragmentPhotoSubcomponentImpl implements drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentPhoto.AuthFragmentPhotoSubcomponent {
    @Override
    public void inject(drug.vokrug.activity.auth.AuthFragmentPhoto fragment) {
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectAuthUseCases(fragment, networkComponent.getAuthUseCases());
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectAuthNavigator(fragment, com.lannetia.auth.presentation.AuthNavigatorImpl_Factory.newInstance(networkComponent.getAuthUseCases(), networkComponent.getIConfigUseCases(), networkComponent.getICommonNavigator(), networkComponent.getSupportNavigator(), networkComponent.getAuthStatUseCase()));
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectCommonNavigator(fragment, networkComponent.getICommonNavigator());
      // The chooser navigator is set through AuthFragmentPhotoSelectorHolder's injector, and its
      // module receives this fragment and the pref use cases directly.
      drug.vokrug.activity.auth.AuthFragmentPhotoSelectorHolder_MembersInjector.injectChooseImagesNavigator(fragment, drug.vokrug.auth.dagger.ChooseImagesNavigatorPhotoFragmentModule_GetNavigatorFactory.getNavigator(new drug.vokrug.auth.dagger.ChooseImagesNavigatorPhotoFragmentModule(), fragment, networkComponent.getPrefUseCases()));
    }
  }
  /**
   * Agreement page: only auth use cases, a navigator from getAuthNavigator, and the common
   * navigator.
   */
  private final class AuthFragmentAgreementSubcomponentImpl implements drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentAgreement.AuthFragmentAgreementSubcomponent {
    @Override
    public void inject(drug.vokrug.activity.auth.AuthFragmentAgreement fragment) {
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectAuthUseCases(fragment, networkComponent.getAuthUseCases());
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectAuthNavigator(fragment, getAuthNavigator());
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectCommonNavigator(fragment, networkComponent.getICommonNavigator());
    }
  }
  /**
   * Permission request page: the same three fields, set the same way as on the agreement page.
   */
  private final class AuthFragmentPermissionRequestSubcomponentImpl implements drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentPermissionRequest.AuthFragmentPermissionRequestSubcomponent {
    @Override
    public void inject(drug.vokrug.activity.auth.AuthFragmentPermissionRequest fragment) {
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectAuthUseCases(fragment, networkComponent.getAuthUseCases());
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectAuthNavigator(fragment, getAuthNavigator());
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectCommonNavigator(fragment, networkComponent.getICommonNavigator());
    }
  }
  /**
   * Photo confirm page: the same three fields again, with no stat fields.
   */
  private final class AuthFragmentPhotoConfirmSubcomponentImpl implements drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentPhotoConfirm.AuthFragmentPhotoConfirmSubcomponent {
    @Override
    public void inject(drug.vokrug.activity.auth.AuthFragmentPhotoConfirm fragment) {
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectAuthUseCases(fragment, networkComponent.getAuthUseCases());
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectAuthNavigator(fragment, getAuthNavigator());
      drug.vokrug.activity.auth.AuthFragment_MembersInjector.injectCommonNavigator(fragment, networkComponent.getICommonNavigator());
    }
  }
  /**
   * Image chooser sheet: the permission and system settings navigators from the network component,
   * plus an allow-access navigator from its factory's newInstance, which takes no arguments.
   */
  private final class ChooseImagesBottomSheetDialogFragmentSubcomponentImpl implements drug.vokrug.widget.chooseimages.di.ChooseImagesBottomSheetDialogFragmentModule_ContributeFragment.ChooseImagesBottomSheetDialogFragmentSubcomponent {
    @Override
    public void inject(drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment fragment) {
      drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment_MembersInjector.injectPermissionsNavigator(fragment, networkComponent.getPermissionsNavigator());
      drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment_MembersInjector.injectSettingsNavigator(fragment, networkComponent.getSystemSettingsNavigator());
      drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment_MembersInjector.injectAllowAccessNavigator(fragment, drug.vokrug.widget.chooseimages.AllowPermissionAccessNavigator_Factory.newInstance());
    }
  }
  /**
   * Storage access sheet: the system settings navigator and an allow-access navigator, without the
   * permissions navigator that the chooser sheet gets.
   */
  private final class StorageAccessBottomSheetSubcomponentImpl implements drug.vokrug.widget.chooseimages.di.StorageAccessBottomSheetModule_ProvideFragment.StorageAccessBottomSheetSubcomponent {
    @Override
    public void inject(drug.vokrug.widget.chooseimages.StorageAccessBottomSheet fragment) {
      drug.vokrug.widget.chooseimages.StorageAccessBottomSheet_MembersInjector.injectSettingsNavigator(fragment, networkComponent.getSystemSettingsNavigator());
      drug.vokrug.widget.chooseimages.StorageAccessBottomSheet_MembersInjector.injectAllowAccessNavigator(fragment, drug.vokrug.widget.chooseimages.AllowPermissionAccessNavigator_Factory.newInstance());
    }
  }
}
