/*
 * Builds MessageSendingPresenter objects for dependency injection from fifteen stored providers,
 * which are resolved only inside get. The constructor and create store the providers; get asks
 * each one for a value in parameter order and passes the results to newInstance, which calls the
 * MessageSendingPresenter constructor. The final fields are its only state, so every get returns a
 * new presenter built from whatever the providers supply at that moment.
 */
package drug.vokrug.messaging.chat.presentation;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.kgdeviceinfo.IDeviceTrackerUseCases;
import drug.vokrug.media.IMediaNavigator;
import drug.vokrug.messaging.ChatPeer;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.messaging.chat.domain.messages.MediaMessagesUseCases;
import drug.vokrug.messaging.chat.domain.messages.sending.ISendMessagesUseCases;
import drug.vokrug.messaging.chat.domain.messages.stats.IMessageStatsUseCase;
import io.reactivex.Scheduler;

public final class MessageSendingPresenter_Factory implements Factory<MessageSendingPresenter> {
  /**
   * The Android Context is resolved on each get and passed as the first constructor argument.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ChatPeer> peerProvider;

  /**
   * Supplies an RxJava Scheduler that reaches the presenter as viewSubsScheduler; which thread it
   * runs work on is decided by its binding, not by this class.
   */
  private final Provider<Scheduler> viewSubsSchedulerProvider;

  private final Provider<IMessagesUseCases> messageUseCasesProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  private final Provider<MediaMessagesUseCases> mediaMessagesUseCasesProvider;

  private final Provider<IDeviceTrackerUseCases> deviceTrackerUseCasesProvider;

  /**
   * The only String dependency, passed ninth as source. A plain String has no distinct type to
   * guard it, so only its position in get and newInstance keeps it from being mixed up with
   * another argument.
   */
  private final Provider<String> sourceProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IMediaNavigator> mediaNavigatorProvider;

  private final Provider<IMessageStatsUseCase> messageStatsUseCaseProvider;

  private final Provider<ISendMessagesUseCases> sendMessagesUseCasesProvider;

  private final Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * Stores the fifteen providers without calling any of them and without null checks; a missing
   * provider fails only when get runs.
   */
  public MessageSendingPresenter_Factory(Provider<Context> contextProvider,
      Provider<ChatPeer> peerProvider, Provider<Scheduler> viewSubsSchedulerProvider,
      Provider<IMessagesUseCases> messageUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<MediaMessagesUseCases> mediaMessagesUseCasesProvider,
      Provider<IDeviceTrackerUseCases> deviceTrackerUseCasesProvider,
      Provider<String> sourceProvider, Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IMediaNavigator> mediaNavigatorProvider,
      Provider<IMessageStatsUseCase> messageStatsUseCaseProvider,
      Provider<ISendMessagesUseCases> sendMessagesUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.contextProvider = contextProvider;
    this.peerProvider = peerProvider;
    this.viewSubsSchedulerProvider = viewSubsSchedulerProvider;
    this.messageUseCasesProvider = messageUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.mediaMessagesUseCasesProvider = mediaMessagesUseCasesProvider;
    this.deviceTrackerUseCasesProvider = deviceTrackerUseCasesProvider;
    this.sourceProvider = sourceProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.mediaNavigatorProvider = mediaNavigatorProvider;
    this.messageStatsUseCaseProvider = messageStatsUseCaseProvider;
    this.sendMessagesUseCasesProvider = sendMessagesUseCasesProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  /**
   * Each call asks all fifteen providers for a value, from contextProvider through
   * configUseCasesProvider, then builds one new presenter. An exception from any provider leaves
   * get before the presenter constructor runs.
   */
  @Override
  public MessageSendingPresenter get() {
    // This order has to match the newInstance parameters one for one, because values are handed
    // over by position.
    return newInstance(contextProvider.get(), peerProvider.get(), viewSubsSchedulerProvider.get(), messageUseCasesProvider.get(), chatsUseCasesProvider.get(), conversationUseCasesProvider.get(), mediaMessagesUseCasesProvider.get(), deviceTrackerUseCasesProvider.get(), sourceProvider.get(), commonNavigatorProvider.get(), mediaNavigatorProvider.get(), messageStatsUseCaseProvider.get(), sendMessagesUseCasesProvider.get(), chatParticipantsUseCasesProvider.get(), configUseCasesProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same providers in the same order; it forwards
   * them unchanged.
   */
  public static MessageSendingPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ChatPeer> peerProvider, Provider<Scheduler> viewSubsSchedulerProvider,
      Provider<IMessagesUseCases> messageUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<MediaMessagesUseCases> mediaMessagesUseCasesProvider,
      Provider<IDeviceTrackerUseCases> deviceTrackerUseCasesProvider,
      Provider<String> sourceProvider, Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IMediaNavigator> mediaNavigatorProvider,
      Provider<IMessageStatsUseCase> messageStatsUseCaseProvider,
      Provider<ISendMessagesUseCases> sendMessagesUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new MessageSendingPresenter_Factory(contextProvider, peerProvider, viewSubsSchedulerProvider, messageUseCasesProvider, chatsUseCasesProvider, conversationUseCasesProvider, mediaMessagesUseCasesProvider, deviceTrackerUseCasesProvider, sourceProvider, commonNavigatorProvider, mediaNavigatorProvider, messageStatsUseCaseProvider, sendMessagesUseCasesProvider, chatParticipantsUseCasesProvider, configUseCasesProvider);
  }

  /**
   * Lets a caller that already holds resolved values build a presenter without providers. get also
   * goes through here, so a change to the presenter's constructor must be mirrored here, in get
   * and in the fields.
   */
  public static MessageSendingPresenter newInstance(Context context, ChatPeer peer,
      Scheduler viewSubsScheduler, IMessagesUseCases messageUseCases,
      IChatsUseCases chatsUseCases, IConversationUseCases conversationUseCases,
      MediaMessagesUseCases mediaMessagesUseCases, IDeviceTrackerUseCases deviceTrackerUseCases,
      String source, ICommonNavigator commonNavigator, IMediaNavigator mediaNavigator,
      IMessageStatsUseCase messageStatsUseCase, ISendMessagesUseCases sendMessagesUseCases,
      IChatParticipantsUseCases chatParticipantsUseCases, IConfigUseCases configUseCases) {
    // Allocates a new MessageSendingPresenter on every call and passes the arguments through
    // exactly as given.
    return new MessageSendingPresenter(context, peer, viewSubsScheduler, messageUseCases, chatsUseCases, conversationUseCases, mediaMessagesUseCases, deviceTrackerUseCases, source, commonNavigator, mediaNavigator, messageStatsUseCase, sendMessagesUseCases, chatParticipantsUseCases, configUseCases);
  }
}
