/*
 * Dagger factory for MessageStatsUseCase, which takes six dependencies: messages, chats, chat
 * participants, user and friends use cases, plus IStatUseCases from a separate stat package. The
 * constructor only stores the providers. get() resolves all six on each call and forwards them to
 * newInstance in the order the MessageStatsUseCase constructor expects. Every get() therefore
 * creates a new MessageStatsUseCase. Whether its dependencies are shared depends on how each
 * provider is bound.
 */
package drug.vokrug.messaging.chat.domain.messages.stats;

import com.lannetia.stat.domain.IStatUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;

public final class MessageStatsUseCase_Factory implements Factory<MessageStatsUseCase> {
  private final Provider<IMessagesUseCases> messagesUseCasesProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider;

  /**
   * This provider is named as a repo but yields IUserUseCases, and it fills the fourth constructor
   * argument.
   */
  private final Provider<IUserUseCases> userRepoProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<IStatUseCases> statUseCasesProvider;

  public MessageStatsUseCase_Factory(Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IUserUseCases> userRepoProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IStatUseCases> statUseCasesProvider) {
    this.messagesUseCasesProvider = messagesUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
    this.userRepoProvider = userRepoProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.statUseCasesProvider = statUseCasesProvider;
  }

  @Override
  public MessageStatsUseCase get() {
    // Each provider is resolved in declaration order on every call. All six parameter types
    // differ, so putting them in a different order from newInstance would fail to compile rather
    // than silently swap values.
    return newInstance(messagesUseCasesProvider.get(), chatsUseCasesProvider.get(), chatParticipantsUseCasesProvider.get(), userRepoProvider.get(), friendsUseCasesProvider.get(), statUseCasesProvider.get());
  }

  public static MessageStatsUseCase_Factory create(
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IUserUseCases> userRepoProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IStatUseCases> statUseCasesProvider) {
    return new MessageStatsUseCase_Factory(messagesUseCasesProvider, chatsUseCasesProvider, chatParticipantsUseCasesProvider, userRepoProvider, friendsUseCasesProvider, statUseCasesProvider);
  }

  /**
   * Direct construction path that skips the providers, for when all six dependencies are already
   * resolved.
   */
  public static MessageStatsUseCase newInstance(IMessagesUseCases messagesUseCases,
      IChatsUseCases chatsUseCases, IChatParticipantsUseCases chatParticipantsUseCases,
      IUserUseCases userRepo, IFriendsUseCases friendsUseCases, IStatUseCases statUseCases) {
    return new MessageStatsUseCase(messagesUseCases, chatsUseCases, chatParticipantsUseCases, userRepo, friendsUseCases, statUseCases);
  }
}
