/*
 * Declares the Dagger Android binding from ChatFoldersFragment to its injector factory. The nested
 * subcomponent injects the fragment. Its Factory is the builder that bindAndroidInjectorFactory
 * receives and exposes.
 */
package drug.vokrug.messaging.chatfolders.presentation;

import dagger.android.AndroidInjector;

/**
 * Binds the injector factory of {@link ChatFoldersFragment}.
 */
public abstract class ChatFoldersFragmentModule_ContributeChatsFoldersFragment {
  private ChatFoldersFragmentModule_ContributeChatsFoldersFragment() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChatFoldersFragmentSubcomponent.Factory builder);

  public interface ChatFoldersFragmentSubcomponent extends AndroidInjector<ChatFoldersFragment> {
    public interface Factory extends AndroidInjector.Factory<ChatFoldersFragment> {}
  }
}
