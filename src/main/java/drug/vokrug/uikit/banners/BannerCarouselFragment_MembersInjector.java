/*
 * Fills a BannerCarouselFragment's viewModel field. injectMembers takes one view model from the
 * provider on each call and passes it to the static injectViewModel, which assigns the field
 * directly; that only compiles because the field is not private.
 */
package drug.vokrug.uikit.banners;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BannerCarouselFragment_MembersInjector implements MembersInjector<BannerCarouselFragment> {
  private final Provider<IBannerCarouselViewModel> viewModelProvider;

  public BannerCarouselFragment_MembersInjector(
      Provider<IBannerCarouselViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BannerCarouselFragment> create(
      Provider<IBannerCarouselViewModel> viewModelProvider) {
    return new BannerCarouselFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BannerCarouselFragment instance) {
    // Provider.get() is called once per injection; whether instances are shared depends on how the
    // provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      BannerCarouselFragment instance, IBannerCarouselViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
