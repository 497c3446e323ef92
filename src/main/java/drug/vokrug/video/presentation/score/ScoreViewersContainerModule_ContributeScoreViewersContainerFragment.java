/*
 * Binds the injector factory for the score viewers container fragment. The nested subcomponent
 * injects a given instance, and its Factory builds that injector from the same instance.
 */
package drug.vokrug.video.presentation.score;

import dagger.android.AndroidInjector;

public abstract class ScoreViewersContainerModule_ContributeScoreViewersContainerFragment {

  private ScoreViewersContainerModule_ContributeScoreViewersContainerFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      ScoreViewersContainerFragmentSubcomponent.Factory factory);

  public interface ScoreViewersContainerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
