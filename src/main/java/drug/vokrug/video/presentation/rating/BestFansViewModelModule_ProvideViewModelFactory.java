/*
 * Supplies the best-fans view model. get() pulls the fragment and a factory of
 * BestFansViewModelImpl from providers, and the module turns them into the interface type. The
 * result is checked for null before it is returned, and each call goes back to the module.
 */
package drug.vokrug.video.presentation.rating;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.rating.bestfans.BestFansRatingFragment;
import drug.vokrug.video.presentation.rating.bestfans.BestFansViewModelImpl;
import drug.vokrug.video.presentation.rating.bestfans.IBestFansViewModel;

public final class BestFansViewModelModule_ProvideViewModelFactory implements dagger.internal.Factory {
  private final BestFansViewModelModule module;

  private final javax.inject.Provider fragmentProvider;

  private final javax.inject.Provider factoryProvider;

  public BestFansViewModelModule_ProvideViewModelFactory(BestFansViewModelModule module,
      javax.inject.Provider fragmentProvider,
      javax.inject.Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IBestFansViewModel get() {
    // The raw factory is cast to DaggerViewModelFactory without checking the generic type, which
    // must be BestFansViewModelImpl for the module call.
    return provideViewModel(module, (BestFansRatingFragment) fragmentProvider.get(), (DaggerViewModelFactory) factoryProvider.get());
  }

  public static BestFansViewModelModule_ProvideViewModelFactory create(
      BestFansViewModelModule module, javax.inject.Provider fragmentProvider,
      javax.inject.Provider factoryProvider) {
    return new BestFansViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * Delegates creation to the module. checkNotNullFromProvides throws a NullPointerException if
   * the module returns null.
   */
  public static IBestFansViewModel provideViewModel(BestFansViewModelModule instance,
      BestFansRatingFragment fragment,
      DaggerViewModelFactory<BestFansViewModelImpl> factory) {
    IBestFansViewModel model = instance.provideViewModel(fragment, factory);
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
