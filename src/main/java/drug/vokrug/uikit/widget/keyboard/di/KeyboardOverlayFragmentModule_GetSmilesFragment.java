package drug.vokrug.uikit.widget.keyboard.di;

import zc.a_2;
import zc.b;

public abstract class KeyboardOverlayFragmentModule_GetSmilesFragment {
  /**
   * Never instantiated; only declarations.
   */
  private KeyboardOverlayFragmentModule_GetSmilesFragment() {}

  /**
   * Factory extends a_2, so the parameter fits the return type.
   */
  public abstract a_2 bindAndroidInjectorFactory(
      KeyboardSmilesFragmentSubcomponent.Factory builder);

  public interface KeyboardSmilesFragmentSubcomponent extends b {
    @Override
    void inject(Object instance);

    interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
