/*
 * Dagger members injector that fills CasinoBigBanner.viewModel. injectMembers asks the provider
 * for a view model on each call and writes it through the static injectViewModel. That method can
 * also be called directly when a view model is already at hand.
 */
package drug.vokrug.uikit.widget.banner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CasinoBigBanner_MembersInjector implements MembersInjector<CasinoBigBanner> {
  private final Provider<ICasinoBigBannerViewModel> viewModelProvider;

  public CasinoBigBanner_MembersInjector(Provider<ICasinoBigBannerViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CasinoBigBanner> create(
      Provider<ICasinoBigBannerViewModel> viewModelProvider) {
    return new CasinoBigBanner_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CasinoBigBanner instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CasinoBigBanner instance,
      ICasinoBigBannerViewModel viewModel) {
    // This is a plain field write from another class, so viewModel must not be private in
    // CasinoBigBanner.
    instance.viewModel = viewModel;
  }
}
