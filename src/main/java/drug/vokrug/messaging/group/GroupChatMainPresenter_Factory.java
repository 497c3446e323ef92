/*
 * Builds a GroupChatMainPresenter from twelve dependencies. These are use cases for conversations,
 * chats, chat participants, users, symbol filtering, shortcuts, deep links and messages, plus
 * common and select navigators, a rich text interactor and a Bundle of screen arguments. The
 * constructor and create only store providers, and get resolves all of them in one pass and hands
 * the values to newInstance. Each get call creates a new presenter.
 */
package drug.vokrug.messaging.group;

import android.os.Bundle;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.system.IShortcutUseCases;
import drug.vokrug.user.IUserUseCases;

public final class GroupChatMainPresenter_Factory implements Factory<GroupChatMainPresenter> {
  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<ISelectNavigator> selectNavigatorProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  private final Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider;

  private final Provider<IShortcutUseCases> shortcutUseCasesProvider;

  private final Provider<IDeepLinkUseCases> deepLinkUseCasesProvider;

  private final Provider<IMessagesUseCases> messagesUseCasesProvider;

  /**
   * Yields the Bundle passed as the presenter's last constructor argument.
   */
  private final Provider<Bundle> fragmentBundleProvider;

  /**
   * Stores the providers without calling them, so building this factory does not resolve any
   * dependency.
   */
  public GroupChatMainPresenter_Factory(
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      Provider<IShortcutUseCases> shortcutUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<Bundle> fragmentBundleProvider) {
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.selectNavigatorProvider = selectNavigatorProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.symbolFilterUseCasesProvider = symbolFilterUseCasesProvider;
    this.shortcutUseCasesProvider = shortcutUseCasesProvider;
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
    this.messagesUseCasesProvider = messagesUseCasesProvider;
    this.fragmentBundleProvider = fragmentBundleProvider;
  }

  /**
   * Static equivalent of the constructor; the parameter order here matches the constructor and
   * newInstance.
   */
  public static GroupChatMainPresenter_Factory create(
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      Provider<IShortcutUseCases> shortcutUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<Bundle> fragmentBundleProvider) {
    return new GroupChatMainPresenter_Factory(conversationUseCasesProvider, chatsUseCasesProvider, chatParticipantsUseCasesProvider, userUseCasesProvider, commonNavigatorProvider, selectNavigatorProvider, richTextInteractorProvider, symbolFilterUseCasesProvider, shortcutUseCasesProvider, deepLinkUseCasesProvider, messagesUseCasesProvider, fragmentBundleProvider);
  }

  /**
   * Builds the presenter from resolved values without using providers; the twelve arguments must
   * stay in the GroupChatMainPresenter constructor's order.
   */
  public static GroupChatMainPresenter newInstance(IConversationUseCases conversationUseCases,
      IChatsUseCases chatsUseCases, IChatParticipantsUseCases chatParticipantsUseCases,
      IUserUseCases userUseCases, ICommonNavigator commonNavigator, ISelectNavigator selectNavigator,
      IRichTextInteractor richTextInteractor, ISymbolFilterUseCases symbolFilterUseCases,
      IShortcutUseCases shortcutUseCases, IDeepLinkUseCases deepLinkUseCases,
      IMessagesUseCases messagesUseCases, Bundle fragmentBundle) {
    return new GroupChatMainPresenter(conversationUseCases, chatsUseCases, chatParticipantsUseCases, userUseCases, commonNavigator, selectNavigator, richTextInteractor, symbolFilterUseCases, shortcutUseCases, deepLinkUseCases, messagesUseCases, fragmentBundle);
  }

  @Override
  public GroupChatMainPresenter get() {
    // Arguments are evaluated left to right, so dependencies are resolved in declaration order,
    // ending with the Bundle, and an exception from any provider stops the presenter from being
    // created.
    return newInstance(conversationUseCasesProvider.get(), chatsUseCasesProvider.get(), chatParticipantsUseCasesProvider.get(), userUseCasesProvider.get(), commonNavigatorProvider.get(), selectNavigatorProvider.get(), richTextInteractorProvider.get(), symbolFilterUseCasesProvider.get(), shortcutUseCasesProvider.get(), deepLinkUseCasesProvider.get(), messagesUseCasesProvider.get(), fragmentBundleProvider.get());
  }
}
