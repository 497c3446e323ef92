/*
 * Declares an abstract method from the nested Factory to AndroidInjector.Factory, together with
 * the nested injector interface and its Factory.
 */
package drug.vokrug.uikit.widget.keyboard.di;

import dagger.android.AndroidInjector;

public abstract class KeyboardOverlayFragmentModule_GetSmilesFragment {
  private KeyboardOverlayFragmentModule_GetSmilesFragment() {}

  /**
   * Factory extends AndroidInjector.Factory, so the parameter fits the return type.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      KeyboardSmilesFragmentSubcomponent.Factory builder);

  public interface KeyboardSmilesFragmentSubcomponent extends AndroidInjector {
    /**
     * Raw inject(Object): the parameter is not narrowed to any specific class.
     */
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
