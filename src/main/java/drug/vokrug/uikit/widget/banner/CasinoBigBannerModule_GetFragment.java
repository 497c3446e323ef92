package drug.vokrug.uikit.widget.banner;

public abstract class CasinoBigBannerModule_GetFragment {
   /**
    * The private constructor means this class is never instantiated.
    */
   private CasinoBigBannerModule_GetFragment() {
   }

   public abstract zc.a_2 bindAndroidInjectorFactory(CasinoBigBannerModule_GetFragment.CasinoBigBannerSubcomponent.Factory factory);

   public interface CasinoBigBannerSubcomponent extends zc.b {
      @Override
      void inject(Object instance);

      public interface Factory extends zc.a_2 {
         @Override
         zc.b create(Object instance);
      }
   }
}
