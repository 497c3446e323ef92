/*
 * Declares the Android injector subcomponent and factory binding used to inject the fans rating
 * fragment.
 */
package drug.vokrug.video.presentation.rating;

public abstract class FansRatingFragmentModule_ContributeFragment {
  private FansRatingFragmentModule_ContributeFragment() {
  }

  /**
   * Maps the subcomponent's factory to the generic injector factory type. It is abstract and has
   * no body.
   */
  public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(
      FansRatingFragmentSubcomponent.Factory builder);

  public interface FansRatingFragmentSubcomponent extends dagger.android.AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends dagger.android.AndroidInjector.Factory {
      @Override
      dagger.android.AndroidInjector create(Object instance);
    }
  }
}
