/*
 * Declares an abstract method mapping the nested Factory to AndroidInjector.Factory, alongside the
 * nested injector interface and its Factory.
 */
package drug.vokrug.uikit.widget.keyboard.di;

import dagger.android.AndroidInjector;

public abstract class KeyboardOverlayFragmentModule_GetOverlayWallRules {
  private KeyboardOverlayFragmentModule_GetOverlayWallRules() {}

  /**
   * Compiles because the nested Factory extends AndroidInjector.Factory, so the parameter needs no
   * conversion.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      KeyboardOverlayWallRulesFragmentSubcomponent.Factory builder);

  public interface KeyboardOverlayWallRulesFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    /**
     * create takes plain Object and returns AndroidInjector, not the subcomponent type.
     */
    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
