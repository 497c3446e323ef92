/*
 * Declares an injector subcomponent for VideoStreamingMainFragment and exposes its Factory as a
 * wildcard AndroidInjector.Factory, so dagger.android can inject that fragment.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.android.AndroidInjector;

public abstract class VideoStreamingFragmentModule_GetMainFragment {
  /**
   * The private constructor keeps this declaration-only class from being instantiated.
   */
  private VideoStreamingFragmentModule_GetMainFragment() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoStreamingMainFragmentSubcomponent.Factory builder);

  public interface VideoStreamingMainFragmentSubcomponent extends AndroidInjector<VideoStreamingMainFragment> {
    interface Factory extends AndroidInjector.Factory<VideoStreamingMainFragment> {}
  }
}
