package drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs;

import ad.c_2;

import dn.a_2;

import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases;

/**
 * Each get() reads the moderators use cases again and builds a fresh
 * ModeratorsInfoBsViewModelImpl.
 */
public final class ModeratorsInfoBsViewModelImpl_Factory implements c_2 {
  private final a_2 moderatorsUseCasesProvider;

  public ModeratorsInfoBsViewModelImpl_Factory(
      a_2 moderatorsUseCasesProvider) {
    this.moderatorsUseCasesProvider = moderatorsUseCasesProvider;
  }

  @Override
  public ModeratorsInfoBsViewModelImpl get() {
    return newInstance((IVideoStreamModeratorsUseCases) moderatorsUseCasesProvider.get());
  }

  public static ModeratorsInfoBsViewModelImpl_Factory create(
      a_2 moderatorsUseCasesProvider) {
    return new ModeratorsInfoBsViewModelImpl_Factory(moderatorsUseCasesProvider);
  }

  /**
   * Builds the view model from an existing use-case instance, with no provider involved.
   */
  public static ModeratorsInfoBsViewModelImpl newInstance(
      IVideoStreamModeratorsUseCases moderatorsUseCases) {
    return new ModeratorsInfoBsViewModelImpl(moderatorsUseCases);
  }
}
