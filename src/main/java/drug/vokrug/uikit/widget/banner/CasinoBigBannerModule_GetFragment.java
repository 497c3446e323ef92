/*
 * Declares a Dagger Android binding: the subcomponent's factory is bound as an
 * AndroidInjector.Factory, and the subcomponent injects one object. The private constructor means
 * the class is never instantiated.
 */
package drug.vokrug.uikit.widget.banner;

public abstract class CasinoBigBannerModule_GetFragment {
   private CasinoBigBannerModule_GetFragment() {
   }

   public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(CasinoBigBannerModule_GetFragment.CasinoBigBannerSubcomponent.Factory factory);

   public interface CasinoBigBannerSubcomponent extends dagger.android.AndroidInjector {
      @Override
      void inject(Object instance);

      public interface Factory extends dagger.android.AndroidInjector.Factory {
         @Override
         dagger.android.AndroidInjector create(Object instance);
      }
   }
}
