/*
 * Groups an abstract method that takes the nested Factory and returns an AndroidInjector.Factory
 * with the nested injector interface and the Factory that creates it.
 */
package drug.vokrug.uikit.widget.keyboard.di;

import dagger.android.AndroidInjector;

public abstract class KeyboardOverlayFragmentModule_GetOverlayChatAudio {
  private KeyboardOverlayFragmentModule_GetOverlayChatAudio() {}

  /**
   * Factory extends AndroidInjector.Factory, so the parameter itself satisfies the return type.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      KeyboardOverlayChatAudioFragmentSubcomponent.Factory builder);

  public interface KeyboardOverlayChatAudioFragmentSubcomponent extends AndroidInjector {
    /**
     * Raw AndroidInjector, so inject accepts any Object and no narrower type is declared here.
     */
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
