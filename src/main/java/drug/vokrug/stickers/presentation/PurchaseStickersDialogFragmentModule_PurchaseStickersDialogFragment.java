/*
 * Holds declarations for a Dagger Android subcomponent whose inject and Factory.create accept any
 * Object, plus an abstract method that binds that Factory as an AndroidInjector.Factory. The
 * private constructor means the class is never instantiated.
 */
package drug.vokrug.stickers.presentation;

import dagger.android.AndroidInjector;

public abstract class PurchaseStickersDialogFragmentModule_PurchaseStickersDialogFragment {
  private PurchaseStickersDialogFragmentModule_PurchaseStickersDialogFragment() {
  }

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(PurchaseStickersDialogFragmentSubcomponent.Factory builder);

  public interface PurchaseStickersDialogFragmentSubcomponent extends AndroidInjector<Object> {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory<Object> {
      @Override
      AndroidInjector<Object> create(Object instance);
    }
  }
}
