/*
 * Registers an injector for PostStreamingFragment. The builder of
 * PostStreamingFragmentSubcomponent is bound into the map of AndroidInjector factories under the
 * fragment's class, and that subcomponent draws on PostStreamingViewModelModule.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamingFragment;

@dagger.Module(subcomponents = VideoStreamingFragmentModule_GetPostStreamingFragment.PostStreamingFragmentSubcomponent.class)
public abstract class VideoStreamingFragmentModule_GetPostStreamingFragment {
  private VideoStreamingFragmentModule_GetPostStreamingFragment() {}

  /**
   * The ClassKey ties this factory to PostStreamingFragment, so injecting that fragment class
   * finds this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(PostStreamingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PostStreamingFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = PostStreamingViewModelModule.class
  )
  public interface PostStreamingFragmentSubcomponent extends AndroidInjector<PostStreamingFragment> {
    abstract class Builder extends AndroidInjector.Builder<PostStreamingFragment> { }
  }
}
