/*
 * Supplies the ICloseStreamingBSViewModel binding for the close-streaming bottom sheet. Each get()
 * resolves the sheet and a DaggerViewModelFactory for CloseStreamingBSViewModel. The static
 * provideViewModel passes both to the module and returns its result only if it is non-null.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import javax.inject.Provider;

public final class CloseStreamingBSViewModelModule_ProvideViewModelFactory implements Factory<ICloseStreamingBSViewModel> {
  private final CloseStreamingBSViewModelModule module;

  private final Provider<CloseStreamingBottomSheet> fragmentProvider;

  /**
   * Factory for the concrete CloseStreamingBSViewModel. The module turns it into the
   * interface-typed view model that this class returns.
   */
  private final Provider<DaggerViewModelFactory<CloseStreamingBSViewModel>> factoryProvider;

  public CloseStreamingBSViewModelModule_ProvideViewModelFactory(
      CloseStreamingBSViewModelModule module,
      Provider<CloseStreamingBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<CloseStreamingBSViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ICloseStreamingBSViewModel get() {
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static CloseStreamingBSViewModelModule_ProvideViewModelFactory create(
      CloseStreamingBSViewModelModule module,
      Provider<CloseStreamingBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<CloseStreamingBSViewModel>> factoryProvider) {
    return new CloseStreamingBSViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static ICloseStreamingBSViewModel provideViewModel(
      CloseStreamingBSViewModelModule instance, CloseStreamingBottomSheet fragment,
      DaggerViewModelFactory<CloseStreamingBSViewModel> factory) {
    // A null result from the module throws a NullPointerException right here. Consumers such as
    // CloseStreamingBottomSheet_MembersInjector therefore never receive a null view model from
    // this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, factory));
  }
}
