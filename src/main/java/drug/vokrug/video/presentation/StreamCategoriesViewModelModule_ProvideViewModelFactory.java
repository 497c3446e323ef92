/*
 * Supplies the IStreamCategoriesViewModel that the fragment's injector passes to
 * DaggerBaseFragment. It does this by handing the fragment and a DaggerViewModelFactory for
 * StreamCategoriesViewModelImpl to the module's provideViewModel. The binding is exposed as the
 * interface, so code that uses it does not depend on the Impl class. A null result is rejected
 * with a NullPointerException.
 */
package drug.vokrug.video.presentation;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StreamCategoriesViewModelModule_ProvideViewModelFactory implements Factory<IStreamCategoriesViewModel> {
  private final StreamCategoriesViewModelModule module;

  private final Provider<StreamCategoriesFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<StreamCategoriesViewModelImpl>> factoryProvider;

  /**
   * The view model factory is typed to the Impl class while this binding returns the interface,
   * and the module method connects the two.
   */
  public StreamCategoriesViewModelModule_ProvideViewModelFactory(
      StreamCategoriesViewModelModule module, Provider<StreamCategoriesFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamCategoriesViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IStreamCategoriesViewModel get() {
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static StreamCategoriesViewModelModule_ProvideViewModelFactory create(
      StreamCategoriesViewModelModule module, Provider<StreamCategoriesFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamCategoriesViewModelImpl>> factoryProvider) {
    return new StreamCategoriesViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * Being static, this lets other code call the module method with the null check without creating
   * a Provider.
   */
  public static IStreamCategoriesViewModel provideViewModel(StreamCategoriesViewModelModule instance,
      StreamCategoriesFragment fragment,
      DaggerViewModelFactory<StreamCategoriesViewModelImpl> factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, factory));
  }
}
