/*
 * Builds a ChatSettingsPresenter from seven dependencies: use cases for conversations, chats,
 * users and friends, two navigators, and a Bundle of screen arguments. The constructor and create
 * only store providers, so nothing is resolved until get. get pulls one value from each provider
 * and passes them to newInstance in the presenter constructor's parameter order. Each get call
 * therefore yields a separate presenter built from freshly resolved values.
 */
package drug.vokrug.messaging.group;

import android.os.Bundle;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;

public final class ChatSettingsPresenter_Factory implements Factory<ChatSettingsPresenter> {
  private final Provider<IConversationUseCases> conversationsUseCasesProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  /**
   * Yields the Bundle passed as the presenter's last constructor argument.
   */
  private final Provider<Bundle> fragmentBundleProvider;

  public ChatSettingsPresenter_Factory(
      Provider<IConversationUseCases> conversationsUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<Bundle> fragmentBundleProvider) {
    this.conversationsUseCasesProvider = conversationsUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.fragmentBundleProvider = fragmentBundleProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it only stores the providers and resolves
   * none of them.
   */
  public static ChatSettingsPresenter_Factory create(
      Provider<IConversationUseCases> conversationsUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<Bundle> fragmentBundleProvider) {
    return new ChatSettingsPresenter_Factory(conversationsUseCasesProvider, chatsUseCasesProvider, userUseCasesProvider, friendsUseCasesProvider, userNavigatorProvider, commonNavigatorProvider, fragmentBundleProvider);
  }

  /**
   * Constructs the presenter from already resolved values without touching any provider, so
   * callers can supply dependencies themselves; the argument order must follow the
   * ChatSettingsPresenter constructor exactly.
   */
  public static ChatSettingsPresenter newInstance(IConversationUseCases conversationsUseCases,
      IChatsUseCases chatsUseCases, IUserUseCases userUseCases, IFriendsUseCases friendsUseCases,
      IUserNavigator userNavigator, ICommonNavigator commonNavigator, Bundle fragmentBundle) {
    return new ChatSettingsPresenter(conversationsUseCases, chatsUseCases, userUseCases, friendsUseCases, userNavigator, commonNavigator, fragmentBundle);
  }

  @Override
  public ChatSettingsPresenter get() {
    // Java evaluates these arguments left to right, so providers are resolved in parameter order,
    // ending with the Bundle, and any failure in one stops the presenter from being built.
    return newInstance(conversationsUseCasesProvider.get(), chatsUseCasesProvider.get(), userUseCasesProvider.get(), friendsUseCasesProvider.get(), userNavigatorProvider.get(), commonNavigatorProvider.get(), fragmentBundleProvider.get());
  }
}
