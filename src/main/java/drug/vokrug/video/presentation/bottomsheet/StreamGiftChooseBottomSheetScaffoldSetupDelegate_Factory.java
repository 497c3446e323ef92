/*
 * Dagger factory for StreamGiftChooseBottomSheetScaffoldSetupDelegate. Each get takes a value from
 * the held view-model-factory provider and passes it to newInstance, which calls the constructor.
 * Every call therefore builds a new delegate, and this class caches nothing.
 */
package drug.vokrug.video.presentation.bottomsheet;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class StreamGiftChooseBottomSheetScaffoldSetupDelegate_Factory implements dagger.internal.Factory<StreamGiftChooseBottomSheetScaffoldSetupDelegate> {
  private final javax.inject.Provider<DaggerViewModelFactory<StreamGiftBottomSheetViewModel>> factoryProvider;

  public StreamGiftChooseBottomSheetScaffoldSetupDelegate_Factory(
      javax.inject.Provider<DaggerViewModelFactory<StreamGiftBottomSheetViewModel>> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public StreamGiftChooseBottomSheetScaffoldSetupDelegate get() {
    // The provider is resolved at get time, not in the constructor, so creating this factory does
    // not yet require a DaggerViewModelFactory to exist.
    return newInstance(factoryProvider.get());
  }

  public static StreamGiftChooseBottomSheetScaffoldSetupDelegate_Factory create(
      javax.inject.Provider<DaggerViewModelFactory<StreamGiftBottomSheetViewModel>> factoryProvider) {
    return new StreamGiftChooseBottomSheetScaffoldSetupDelegate_Factory(factoryProvider);
  }

  /**
   * Static entry that builds the delegate from an already resolved factory, without going through
   * a provider.
   */
  public static StreamGiftChooseBottomSheetScaffoldSetupDelegate newInstance(
      DaggerViewModelFactory<StreamGiftBottomSheetViewModel> factory) {
    return new StreamGiftChooseBottomSheetScaffoldSetupDelegate(factory);
  }
}
