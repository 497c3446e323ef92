package drug.vokrug.uikit.widget.keyboard.di;

import zc.a_2;
import zc.b;

public abstract class KeyboardOverlayFragmentModule_GetOverlayChatStickers {
  /**
   * Never instantiated; the class only carries declarations.
   */
  private KeyboardOverlayFragmentModule_GetOverlayChatStickers() {}

  /**
   * Factory extends a_2, so the parameter itself satisfies the return type.
   */
  public abstract a_2 bindAndroidInjectorFactory(
      KeyboardOverlayChatStickerFragmentSubcomponent.Factory builder);

  public interface KeyboardOverlayChatStickerFragmentSubcomponent extends b {
    @Override
    void inject(Object instance);

    interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
