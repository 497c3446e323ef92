/*
 * Supplies the INavigationCommandProvider for the post-stream streamer screen by calling
 * PostStreamStreamerViewModelModule.provideCommandsProvider with the fragment and a view model
 * factory typed to CommandNavigatorViewModel. These are the same input types the command navigator
 * binding uses. get() resolves both providers each time and passes them, with the stored module,
 * to the static provideCommandsProvider.
 */
package drug.vokrug.video.presentation.streaming.poststreaming;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;

public final class PostStreamStreamerViewModelModule_ProvideCommandsProviderFactory implements Factory<INavigationCommandProvider> {
  private final PostStreamStreamerViewModelModule module;

  private final Provider<PostStreamStreamerFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider;

  public PostStreamStreamerViewModelModule_ProvideCommandsProviderFactory(
      PostStreamStreamerViewModelModule module, Provider<PostStreamStreamerFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static PostStreamStreamerViewModelModule_ProvideCommandsProviderFactory create(
      PostStreamStreamerViewModelModule module,
      Provider<PostStreamStreamerFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    return new PostStreamStreamerViewModelModule_ProvideCommandsProviderFactory(module, fragmentProvider, factoryProvider);
  }

  public static INavigationCommandProvider provideCommandsProvider(
      PostStreamStreamerViewModelModule module, PostStreamStreamerFragment fragment,
      DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    // If the module returns null, the check throws NullPointerException instead of letting null
    // reach whatever consumes this binding.
    return Preconditions.checkNotNullFromProvides(module.provideCommandsProvider(fragment, factory));
  }

  @Override
  public INavigationCommandProvider get() {
    // No value is cached here; each call asks the module again with a freshly resolved fragment
    // and factory, so any reuse of an instance has to come from the module or the factory.
    return provideCommandsProvider(module, fragmentProvider.get(), factoryProvider.get());
  }
}
