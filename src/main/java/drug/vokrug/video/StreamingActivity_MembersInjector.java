/*
 * Fills the dependency fields of a StreamingActivity from thirteen providers. injectMembers first
 * sets the fragment injector through UpdateableActivity_MembersInjector.injectInjector, then sets
 * fourteen more fields through this class's static inject methods. Two providers each feed two
 * fields, and get() is called separately for each field. The constructor and create only store
 * providers, so no dependency is fetched before injectMembers runs.
 */
package drug.vokrug.video;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.settings.ISystemSettingsNavigator;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;
import drug.vokrug.text.domain.ITextUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IVideoStreamNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class StreamingActivity_MembersInjector implements MembersInjector<StreamingActivity> {
  /**
   * This is the only provider whose value is applied by a method outside this class.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  private final Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider;

  /**
   * Feeds both the navigator and commonNavigator fields. The two separate get() calls may return
   * one object or two, depending on how the provider is scoped.
   */
  private final Provider<ICommonNavigator> commonNavigatorAndNavigatorProvider;

  /**
   * Feeds both streamUseCases and videoStreamUseCases, again through two separate get() calls, so
   * the two fields are not guaranteed to share an instance.
   */
  private final Provider<IVideoStreamUseCases> streamUseCasesAndVideoStreamUseCasesProvider;

  private final Provider<IImageUseCases> imageUseCasesProvider;

  private final Provider<IVideoStreamNavigator> videoStreamNavigatorProvider;

  private final Provider<ILoginService> loginServiceProvider;

  private final Provider<NotificationsAppScopeUseCases> notificationsProvider;

  private final Provider<ISelectNavigator> selectNavigatorProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  private final Provider<CurrentUserInfo> currentUserProvider;

  private final Provider<ITextUseCases> textUseCasesProvider;

  /**
   * Only stores the thirteen providers; a null provider surfaces as a NullPointerException when
   * injectMembers reaches it.
   */
  public StreamingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorAndNavigatorProvider,
      Provider<IVideoStreamUseCases> streamUseCasesAndVideoStreamUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IVideoStreamNavigator> videoStreamNavigatorProvider,
      Provider<ILoginService> loginServiceProvider,
      Provider<NotificationsAppScopeUseCases> notificationsProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<CurrentUserInfo> currentUserProvider,
      Provider<ITextUseCases> textUseCasesProvider) {
    this.injectorProvider = injectorProvider;
    this.systemSettingsNavigatorProvider = systemSettingsNavigatorProvider;
    this.commonNavigatorAndNavigatorProvider = commonNavigatorAndNavigatorProvider;
    this.streamUseCasesAndVideoStreamUseCasesProvider = streamUseCasesAndVideoStreamUseCasesProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.videoStreamNavigatorProvider = videoStreamNavigatorProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.notificationsProvider = notificationsProvider;
    this.selectNavigatorProvider = selectNavigatorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.currentUserProvider = currentUserProvider;
    this.textUseCasesProvider = textUseCasesProvider;
  }

  /**
   * Takes the same thirteen providers in the same order as the constructor and returns a new
   * injector.
   */
  public static MembersInjector<StreamingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorAndNavigatorProvider,
      Provider<IVideoStreamUseCases> streamUseCasesAndVideoStreamUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IVideoStreamNavigator> videoStreamNavigatorProvider,
      Provider<ILoginService> loginServiceProvider,
      Provider<NotificationsAppScopeUseCases> notificationsProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<CurrentUserInfo> currentUserProvider,
      Provider<ITextUseCases> textUseCasesProvider) {
    return new StreamingActivity_MembersInjector(injectorProvider, systemSettingsNavigatorProvider, commonNavigatorAndNavigatorProvider, streamUseCasesAndVideoStreamUseCasesProvider, imageUseCasesProvider, videoStreamNavigatorProvider, loginServiceProvider, notificationsProvider, selectNavigatorProvider, userUseCasesProvider, conversationUseCasesProvider, currentUserProvider, textUseCasesProvider);
  }

  @Override
  public void injectMembers(StreamingActivity instance) {
    // The fragment injector is set before every other field. If any later get() throws, the fields
    // after it stay unset.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectSystemSettingsNavigator(instance, systemSettingsNavigatorProvider.get());
    // First of two fields filled from this provider; injectCommonNavigator below fills the second.
    injectNavigator(instance, commonNavigatorAndNavigatorProvider.get());
    // First of two fields filled from this provider; injectVideoStreamUseCases below fills the
    // second.
    injectStreamUseCases(instance, streamUseCasesAndVideoStreamUseCasesProvider.get());
    injectImageUseCases(instance, imageUseCasesProvider.get());
    injectVideoStreamNavigator(instance, videoStreamNavigatorProvider.get());
    // Second get() on the provider already used for navigator.
    injectCommonNavigator(instance, commonNavigatorAndNavigatorProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectNotifications(instance, notificationsProvider.get());
    // Second get() on the provider already used for streamUseCases.
    injectVideoStreamUseCases(instance, streamUseCasesAndVideoStreamUseCasesProvider.get());
    injectSelectNavigator(instance, selectNavigatorProvider.get());
    injectUserUseCases(instance, userUseCasesProvider.get());
    injectConversationUseCases(instance, conversationUseCasesProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectTextUseCases(instance, textUseCasesProvider.get());
  }

  /**
   * These setters are static, so one field can be set without an injector instance; each writes
   * the activity field directly.
   */
  public static void injectSystemSettingsNavigator(StreamingActivity instance,
      ISystemSettingsNavigator systemSettingsNavigator) {
    instance.systemSettingsNavigator = systemSettingsNavigator;
  }

  /**
   * Sets the navigator field, which is distinct from commonNavigator even though both hold an
   * ICommonNavigator.
   */
  public static void injectNavigator(StreamingActivity instance, ICommonNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectStreamUseCases(StreamingActivity instance,
      IVideoStreamUseCases streamUseCases) {
    instance.streamUseCases = streamUseCases;
  }

  public static void injectImageUseCases(StreamingActivity instance,
      IImageUseCases imageUseCases) {
    instance.imageUseCases = imageUseCases;
  }

  public static void injectVideoStreamNavigator(StreamingActivity instance,
      IVideoStreamNavigator videoStreamNavigator) {
    instance.videoStreamNavigator = videoStreamNavigator;
  }

  public static void injectCommonNavigator(StreamingActivity instance,
      ICommonNavigator commonNavigator) {
    // Sets the commonNavigator field, distinct from navigator although the same provider feeds
    // both.
    instance.commonNavigator = commonNavigator;
  }

  public static void injectLoginService(StreamingActivity instance, ILoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectNotifications(StreamingActivity instance,
      NotificationsAppScopeUseCases notifications) {
    instance.notifications = notifications;
  }

  /**
   * Sets videoStreamUseCases, a field separate from streamUseCases although both hold an
   * IVideoStreamUseCases.
   */
  public static void injectVideoStreamUseCases(StreamingActivity instance,
      IVideoStreamUseCases videoStreamUseCases) {
    instance.videoStreamUseCases = videoStreamUseCases;
  }

  public static void injectSelectNavigator(StreamingActivity instance,
      ISelectNavigator selectNavigator) {
    instance.selectNavigator = selectNavigator;
  }

  public static void injectUserUseCases(StreamingActivity instance, IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }

  public static void injectConversationUseCases(StreamingActivity instance,
      IConversationUseCases conversationUseCases) {
    instance.conversationUseCases = conversationUseCases;
  }

  public static void injectCurrentUser(StreamingActivity instance, CurrentUserInfo currentUser) {
    // The current user object is taken from its provider once, when injection runs.
    instance.currentUser = currentUser;
  }

  public static void injectTextUseCases(StreamingActivity instance, ITextUseCases textUseCases) {
    // Text use cases are set last, after every other field.
    instance.textUseCases = textUseCases;
  }
}
