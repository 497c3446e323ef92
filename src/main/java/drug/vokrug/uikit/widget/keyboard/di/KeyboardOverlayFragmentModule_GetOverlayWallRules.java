package drug.vokrug.uikit.widget.keyboard.di;

import zc.a_2;
import zc.b;

public abstract class KeyboardOverlayFragmentModule_GetOverlayWallRules {
  /**
   * Never instantiated; the class only carries declarations.
   */
  private KeyboardOverlayFragmentModule_GetOverlayWallRules() {}

  public abstract a_2 bindAndroidInjectorFactory(
      KeyboardOverlayWallRulesFragmentSubcomponent.Factory builder);

  public interface KeyboardOverlayWallRulesFragmentSubcomponent extends b {
    @Override
    void inject(Object instance);

    /**
     * create takes plain Object and returns b, not the subcomponent type.
     */
    interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
