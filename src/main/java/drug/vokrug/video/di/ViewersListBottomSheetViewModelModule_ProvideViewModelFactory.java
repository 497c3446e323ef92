/*
 * Builds the view model for the viewers-list bottom sheet by handing the sheet fragment and a
 * view-model factory to the module's provideViewModel method. get() takes a fragment and a factory
 * from the two providers on every call and routes them through the static provideViewModel, which
 * rejects a null result. create() only wires the three inputs together, and nothing is resolved
 * until get() runs.
 */
package drug.vokrug.video.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.IStreamUsersViewModel;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUsersViewModelImpl;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.ViewersListBottomSheet;

public final class ViewersListBottomSheetViewModelModule_ProvideViewModelFactory implements Factory<IStreamUsersViewModel> {
  /**
   * The module whose provideViewModel method does the real construction; the same module object is
   * reused for every get() call.
   */
  private final ViewersListBottomSheetViewModelModule module;

  private final javax.inject.Provider<ViewersListBottomSheet> fragmentProvider;

  private final javax.inject.Provider<DaggerViewModelFactory<StreamUsersViewModelImpl>> factoryProvider;

  public ViewersListBottomSheetViewModelModule_ProvideViewModelFactory(
      ViewersListBottomSheetViewModelModule module,
      javax.inject.Provider<ViewersListBottomSheet> fragmentProvider,
      javax.inject.Provider<DaggerViewModelFactory<StreamUsersViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static ViewersListBottomSheetViewModelModule_ProvideViewModelFactory create(
      ViewersListBottomSheetViewModelModule module,
      javax.inject.Provider<ViewersListBottomSheet> fragmentProvider,
      javax.inject.Provider<DaggerViewModelFactory<StreamUsersViewModelImpl>> factoryProvider) {
    return new ViewersListBottomSheetViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * Static so callers that already hold concrete objects can skip the providers; a null from the
   * module becomes a NullPointerException here instead of reaching the fragment.
   */
  public static IStreamUsersViewModel provideViewModel(ViewersListBottomSheetViewModelModule module,
      ViewersListBottomSheet fragment,
      DaggerViewModelFactory<StreamUsersViewModelImpl> factory) {
    IStreamUsersViewModel model = module.provideViewModel(fragment, factory);
    Preconditions.checkNotNull(model);
    return model;
  }

  @Override
  public IStreamUsersViewModel get() {
    // The fragment provider is queried before the factory provider, since Java evaluates arguments
    // left to right.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }
}
