/*
 * Declares an abstract method typed from the nested Factory to AndroidInjector.Factory, together
 * with the nested injector interface and its Factory.
 */
package drug.vokrug.uikit.widget.keyboard.di;

import dagger.android.AndroidInjector;

public abstract class KeyboardOverlayFragmentModule_GetChatPhotoNotAvailable {
  private KeyboardOverlayFragmentModule_GetChatPhotoNotAvailable() {}

  /**
   * Type-checks because the parameter's interface extends the return type, so no conversion is
   * needed.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      KeyboardOverlayChatPhotoNotAvailableFragmentSubcomponent.Factory builder);

  public interface KeyboardOverlayChatPhotoNotAvailableFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
