package drug.vokrug.uikit.widget.keyboard.di;

import zc.a_2;
import zc.b;

public abstract class KeyboardOverlayFragmentModule_GetChatPhotoNotAvailable {
  /**
   * Private constructor means the class is never instantiated.
   */
  private KeyboardOverlayFragmentModule_GetChatPhotoNotAvailable() {}

  public abstract a_2 bindAndroidInjectorFactory(
      KeyboardOverlayChatPhotoNotAvailableFragmentSubcomponent.Factory builder);

  public interface KeyboardOverlayChatPhotoNotAvailableFragmentSubcomponent extends b {
    @Override
    void inject(Object instance);

    /**
     * create and inject take plain Object, so these signatures enforce no target type.
     */
    interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
