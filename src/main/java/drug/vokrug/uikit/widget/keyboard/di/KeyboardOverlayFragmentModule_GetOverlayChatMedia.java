package drug.vokrug.uikit.widget.keyboard.di;

import zc.a_2;
import zc.b;

public abstract class KeyboardOverlayFragmentModule_GetOverlayChatMedia {
  /**
   * Never instantiated; the class only carries declarations.
   */
  private KeyboardOverlayFragmentModule_GetOverlayChatMedia() {}

  public abstract a_2 bindAndroidInjectorFactory(
      KeyboardOverlayMediaFragmentSubcomponent.Factory builder);

  public interface KeyboardOverlayMediaFragmentSubcomponent extends b {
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
