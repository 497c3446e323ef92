/*
 * Declares the Dagger Android binding from ChatFoldersSettingsFragment to its injector factory.
 * bindAndroidInjectorFactory takes the nested subcomponent's Factory as the builder. The class is
 * abstract and its constructor private, so other classes can neither instantiate nor subclass it.
 */
package drug.vokrug.messaging.chatfolders.presentation;

import dagger.android.AndroidInjector;

/**
 * Binds the injector factory of {@link ChatFoldersSettingsFragment}.
 */
public abstract class ChatFoldersSettingsFragmentModule_ContributeChatsFoldersSettingsFragment {
  private ChatFoldersSettingsFragmentModule_ContributeChatsFoldersSettingsFragment() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChatFoldersSettingsFragmentSubcomponent.Factory builder);

  public interface ChatFoldersSettingsFragmentSubcomponent extends AndroidInjector<ChatFoldersSettingsFragment> {
    public interface Factory extends AndroidInjector.Factory<ChatFoldersSettingsFragment> {}
  }
}
