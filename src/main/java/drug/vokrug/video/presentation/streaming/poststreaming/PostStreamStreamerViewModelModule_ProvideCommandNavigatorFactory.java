/*
 * Supplies the ICommandNavigator for the post-stream streamer screen by delegating to
 * PostStreamStreamerViewModelModule.provideCommandNavigator with the fragment and a view model
 * factory for CommandNavigatorViewModel. The module instance and both providers are fixed at
 * construction. get() resolves the providers on every call and routes the results through the
 * static provideCommandNavigator.
 */
package drug.vokrug.video.presentation.streaming.poststreaming;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.ICommandNavigator;

public final class PostStreamStreamerViewModelModule_ProvideCommandNavigatorFactory implements Factory<ICommandNavigator> {
  private final PostStreamStreamerViewModelModule module;

  private final Provider<PostStreamStreamerFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider;

  public PostStreamStreamerViewModelModule_ProvideCommandNavigatorFactory(
      PostStreamStreamerViewModelModule module, Provider<PostStreamStreamerFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static PostStreamStreamerViewModelModule_ProvideCommandNavigatorFactory create(
      PostStreamStreamerViewModelModule module,
      Provider<PostStreamStreamerFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    return new PostStreamStreamerViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider, factoryProvider);
  }

  public static ICommandNavigator provideCommandNavigator(PostStreamStreamerViewModelModule module,
      PostStreamStreamerFragment fragment,
      DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    // A null from the module method is rejected here with a NullPointerException, so consumers of
    // this binding never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideCommandNavigator(fragment, factory));
  }

  @Override
  public ICommandNavigator get() {
    // The fragment and the factory are fetched fresh on each call and nothing is cached in this
    // class, so repeated calls run the module method repeatedly.
    return provideCommandNavigator(module, fragmentProvider.get(), factoryProvider.get());
  }
}
