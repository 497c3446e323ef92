/*
 * Supplies the INavigationCommandProvider for the chat-folders screen. It takes the same inputs as
 * the command navigator: the ChatFoldersFragment and a DaggerViewModelFactory typed for
 * CommandNavigatorViewModel. get() resolves both providers, and the static method forwards them to
 * ChatFoldersViewModelModule.provideNavigationCommandProvider.
 */
package drug.vokrug.messaging.chatfolders.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.messaging.chatfolders.presentation.ChatFoldersFragment;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;

public final class ChatFoldersViewModelModule_ProvideNavigationCommandProviderFactory implements Factory {
  private final ChatFoldersViewModelModule module;

  private final Provider fragmentProvider;

  private final Provider factoryProvider;

  public ChatFoldersViewModelModule_ProvideNavigationCommandProviderFactory(
      ChatFoldersViewModelModule module, Provider fragmentProvider,
      Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    // Each call reads both providers again. The fragment value is cast, and the factory value is
    // passed raw to the generic parameter.
    return provideNavigationCommandProvider(module, (ChatFoldersFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static ChatFoldersViewModelModule_ProvideNavigationCommandProviderFactory create(
      ChatFoldersViewModelModule module, Provider fragmentProvider,
      Provider factoryProvider) {
    return new ChatFoldersViewModelModule_ProvideNavigationCommandProviderFactory(module, fragmentProvider, factoryProvider);
  }

  public static INavigationCommandProvider provideNavigationCommandProvider(
      ChatFoldersViewModelModule instance, ChatFoldersFragment fragment,
      DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    // The module method decides which object fills this role; this code only forwards its
    // arguments and returns the result.
    INavigationCommandProvider provider = instance.provideNavigationCommandProvider(fragment, factory);
    // A null result throws NullPointerException rather than being injected.
    dagger.internal.Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
