/*
 * Registers a Dagger Android subcomponent for PostStreamFragment. Its builder is bound into the
 * map of injector factories keyed by the fragment class, which is how the fragment finds its
 * injector.
 */
package drug.vokrug.video;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PostStreamingFragmentModule_ContributePostStreamingFragment.PostStreamFragmentSubcomponent.class
)
public abstract class PostStreamingFragmentModule_ContributePostStreamingFragment {
  /**
   * Private constructor, because the class only carries binding declarations and is never
   * instantiated.
   */
  private PostStreamingFragmentModule_ContributePostStreamingFragment() {}

  /**
   * A second binding with the same class key in the same map would make Dagger fail with a
   * duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(PostStreamFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PostStreamFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PostStreamFragmentSubcomponent extends AndroidInjector<PostStreamFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PostStreamFragment> {}
  }
}
