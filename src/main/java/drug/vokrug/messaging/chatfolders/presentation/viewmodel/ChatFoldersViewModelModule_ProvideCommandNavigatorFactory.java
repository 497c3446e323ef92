/*
 * Supplies the ICommandNavigator used by the chat-folders screen. Each call goes through
 * ChatFoldersViewModelModule.provideCommandNavigator with the ChatFoldersFragment and a
 * DaggerViewModelFactory typed for CommandNavigatorViewModel. The result is checked for null
 * before it is returned.
 */
package drug.vokrug.messaging.chatfolders.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.messaging.chatfolders.presentation.ChatFoldersFragment;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.ICommandNavigator;

public final class ChatFoldersViewModelModule_ProvideCommandNavigatorFactory implements Factory {
  private final ChatFoldersViewModelModule module;

  private final Provider fragmentProvider;

  private final Provider factoryProvider;

  public ChatFoldersViewModelModule_ProvideCommandNavigatorFactory(
      ChatFoldersViewModelModule module, Provider fragmentProvider,
      Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ICommandNavigator get() {
    // The fragment and the factory are fetched from their providers on each call. The raw factory
    // is passed where DaggerViewModelFactory<CommandNavigatorViewModel> is expected, so its
    // element type is not checked here.
    return provideCommandNavigator(module, (ChatFoldersFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static ChatFoldersViewModelModule_ProvideCommandNavigatorFactory create(
      ChatFoldersViewModelModule module, Provider fragmentProvider,
      Provider factoryProvider) {
    // Only stores the module and the two providers; nothing is resolved until get() runs.
    return new ChatFoldersViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider, factoryProvider);
  }

  public static ICommandNavigator provideCommandNavigator(ChatFoldersViewModelModule instance,
      ChatFoldersFragment fragment, DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    ICommandNavigator navigator = instance.provideCommandNavigator(fragment, factory);
    // Throws NullPointerException if the module method returned null.
    dagger.internal.Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}
