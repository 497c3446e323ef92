/*
 * Supplies the ICommandNavigator for the stream categories screen by passing the fragment and a
 * DaggerViewModelFactory for CommandNavigatorViewModel to the module's provideCommandNavigator.
 * get() resolves the fragment and the view model factory on each call. The result is checked for
 * null, so a module method that returns null fails at injection time instead of later.
 */
package drug.vokrug.video.presentation;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StreamCategoriesViewModelModule_ProvideCommandNavigatorFactory implements Factory<ICommandNavigator> {
  private final StreamCategoriesViewModelModule module;

  private final Provider<StreamCategoriesFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider;

  /**
   * The module is held as an instance rather than through a provider, because
   * provideCommandNavigator is an instance method.
   */
  public StreamCategoriesViewModelModule_ProvideCommandNavigatorFactory(
      StreamCategoriesViewModelModule module, Provider<StreamCategoriesFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ICommandNavigator get() {
    return provideCommandNavigator(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static StreamCategoriesViewModelModule_ProvideCommandNavigatorFactory create(
      StreamCategoriesViewModelModule module, Provider<StreamCategoriesFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    return new StreamCategoriesViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null; otherwise
   * it returns the value unchanged.
   */
  public static ICommandNavigator provideCommandNavigator(StreamCategoriesViewModelModule instance,
      StreamCategoriesFragment fragment,
      DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommandNavigator(fragment, factory));
  }
}
