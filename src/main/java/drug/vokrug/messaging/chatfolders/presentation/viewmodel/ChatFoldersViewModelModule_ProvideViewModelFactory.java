package drug.vokrug.messaging.chatfolders.presentation.viewmodel;

import ad.c_2;

import dn.a_2;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.messaging.chatfolders.presentation.ChatFoldersFragment;

/**
 * Supplies IChatFoldersViewModel for ChatFoldersFragment. A separate class with the same shape
 * serves ChatFoldersSettingsFragment.
 */
public final class ChatFoldersViewModelModule_ProvideViewModelFactory implements c_2 {
  private final ChatFoldersViewModelModule module;

  private final a_2 fragmentProvider;

  private final a_2 factoryProvider;

  public ChatFoldersViewModelModule_ProvideViewModelFactory(ChatFoldersViewModelModule module,
      a_2 fragmentProvider,
      a_2 factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IChatFoldersViewModel get() {
    // A fragment provider that yields another fragment type fails this cast. The factory's
    // ChatFoldersViewModelImpl type argument is not checked.
    return provideViewModel(module, (ChatFoldersFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static ChatFoldersViewModelModule_ProvideViewModelFactory create(
      ChatFoldersViewModelModule module, a_2 fragmentProvider,
      a_2 factoryProvider) {
    return new ChatFoldersViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IChatFoldersViewModel provideViewModel(ChatFoldersViewModelModule instance,
      ChatFoldersFragment fragment, DaggerViewModelFactory<ChatFoldersViewModelImpl> factory) {
    IChatFoldersViewModel model = instance.provideViewModel(fragment, factory);
    a.a_2.h(model);
    return model;
  }
}
