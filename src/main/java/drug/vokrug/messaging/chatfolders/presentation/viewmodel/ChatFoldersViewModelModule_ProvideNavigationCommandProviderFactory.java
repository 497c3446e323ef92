package drug.vokrug.messaging.chatfolders.presentation.viewmodel;

import ad.c_2;

import dn.a_2;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.messaging.chatfolders.presentation.ChatFoldersFragment;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;

/**
 * Supplies INavigationCommandProvider from the same kind of fragment and CommandNavigatorViewModel
 * factory that the command navigator factory uses.
 */
public final class ChatFoldersViewModelModule_ProvideNavigationCommandProviderFactory implements c_2 {
  private final ChatFoldersViewModelModule module;

  private final a_2 fragmentProvider;

  private final a_2 factoryProvider;

  public ChatFoldersViewModelModule_ProvideNavigationCommandProviderFactory(
      ChatFoldersViewModelModule module, a_2 fragmentProvider,
      a_2 factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    // Each get() reads both providers again and calls the module again. Nothing is cached in this
    // class.
    return provideNavigationCommandProvider(module, (ChatFoldersFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static ChatFoldersViewModelModule_ProvideNavigationCommandProviderFactory create(
      ChatFoldersViewModelModule module, a_2 fragmentProvider,
      a_2 factoryProvider) {
    return new ChatFoldersViewModelModule_ProvideNavigationCommandProviderFactory(module, fragmentProvider, factoryProvider);
  }

  public static INavigationCommandProvider provideNavigationCommandProvider(
      ChatFoldersViewModelModule instance, ChatFoldersFragment fragment,
      DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    INavigationCommandProvider provider = instance.provideNavigationCommandProvider(fragment, factory);
    a.a_2.h(provider);
    return provider;
  }
}
