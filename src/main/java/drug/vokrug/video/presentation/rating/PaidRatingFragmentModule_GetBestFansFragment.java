package drug.vokrug.video.presentation.rating;

/**
 * The private constructor means no instance or outside subclass can exist. The class only carries
 * declarations.
 */
public abstract class PaidRatingFragmentModule_GetBestFansFragment {
  private PaidRatingFragmentModule_GetBestFansFragment() {
  }

  public abstract zc.a_2 bindAndroidInjectorFactory(
      BestFansRatingFragmentSubcomponent.Factory builder);

  public interface BestFansRatingFragmentSubcomponent extends zc.b {
    @Override
    void inject(Object instance);

    interface Factory extends zc.a_2 {
      @Override
      zc.b create(Object instance);
    }
  }
}
