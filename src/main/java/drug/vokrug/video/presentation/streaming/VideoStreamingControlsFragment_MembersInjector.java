/*
 * Fills the injectable fields of VideoStreamingControlsFragment from nine providers. injectMembers
 * first sets the view model through DaggerBaseFragment_MembersInjector. It then assigns the
 * stream, image and timer use cases, the four navigators and the navigation command provider
 * through this class's static inject methods. Each provider is called once per injectMembers call.
 * Because the inject methods are public and static, a single field can also be set without
 * building this injector.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.MembersInjector;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.ITimerUseCases;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;
import drug.vokrug.video.presentation.navigation.IVideoStreamWeakDialogsNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import javax.inject.Provider;

public final class VideoStreamingControlsFragment_MembersInjector implements MembersInjector<VideoStreamingControlsFragment> {
  /**
   * Its value goes to DaggerBaseFragment_MembersInjector.injectViewModel rather than to an inject
   * method of this class.
   */
  private final Provider<IVideoStreamingControlsViewModel> viewModelProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<IImageUseCases> imageUseCasesProvider;

  private final Provider<ITimerUseCases> timerUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IVideoStreamNavigator> streamingNavigatorProvider;

  private final Provider<IVideoStreamWeakDialogsNavigator> streamingDialogsNavigatorProvider;

  private final Provider<ISelectNavigator> selectNavigatorProvider;

  /**
   * Supplies the same type that CommandNavigationModule_ProvideCommandProviderFactory builds from
   * a VideoStreamingControlsFragment.
   */
  private final Provider<INavigationCommandProvider> commandsProvider;

  /**
   * Only stores the nine providers. Nothing is fetched until injectMembers runs.
   */
  public VideoStreamingControlsFragment_MembersInjector(
      Provider<IVideoStreamingControlsViewModel> viewModelProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<ITimerUseCases> timerUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IVideoStreamNavigator> streamingNavigatorProvider,
      Provider<IVideoStreamWeakDialogsNavigator> streamingDialogsNavigatorProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<INavigationCommandProvider> commandsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.timerUseCasesProvider = timerUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.streamingNavigatorProvider = streamingNavigatorProvider;
    this.streamingDialogsNavigatorProvider = streamingDialogsNavigatorProvider;
    this.selectNavigatorProvider = selectNavigatorProvider;
    this.commandsProvider = commandsProvider;
  }

  /**
   * Static counterpart of the constructor. It returns the injector typed as MembersInjector and
   * takes the same providers in the same order.
   */
  public static MembersInjector<VideoStreamingControlsFragment> create(
      Provider<IVideoStreamingControlsViewModel> viewModelProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<ITimerUseCases> timerUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IVideoStreamNavigator> streamingNavigatorProvider,
      Provider<IVideoStreamWeakDialogsNavigator> streamingDialogsNavigatorProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<INavigationCommandProvider> commandsProvider) {
    return new VideoStreamingControlsFragment_MembersInjector(viewModelProvider, streamUseCasesProvider, imageUseCasesProvider, timerUseCasesProvider, commonNavigatorProvider, streamingNavigatorProvider, streamingDialogsNavigatorProvider, selectNavigatorProvider, commandsProvider);
  }

  @Override
  public void injectMembers(VideoStreamingControlsFragment instance) {
    // The view model is assigned first. The other fields follow one provider call at a time, so if
    // a provider throws partway through, the fragment keeps only the fields assigned before that
    // point.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectStreamUseCases(instance, streamUseCasesProvider.get());
    injectImageUseCases(instance, imageUseCasesProvider.get());
    injectTimerUseCases(instance, timerUseCasesProvider.get());
    injectCommonNavigator(instance, commonNavigatorProvider.get());
    injectStreamingNavigator(instance, streamingNavigatorProvider.get());
    injectStreamingDialogsNavigator(instance, streamingDialogsNavigatorProvider.get());
    injectSelectNavigator(instance, selectNavigatorProvider.get());
    // The command provider is assigned last. Any field read that happens during this call sees
    // every other field already set.
    injectCommandsProvider(instance, commandsProvider.get());
  }

  /**
   * Each of these setters writes straight to a field. Every target field must be non-private in
   * VideoStreamingControlsFragment, and none of the setters checks for null.
   */
  public static void injectStreamUseCases(VideoStreamingControlsFragment instance,
      IVideoStreamUseCases streamUseCases) {
    instance.streamUseCases = streamUseCases;
  }

  public static void injectImageUseCases(VideoStreamingControlsFragment instance,
      IImageUseCases imageUseCases) {
    instance.imageUseCases = imageUseCases;
  }

  public static void injectTimerUseCases(VideoStreamingControlsFragment instance,
      ITimerUseCases timerUseCases) {
    instance.timerUseCases = timerUseCases;
  }

  public static void injectCommonNavigator(VideoStreamingControlsFragment instance,
      ICommonNavigator commonNavigator) {
    instance.commonNavigator = commonNavigator;
  }

  public static void injectStreamingNavigator(VideoStreamingControlsFragment instance,
      IVideoStreamNavigator streamingNavigator) {
    instance.streamingNavigator = streamingNavigator;
  }

  /**
   * Sets the weak dialogs navigator. It is kept separate from streamingNavigator although both
   * come from the same navigation package.
   */
  public static void injectStreamingDialogsNavigator(VideoStreamingControlsFragment instance,
      IVideoStreamWeakDialogsNavigator streamingDialogsNavigator) {
    instance.streamingDialogsNavigator = streamingDialogsNavigator;
  }

  public static void injectSelectNavigator(VideoStreamingControlsFragment instance,
      ISelectNavigator selectNavigator) {
    instance.selectNavigator = selectNavigator;
  }

  /**
   * Sets the command provider, which the binding in
   * CommandNavigationModule_ProvideCommandProviderFactory checks for non-null before it arrives
   * here.
   */
  public static void injectCommandsProvider(VideoStreamingControlsFragment instance,
      INavigationCommandProvider commandsProvider) {
    instance.commandsProvider = commandsProvider;
  }
}
