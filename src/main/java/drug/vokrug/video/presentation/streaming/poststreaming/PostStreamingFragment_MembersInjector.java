/*
 * Sets the dependencies of a PostStreamingFragment from eight providers. injectMembers resolves
 * each provider once per call and writes the results into the fragment. It starts with the view
 * model, which goes through DaggerBaseFragment_MembersInjector, and then fills the seven fields
 * declared on the fragment itself. Each static inject method assigns one field directly, so it can
 * also be used alone on an existing fragment.
 */
package drug.vokrug.video.presentation.streaming.poststreaming;

import dagger.MembersInjector;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.presentation.streaming.IVideoStreamingNavigationViewModel;
import drug.vokrug.videostreams.IVideoStreamNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

/**
 * Fills fields on a fragment object that already exists, rather than passing dependencies through
 * its constructor.
 */
public final class PostStreamingFragment_MembersInjector implements MembersInjector<PostStreamingFragment> {
  /**
   * Supplies the view model that the base fragment's injector stores, not a field declared on
   * PostStreamingFragment.
   */
  private final Provider<IVideoStreamingNavigationViewModel> viewModelProvider;

  private final Provider<IMessagingNavigator> messagingNavigatorProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  private final Provider<IVideoStreamNavigator> videoStreamNavigatorProvider;

  private final Provider<IVideoStreamUseCases> videoStreamUseCasesProvider;

  /**
   * Supplies IUserUseCases, which end up in the fragment's userInfoUseCases field.
   */
  private final Provider<IUserUseCases> userInfoUseCasesProvider;

  /**
   * Supplies an IRichTextInteractor, which is stored in the fragment's spannableBuilder field.
   */
  private final Provider<IRichTextInteractor> spannableBuilderProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * Only keeps the providers; none is resolved here, so building the injector creates no
   * dependency.
   */
  public PostStreamingFragment_MembersInjector(Provider<IVideoStreamingNavigationViewModel> viewModelProvider, Provider<IMessagingNavigator> messagingNavigatorProvider, Provider<IUserNavigator> userNavigatorProvider, Provider<IVideoStreamNavigator> videoStreamNavigatorProvider, Provider<IVideoStreamUseCases> videoStreamUseCasesProvider, Provider<IUserUseCases> userInfoUseCasesProvider, Provider<IRichTextInteractor> spannableBuilderProvider, Provider<IConfigUseCases> configUseCasesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.messagingNavigatorProvider = messagingNavigatorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.videoStreamNavigatorProvider = videoStreamNavigatorProvider;
    this.videoStreamUseCasesProvider = videoStreamUseCasesProvider;
    this.userInfoUseCasesProvider = userInfoUseCasesProvider;
    this.spannableBuilderProvider = spannableBuilderProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  /**
   * Does the same as the constructor, but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<PostStreamingFragment> create(
      Provider<IVideoStreamingNavigationViewModel> viewModelProvider, Provider<IMessagingNavigator> messagingNavigatorProvider, Provider<IUserNavigator> userNavigatorProvider, Provider<IVideoStreamNavigator> videoStreamNavigatorProvider, Provider<IVideoStreamUseCases> videoStreamUseCasesProvider, Provider<IUserUseCases> userInfoUseCasesProvider, Provider<IRichTextInteractor> spannableBuilderProvider, Provider<IConfigUseCases> configUseCasesProvider) {
    return new PostStreamingFragment_MembersInjector(viewModelProvider, messagingNavigatorProvider, userNavigatorProvider, videoStreamNavigatorProvider, videoStreamUseCasesProvider, userInfoUseCasesProvider, spannableBuilderProvider, configUseCasesProvider);
  }

  @Override
  public void injectMembers(PostStreamingFragment instance) {
    // The view model is set first, through the base fragment's injector. Each provider's get() is
    // then called once per injectMembers call, so whether an object is shared between fragments
    // depends on that provider, not on this class.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectMessagingNavigator(instance, messagingNavigatorProvider.get());
    injectUserNavigator(instance, userNavigatorProvider.get());
    injectVideoStreamNavigator(instance, videoStreamNavigatorProvider.get());
    injectVideoStreamUseCases(instance, videoStreamUseCasesProvider.get());
    injectUserInfoUseCases(instance, userInfoUseCasesProvider.get());
    injectSpannableBuilder(instance, spannableBuilderProvider.get());
    injectConfigUseCases(instance, configUseCasesProvider.get());
  }

  /**
   * Each inject method is a plain assignment with no null check, so passing null leaves the field
   * null.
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
    instance.userInfoUseCases = userInfoUseCases;
  }

  public static void injectSpannableBuilder(PostStreamingFragment instance,
      IRichTextInteractor spannableBuilder) {
    instance.spannableBuilder = spannableBuilder;
  }

  public static void injectConfigUseCases(PostStreamingFragment instance,
      IConfigUseCases configUseCases) {
    instance.configUseCases = configUseCases;
  }
}
