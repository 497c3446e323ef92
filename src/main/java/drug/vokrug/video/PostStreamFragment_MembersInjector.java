/*
 * Fills eight fields of a PostStreamFragment from Dagger providers. The constructor stores each
 * provider, and values are fetched only when injectMembers runs, so what a field receives depends
 * on that provider's scope. The static inject methods each assign one field directly and can also
 * be called on their own with any value. Because the fields are written directly, the fragment
 * must keep them non-private and visible from this package.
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

public final class PostStreamFragment_MembersInjector implements MembersInjector<PostStreamFragment> {
  /**
   * Providers are kept rather than their values, so each injectMembers call fetches instances at
   * that moment instead of at construction.
   */
  private final Provider<IMessagingNavigator> messagingNavigatorProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  private final Provider<IVideoStreamNavigator> videoStreamNavigatorProvider;

  private final Provider<IVideoStreamUseCases> videoStreamUseCasesProvider;

  private final Provider<IUserUseCases> userInfoUseCasesProvider;

  private final Provider<IRichTextInteractor> spannableBuilderProvider;

  private final Provider<UsersRepository> userStorageComponentProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public PostStreamFragment_MembersInjector(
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
   * Static factory returning the injector through the MembersInjector interface; it only forwards
   * its arguments to the constructor in the same order.
   */
  public static MembersInjector<PostStreamFragment> create(
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IVideoStreamNavigator> videoStreamNavigatorProvider,
      Provider<IVideoStreamUseCases> videoStreamUseCasesProvider,
      Provider<IUserUseCases> userInfoUseCasesProvider,
      Provider<IRichTextInteractor> spannableBuilderProvider,
      Provider<UsersRepository> userStorageComponentProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new PostStreamFragment_MembersInjector(messagingNavigatorProvider, userNavigatorProvider, videoStreamNavigatorProvider, videoStreamUseCasesProvider, userInfoUseCasesProvider, spannableBuilderProvider, userStorageComponentProvider, configUseCasesProvider);
  }

  @Override
  public void injectMembers(PostStreamFragment instance) {
    injectMessagingNavigator(instance, messagingNavigatorProvider.get());
    injectUserNavigator(instance, userNavigatorProvider.get());
    injectVideoStreamNavigator(instance, videoStreamNavigatorProvider.get());
    injectVideoStreamUseCases(instance, videoStreamUseCasesProvider.get());
    injectUserInfoUseCases(instance, userInfoUseCasesProvider.get());
    injectSpannableBuilder(instance, spannableBuilderProvider.get());
    injectUserStorageComponent(instance, userStorageComponentProvider.get());
    injectConfigUseCases(instance, configUseCasesProvider.get());
  }

  public static void injectMessagingNavigator(PostStreamFragment instance,
      IMessagingNavigator messagingNavigator) {
    // Assigns without any null check, so whatever the provider returned, null included, is stored
    // as is.
    instance.messagingNavigator = messagingNavigator;
  }

  public static void injectUserNavigator(PostStreamFragment instance,
      IUserNavigator userNavigator) {
    instance.userNavigator = userNavigator;
  }

  public static void injectVideoStreamNavigator(PostStreamFragment instance,
      IVideoStreamNavigator videoStreamNavigator) {
    instance.videoStreamNavigator = videoStreamNavigator;
  }

  public static void injectVideoStreamUseCases(PostStreamFragment instance,
      IVideoStreamUseCases videoStreamUseCases) {
    instance.videoStreamUseCases = videoStreamUseCases;
  }

  public static void injectUserInfoUseCases(PostStreamFragment instance,
      IUserUseCases userInfoUseCases) {
    instance.userInfoUseCases = userInfoUseCases;
  }

  public static void injectSpannableBuilder(PostStreamFragment instance,
      IRichTextInteractor spannableBuilder) {
    // The IRichTextInteractor is stored in the field named spannableBuilder.
    instance.spannableBuilder = spannableBuilder;
  }

  public static void injectUserStorageComponent(PostStreamFragment instance,
      UsersRepository userStorageComponent) {
    // The UsersRepository is stored in the field named userStorageComponent.
    instance.userStorageComponent = userStorageComponent;
  }

  public static void injectConfigUseCases(PostStreamFragment instance,
      IConfigUseCases configUseCases) {
    instance.configUseCases = configUseCases;
  }
}
