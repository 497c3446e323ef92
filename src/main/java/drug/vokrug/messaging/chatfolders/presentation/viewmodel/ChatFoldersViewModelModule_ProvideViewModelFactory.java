/*
 * Supplies the IChatFoldersViewModel for ChatFoldersFragment. get() resolves the fragment and a
 * DaggerViewModelFactory for ChatFoldersViewModelImpl. provideViewModel passes them to
 * ChatFoldersViewModelModule.provideViewModel and returns the result only if it is not null.
 */
package drug.vokrug.messaging.chatfolders.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.messaging.chatfolders.presentation.ChatFoldersFragment;

public final class ChatFoldersViewModelModule_ProvideViewModelFactory implements Factory {
  private final ChatFoldersViewModelModule module;

  private final Provider fragmentProvider;

  private final Provider factoryProvider;

  public ChatFoldersViewModelModule_ProvideViewModelFactory(ChatFoldersViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IChatFoldersViewModel get() {
    // Both providers are read on every get(), fragment before factory.
    return provideViewModel(module, (ChatFoldersFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static ChatFoldersViewModelModule_ProvideViewModelFactory create(
      ChatFoldersViewModelModule module, Provider fragmentProvider,
      Provider factoryProvider) {
    return new ChatFoldersViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * Static path that needs no factory instance; the module, fragment and factory must already be
   * resolved.
   */
  public static IChatFoldersViewModel provideViewModel(ChatFoldersViewModelModule instance,
      ChatFoldersFragment fragment, DaggerViewModelFactory<ChatFoldersViewModelImpl> factory) {
    IChatFoldersViewModel model = instance.provideViewModel(fragment, factory);
    // Throws NullPointerException when the module returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
