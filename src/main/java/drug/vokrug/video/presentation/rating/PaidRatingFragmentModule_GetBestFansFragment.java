/*
 * Declares the Android injector subcomponent and factory binding for the best-fans rating
 * fragment.
 */
package drug.vokrug.video.presentation.rating;

public abstract class PaidRatingFragmentModule_GetBestFansFragment {
  private PaidRatingFragmentModule_GetBestFansFragment() {
  }

  /**
   * Abstract binding with no body. It exposes the subcomponent factory as a generic injector
   * factory.
   */
  public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(
      BestFansRatingFragmentSubcomponent.Factory builder);

  public interface BestFansRatingFragmentSubcomponent extends dagger.android.AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends dagger.android.AndroidInjector.Factory {
      @Override
      dagger.android.AndroidInjector create(Object instance);
    }
  }
}
