package drug.vokrug.video.presentation.rating;

/**
 * The private constructor means no instance or outside subclass can exist. The class only carries
 * declarations.
 */
public abstract class FansRatingFragmentModule_ContributeFragment {
  private FansRatingFragmentModule_ContributeFragment() {
  }

  public abstract zc.a_2 bindAndroidInjectorFactory(
      FansRatingFragmentSubcomponent.Factory builder);

  public interface FansRatingFragmentSubcomponent extends zc.b {
    @Override
    void inject(Object instance);

    interface Factory extends zc.a_2 {
      @Override
      zc.b create(Object instance);
    }
  }
}
