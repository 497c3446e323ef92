package drug.vokrug.messaging.chatfolders.presentation.viewmodel;

import ad.c_2;

import dn.a_2;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.messaging.chatfolders.presentation.ChatFoldersSettingsFragment;

/**
 * Supplies IChatFoldersSettingsViewModel by passing the module the fragment and view-model factory
 * read from the two providers.
 */
public final class ChatFoldersSettingsViewModelModule_ProvideViewModelFactory implements c_2 {
  private final ChatFoldersSettingsViewModelModule module;

  private final a_2 fragmentProvider;

  private final a_2 factoryProvider;

  public ChatFoldersSettingsViewModelModule_ProvideViewModelFactory(
      ChatFoldersSettingsViewModelModule module,
      a_2 fragmentProvider,
      a_2 factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IChatFoldersSettingsViewModel get() {
    // The raw DaggerViewModelFactory cast checks only the class. Its
    // ChatFoldersSettingsViewModelImpl type argument is erased, so a factory for another view
    // model gets through here.
    return provideViewModel(module, (ChatFoldersSettingsFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static ChatFoldersSettingsViewModelModule_ProvideViewModelFactory create(
      ChatFoldersSettingsViewModelModule module,
      a_2 fragmentProvider,
      a_2 factoryProvider) {
    return new ChatFoldersSettingsViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IChatFoldersSettingsViewModel provideViewModel(
      ChatFoldersSettingsViewModelModule instance,
      ChatFoldersSettingsFragment fragment,
      DaggerViewModelFactory<ChatFoldersSettingsViewModelImpl> factory) {
    IChatFoldersSettingsViewModel model = instance.provideViewModel(fragment, factory);
    a.a_2.h(model);
    return model;
  }
}
