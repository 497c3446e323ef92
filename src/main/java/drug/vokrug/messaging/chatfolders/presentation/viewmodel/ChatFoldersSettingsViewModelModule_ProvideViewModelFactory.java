/*
 * Supplies the settings screen's IChatFoldersSettingsViewModel by handing the work to
 * ChatFoldersSettingsViewModelModule. get() asks the two providers for the fragment and the
 * DaggerViewModelFactory. The static provideViewModel then passes them to the module method and
 * rejects a null result before returning it.
 */
package drug.vokrug.messaging.chatfolders.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.messaging.chatfolders.presentation.ChatFoldersSettingsFragment;

public final class ChatFoldersSettingsViewModelModule_ProvideViewModelFactory implements Factory {
  private final ChatFoldersSettingsViewModelModule module;

  private final Provider fragmentProvider;

  private final Provider factoryProvider;

  public ChatFoldersSettingsViewModelModule_ProvideViewModelFactory(
      ChatFoldersSettingsViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IChatFoldersSettingsViewModel get() {
    // Both providers are read on every call, fragment first and factory second. The raw factory
    // value is passed as the typed DaggerViewModelFactory parameter without its element type being
    // checked.
    return provideViewModel(module, (ChatFoldersSettingsFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static ChatFoldersSettingsViewModelModule_ProvideViewModelFactory create(
      ChatFoldersSettingsViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    return new ChatFoldersSettingsViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IChatFoldersSettingsViewModel provideViewModel(
      ChatFoldersSettingsViewModelModule instance,
      ChatFoldersSettingsFragment fragment,
      DaggerViewModelFactory<ChatFoldersSettingsViewModelImpl> factory) {
    IChatFoldersSettingsViewModel model = instance.provideViewModel(fragment, factory);
    // A null from the module method throws NullPointerException here instead of reaching whatever
    // injects the view model.
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
