/*
 * Declares an abstract binding from the subcomponent's factory to a generic
 * AndroidInjector.Factory, and the subcomponent interface that injects PostStreamStreamerFragment.
 * The private constructor keeps this holder class from being instantiated.
 */
package drug.vokrug.video.presentation.streaming.poststreaming;

import dagger.android.AndroidInjector;

public abstract class PostStreamStreamerFragmentModule_ContributePostStreamStreamerFragment {
  private PostStreamStreamerFragmentModule_ContributePostStreamStreamerFragment() {
  }

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostStreamStreamerFragmentSubcomponent.Factory builder);

  public interface PostStreamStreamerFragmentSubcomponent extends AndroidInjector<PostStreamStreamerFragment> {
    interface Factory extends AndroidInjector.Factory<PostStreamStreamerFragment> {
    }
  }
}
