package drug.vokrug.activity.mian.guests;

import ad.c_2;

import dn.a_2;

import drug.vokrug.ad.IAdsUseCases;
import drug.vokrug.system.component.guests.GuestsComponent;
import drug.vokrug.user.IUserUseCases;

public final class GuestListFragmentViewModel_Factory implements c_2<GuestListFragmentViewModel> {
  private final a_2<IUserUseCases> userUseCasesProvider;

  private final a_2<IAdsUseCases> adUseCasesProvider;

  private final a_2<GuestsComponent> guestsComponentProvider;

  public GuestListFragmentViewModel_Factory(a_2<IUserUseCases> userUseCasesProvider,
      a_2<IAdsUseCases> adUseCasesProvider,
      a_2<GuestsComponent> guestsComponentProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.adUseCasesProvider = adUseCasesProvider;
    this.guestsComponentProvider = guestsComponentProvider;
  }

  @Override
  public GuestListFragmentViewModel get() {
    // Each call builds a new view model from the providers' current values; no instance is reused
    // between calls.
    return newInstance(userUseCasesProvider.get(), adUseCasesProvider.get(), guestsComponentProvider.get());
  }

  public static GuestListFragmentViewModel_Factory create(
      a_2<IUserUseCases> userUseCasesProvider, a_2<IAdsUseCases> adUseCasesProvider,
      a_2<GuestsComponent> guestsComponentProvider) {
    return new GuestListFragmentViewModel_Factory(userUseCasesProvider, adUseCasesProvider, guestsComponentProvider);
  }

  /**
   * Builds the view model directly, for callers that already hold all three dependencies.
   */
  public static GuestListFragmentViewModel newInstance(IUserUseCases userUseCases,
      IAdsUseCases adUseCases, GuestsComponent guestsComponent) {
    return new GuestListFragmentViewModel(userUseCases, adUseCases, guestsComponent);
  }
}
