/*
 * Dagger module that registers VideoStreamRatingFragment for Android injection. It binds the
 * fragment's subcomponent builder into the map of injector factories under the fragment's class.
 * The subcomponent installs PaidRatingFragmentViewModelModule, so that module's bindings are in
 * scope when the fragment is injected.
 */
package drug.vokrug.video.presentation.rating;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {
        PaidRatingFragmentModule_GetStreamRatingFragment.VideoStreamRatingFragmentSubcomponent.class
    }
)
public abstract class PaidRatingFragmentModule_GetStreamRatingFragment {
  // The private constructor blocks instantiation; this abstract module only declares bindings.
  private PaidRatingFragmentModule_GetStreamRatingFragment() {}

  // The ClassKey makes this builder the injector factory that the dispatching injector looks up
  // for VideoStreamRatingFragment.
  @Binds
  @IntoMap
  @ClassKey(VideoStreamRatingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoStreamRatingFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = PaidRatingFragmentViewModelModule.class
  )
  public interface VideoStreamRatingFragmentSubcomponent extends AndroidInjector<VideoStreamRatingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoStreamRatingFragment> {}
  }
}
