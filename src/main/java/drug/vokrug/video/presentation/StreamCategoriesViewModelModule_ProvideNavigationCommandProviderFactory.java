/*
 * Supplies an INavigationCommandProvider, the type that StreamCategoriesFragment_MembersInjector
 * writes into the fragment's commandProvider field. It takes the same inputs as the command
 * navigator binding, the fragment and a DaggerViewModelFactory for CommandNavigatorViewModel, and
 * forwards them to the module's provideNavigationCommandProvider. Whether the two bindings end up
 * with one shared object is decided by the module method, not here.
 */
package drug.vokrug.video.presentation;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StreamCategoriesViewModelModule_ProvideNavigationCommandProviderFactory implements Factory<INavigationCommandProvider> {
  private final StreamCategoriesViewModelModule module;

  private final Provider<StreamCategoriesFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider;

  /**
   * Only providers are stored, so the fragment is read when get() runs, not when this factory is
   * built.
   */
  public StreamCategoriesViewModelModule_ProvideNavigationCommandProviderFactory(
      StreamCategoriesViewModelModule module, Provider<StreamCategoriesFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    return provideNavigationCommandProvider(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static StreamCategoriesViewModelModule_ProvideNavigationCommandProviderFactory create(
      StreamCategoriesViewModelModule module, Provider<StreamCategoriesFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    return new StreamCategoriesViewModelModule_ProvideNavigationCommandProviderFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * A null from the module raises a NullPointerException here, so along this path a null never
   * reaches the fragment's field.
   */
  public static INavigationCommandProvider provideNavigationCommandProvider(
      StreamCategoriesViewModelModule instance, StreamCategoriesFragment fragment,
      DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationCommandProvider(fragment, factory));
  }
}
