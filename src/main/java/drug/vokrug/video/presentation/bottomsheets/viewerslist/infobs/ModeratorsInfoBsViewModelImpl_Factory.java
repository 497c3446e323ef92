/*
 * Creates ModeratorsInfoBsViewModelImpl from a single moderators use-case Provider. get resolves
 * the Provider, casts the value to IVideoStreamModeratorsUseCases and passes it to newInstance,
 * which calls the constructor.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases;

public final class ModeratorsInfoBsViewModelImpl_Factory implements Factory {
  private final Provider moderatorsUseCasesProvider;

  public ModeratorsInfoBsViewModelImpl_Factory(
      Provider moderatorsUseCasesProvider) {
    this.moderatorsUseCasesProvider = moderatorsUseCasesProvider;
  }

  @Override
  public ModeratorsInfoBsViewModelImpl get() {
    // The Provider is queried on every call, and a new view model is constructed each time get
    // runs.
    return newInstance((IVideoStreamModeratorsUseCases) moderatorsUseCasesProvider.get());
  }

  public static ModeratorsInfoBsViewModelImpl_Factory create(
      Provider moderatorsUseCasesProvider) {
    return new ModeratorsInfoBsViewModelImpl_Factory(moderatorsUseCasesProvider);
  }

  public static ModeratorsInfoBsViewModelImpl newInstance(
      IVideoStreamModeratorsUseCases moderatorsUseCases) {
    return new ModeratorsInfoBsViewModelImpl(moderatorsUseCases);
  }
}
