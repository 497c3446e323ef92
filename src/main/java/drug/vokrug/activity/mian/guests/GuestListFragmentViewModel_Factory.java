/*
 * Builds a GuestListFragmentViewModel from user use cases, ad use cases and the guests component.
 * The factory keeps only providers and resolves them in get(), so every call produces a new view
 * model with whatever the three providers return at that moment. newInstance skips the providers
 * entirely and is the direct constructor route.
 */
package drug.vokrug.activity.mian.guests;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.ad.IAdsUseCases;
import drug.vokrug.system.component.guests.GuestsComponent;
import drug.vokrug.user.IUserUseCases;

public final class GuestListFragmentViewModel_Factory implements Factory<GuestListFragmentViewModel> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IAdsUseCases> adUseCasesProvider;

  private final Provider<GuestsComponent> guestsComponentProvider;

  public GuestListFragmentViewModel_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IAdsUseCases> adUseCasesProvider,
      Provider<GuestsComponent> guestsComponentProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.adUseCasesProvider = adUseCasesProvider;
    this.guestsComponentProvider = guestsComponentProvider;
  }

  @Override
  public GuestListFragmentViewModel get() {
    // The argument order must match the view model's constructor: user use cases, then ads, then
    // guests component.
    return newInstance(userUseCasesProvider.get(), adUseCasesProvider.get(), guestsComponentProvider.get());
  }

  public static GuestListFragmentViewModel_Factory create(
      Provider<IUserUseCases> userUseCasesProvider, Provider<IAdsUseCases> adUseCasesProvider,
      Provider<GuestsComponent> guestsComponentProvider) {
    // create only stores the providers; none of them is resolved until get() runs.
    return new GuestListFragmentViewModel_Factory(userUseCasesProvider, adUseCasesProvider, guestsComponentProvider);
  }

  public static GuestListFragmentViewModel newInstance(IUserUseCases userUseCases,
      IAdsUseCases adUseCases, GuestsComponent guestsComponent) {
    return new GuestListFragmentViewModel(userUseCases, adUseCases, guestsComponent);
  }
}
