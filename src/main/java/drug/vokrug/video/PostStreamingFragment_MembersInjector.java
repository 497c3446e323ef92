/*
 * Fills the dependency fields of a PostStreamingFragment from eight providers held by this
 * MembersInjector. The constructor and create only store the providers and fetch nothing.
 * injectMembers calls get() once on each provider and passes the value to the matching static
 * inject method, which writes the fragment field directly. The fields must therefore be visible to
 * this package, and they hold values only after injectMembers has run, not when the fragment is
 * constructed.
 */
package drug.vokrug.video;

import dagger.MembersInjector;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IVideoStreamNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class PostStreamingFragment_MembersInjector implements MembersInjector<PostStreamingFragment> {
  /**
   * Each provider is queried only inside injectMembers, so a provider that builds new objects
   * supplies fresh ones on every injection.
   */
  private final Provider<IMessagingNavigator> messagingNavigatorProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  private final Provider<IVideoStreamNavigator> videoStreamNavigatorProvider;

  private final Provider<IVideoStreamUseCases> videoStreamUseCasesProvider;

  private final Provider<IUserUseCases> userInfoUseCasesProvider;

  private final Provider<IRichTextInteractor> spannableBuilderProvider;

  private final Provider<UsersRepository> userStorageComponentProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * Storing the providers calls none of them, so a null provider fails only later, as a
   * NullPointerException inside injectMembers.
   */
  public PostStreamingFragment_MembersInjector(
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IVideoStreamNavigator> videoStreamNavigatorProvider,
      Provider<IVideoStreamUseCases> videoStreamUseCasesProvider,
      Provider<IUserUseCases> userInfoUseCasesProvider,
      Provider<IRichTextInteractor> spannableBuilderProvider,
      Provider<UsersRepository> userStorageComponentProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.messagingNavigatorProvider = messagingNavigatorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.videoStreamNavigatorProvider = videoStreamNavigatorProvider;
    this.videoStreamUseCasesProvider = videoStreamUseCasesProvider;
    this.userInfoUseCasesProvider = userInfoUseCasesProvider;
    this.spannableBuilderProvider = spannableBuilderProvider;
    this.userStorageComponentProvider = userStorageComponentProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  /**
   * Takes the same eight providers in the same order as the constructor and returns a new
   * injector.
   */
  public static MembersInjector<PostStreamingFragment> create(
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IVideoStreamNavigator> videoStreamNavigatorProvider,
      Provider<IVideoStreamUseCases> videoStreamUseCasesProvider,
      Provider<IUserUseCases> userInfoUseCasesProvider,
      Provider<IRichTextInteractor> spannableBuilderProvider,
      Provider<UsersRepository> userStorageComponentProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new PostStreamingFragment_MembersInjector(messagingNavigatorProvider,
        userNavigatorProvider, videoStreamNavigatorProvider, videoStreamUseCasesProvider,
        userInfoUseCasesProvider, spannableBuilderProvider, userStorageComponentProvider,
        configUseCasesProvider);
  }

  @Override
  public void injectMembers(PostStreamingFragment instance) {
    // Fields are set in a fixed order, from the messaging navigator to the config use cases. If a
    // get() throws, the fields after it stay unset.
    injectMessagingNavigator(instance, messagingNavigatorProvider.get());
    injectUserNavigator(instance, userNavigatorProvider.get());
    injectVideoStreamNavigator(instance, videoStreamNavigatorProvider.get());
    injectVideoStreamUseCases(instance, videoStreamUseCasesProvider.get());
    injectUserInfoUseCases(instance, userInfoUseCasesProvider.get());
    injectSpannableBuilder(instance, spannableBuilderProvider.get());
    injectUserStorageComponent(instance, userStorageComponentProvider.get());
    injectConfigUseCases(instance, configUseCasesProvider.get());
  }

  /**
   * These setters are static, so a single field can be set without an injector instance.
   */
  public static void injectMessagingNavigator(PostStreamingFragment instance,
      IMessagingNavigator messagingNavigator) {
    instance.messagingNavigator = messagingNavigator;
  }

  public static void injectUserNavigator(PostStreamingFragment instance,
      IUserNavigator userNavigator) {
    instance.userNavigator = userNavigator;
  }

  public static void injectVideoStreamNavigator(PostStreamingFragment instance,
      IVideoStreamNavigator videoStreamNavigator) {
    instance.videoStreamNavigator = videoStreamNavigator;
  }

  public static void injectVideoStreamUseCases(PostStreamingFragment instance,
      IVideoStreamUseCases videoStreamUseCases) {
    instance.videoStreamUseCases = videoStreamUseCases;
  }

  public static void injectUserInfoUseCases(PostStreamingFragment instance,
      IUserUseCases userInfoUseCases) {
    // The userInfoUseCases field receives an IUserUseCases.
    instance.userInfoUseCases = userInfoUseCases;
  }

  public static void injectSpannableBuilder(PostStreamingFragment instance,
      IRichTextInteractor spannableBuilder) {
    // The field name and type differ here: spannableBuilder receives an IRichTextInteractor.
    instance.spannableBuilder = spannableBuilder;
  }

  public static void injectUserStorageComponent(PostStreamingFragment instance,
      UsersRepository userStorageComponent) {
    // The userStorageComponent field receives a UsersRepository.
    instance.userStorageComponent = userStorageComponent;
  }

  public static void injectConfigUseCases(PostStreamingFragment instance,
      IConfigUseCases configUseCases) {
    // Config use cases are set last of the eight.
    instance.configUseCases = configUseCases;
  }
}
