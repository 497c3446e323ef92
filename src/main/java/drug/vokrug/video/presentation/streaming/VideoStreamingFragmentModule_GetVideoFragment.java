/*
 * Declares an injector subcomponent for VideoStreamingFragment and exposes its Factory as a
 * wildcard AndroidInjector.Factory, so dagger.android can inject that fragment.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.android.AndroidInjector;

public abstract class VideoStreamingFragmentModule_GetVideoFragment {
  /**
   * The private constructor keeps this declaration-only class from being instantiated.
   */
  private VideoStreamingFragmentModule_GetVideoFragment() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoStreamingFragmentSubcomponent.Factory builder);

  public interface VideoStreamingFragmentSubcomponent extends AndroidInjector<VideoStreamingFragment> {
    interface Factory extends AndroidInjector.Factory<VideoStreamingFragment> {}
  }
}
