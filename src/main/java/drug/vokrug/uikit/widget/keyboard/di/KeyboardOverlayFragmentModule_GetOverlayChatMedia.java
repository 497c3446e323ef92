/*
 * Declares an abstract method taking the nested Factory and returning AndroidInjector.Factory,
 * with the nested injector interface and its Factory; the class itself is never constructed.
 */
package drug.vokrug.uikit.widget.keyboard.di;

import dagger.android.AndroidInjector;

public abstract class KeyboardOverlayFragmentModule_GetOverlayChatMedia {
  private KeyboardOverlayFragmentModule_GetOverlayChatMedia() {}

  /**
   * Accepted because the nested Factory is a subtype of AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      KeyboardOverlayMediaFragmentSubcomponent.Factory builder);

  public interface KeyboardOverlayMediaFragmentSubcomponent extends AndroidInjector {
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
