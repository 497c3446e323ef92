/*
 * Declares an injector subcomponent for VideoStreamingControlsFragment and exposes its Factory as
 * a wildcard AndroidInjector.Factory, so the fragment can be injected through dagger.android.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.android.AndroidInjector;

public abstract class VideoStreamingFragmentModule_GetControlsFragment {
  /**
   * The private constructor keeps this declaration-only class from being instantiated.
   */
  private VideoStreamingFragmentModule_GetControlsFragment() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoStreamingControlsFragmentSubcomponent.Factory builder);

  public interface VideoStreamingControlsFragmentSubcomponent extends AndroidInjector<VideoStreamingControlsFragment> {
    interface Factory extends AndroidInjector.Factory<VideoStreamingControlsFragment> {}
  }
}
