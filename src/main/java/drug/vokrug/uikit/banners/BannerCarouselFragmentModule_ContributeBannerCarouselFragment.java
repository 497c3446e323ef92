/*
 * Registers how BannerCarouselFragment instances get injected: the abstract method binds the
 * nested subcomponent's Factory as the AndroidInjector factory for that fragment type.
 */
package drug.vokrug.uikit.banners;

import dagger.android.AndroidInjector;

public abstract class BannerCarouselFragmentModule_ContributeBannerCarouselFragment {
  private BannerCarouselFragmentModule_ContributeBannerCarouselFragment() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BannerCarouselFragmentSubcomponent.Factory factory);

  public interface BannerCarouselFragmentSubcomponent extends AndroidInjector<BannerCarouselFragment> {
    interface Factory extends AndroidInjector.Factory<BannerCarouselFragment> {}
  }
}
