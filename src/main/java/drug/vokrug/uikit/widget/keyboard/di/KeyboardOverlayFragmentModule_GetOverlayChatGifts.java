/*
 * Holds one abstract method, from the nested Factory to AndroidInjector.Factory, and the nested
 * injector interface with its Factory; nothing else is declared.
 */
package drug.vokrug.uikit.widget.keyboard.di;

import dagger.android.AndroidInjector;

public abstract class KeyboardOverlayFragmentModule_GetOverlayChatGifts {
  private KeyboardOverlayFragmentModule_GetOverlayChatGifts() {}

  /**
   * Factory extends AndroidInjector.Factory, so the parameter itself satisfies the return type.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      KeyboardOverlayChatGiftFragmentSubcomponent.Factory builder);

  public interface KeyboardOverlayChatGiftFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    /**
     * Its create narrows nothing: the input is Object and the output is the raw AndroidInjector.
     */
    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
