/*
 * Builds ChatPresenter objects for dependency injection: it holds one javax.inject Provider for
 * each of the forty constructor arguments and only asks them for values when a presenter is
 * requested. The constructor and the static create method do nothing but store those providers.
 * get asks every provider for a value in a fixed order and hands the results to newInstance, which
 * calls the ChatPresenter constructor positionally. The final provider fields are the only state,
 * so a single factory can serve many get calls, and each call yields a separate ChatPresenter
 * object.
 */
package drug.vokrug.messaging.chat.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.billing.IBilling;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.image.domain.IImageRepository;
import drug.vokrug.link.ILinkNavigator;
import drug.vokrug.media.IMediaNavigator;
import drug.vokrug.messaging.ChatPeer;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.IMessageStatusUseCase;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IGhostMessagesUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.messaging.chat.domain.messages.MediaMessagesUseCases;
import drug.vokrug.messaging.chat.domain.messages.stats.IMessageStatsUseCase;
import drug.vokrug.messaging.chat.navigator.IOpenStreamFromChatNavigator;
import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBottomSheetUseCases;
import drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatPinningUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatsListUseCases;
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository;
import drug.vokrug.messaging.messagetotop.presentation.IMessageToTopNavigator;
import drug.vokrug.settings.ISystemSettingsNavigator;
import drug.vokrug.sticker.IStickerNavigator;
import drug.vokrug.sticker.IStickersUseCases;
import drug.vokrug.uikit.modalactions.ModalActionsViewModel;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IVideoStreamGiftsNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import drug.vokrug.vip.IVipNavigator;

/**
 * As a Dagger Factory this object is itself a Provider of ChatPresenter, so it can be handed
 * wherever such a provider is expected.
 */
public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  /**
   * Supplies the ChatPeer that becomes the first constructor argument; like every field below, it
   * is read only inside get and never when the factory is built.
   */
  private final Provider<ChatPeer> peerProvider;

  /**
   * Supplies a MessageSendingPresenter, the type that MessageSendingPresenter_Factory in this
   * package builds; whether each get receives a fresh or a shared instance depends on how this
   * provider was bound, not on this class.
   */
  private final Provider<MessageSendingPresenter> sendingPresenterProvider;

  /**
   * Second of the two presenter-typed dependencies; it is resolved right after the sending
   * presenter and passed third.
   */
  private final Provider<AudioMessagesPresenter> audioMessagesPresenterProvider;

  /**
   * Holds an IRichTextInteractor; it is passed unchanged as the fourth constructor argument, under
   * the parameter name spannableBuilder.
   */
  private final Provider<IRichTextInteractor> spannableBuilderProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  /**
   * Resolved seventh in get. The chat-related use-case providers from here down to
   * mediaMessageUseCasesProvider keep the same relative order in the fields, in both parameter
   * lists and in the get call.
   */
  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  private final Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider;

  private final Provider<IChatsListUseCases> chatsListUseCasesProvider;

  private final Provider<IChatPinningUseCases> chatPinningUseCasesProvider;

  private final Provider<IChatFoldersUseCases> chatFoldersUseCasesProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IMessagesUseCases> messagesUseCasesProvider;

  private final Provider<IGhostMessagesUseCases> ghostMessagesUseCasesProvider;

  private final Provider<MediaMessagesUseCases> mediaMessageUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateUseCasesProvider;

  /**
   * Carries an IBilling; newInstance receives it as the seventeenth argument under the shorter
   * name billing.
   */
  private final Provider<IBilling> billingUseCasesProvider;

  private final Provider<IStickersUseCases> stickersUseCasesProvider;

  private final Provider<IVideoStreamUseCases> videoStreamUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<IStickerNavigator> stickerNavigatorProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IMediaNavigator> mediaNavigatorProvider;

  private final Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider;

  private final Provider<IGiftsNavigator> giftNavigatorProvider;

  private final Provider<ISupportNavigator> supportNavigatorProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  private final Provider<IVipNavigator> vipNavigatorProvider;

  private final Provider<IVideoStreamGiftsNavigator> streamGiftsNavigatorProvider;

  private final Provider<IOpenStreamFromChatNavigator> openStreamNavigatorProvider;

  private final Provider<ILinkNavigator> linkNavigatorProvider;

  /**
   * IMessageStatusUseCase here and IMessageStatsUseCase further down are separate types with
   * separate providers, resolved thirty-third and thirty-eighth.
   */
  private final Provider<IMessageStatusUseCase> messageStatusUseCaseProvider;

  private final Provider<ChatBottomSheetUseCases> chatBottomSheetUseCasesProvider;

  /**
   * The modal actions view model comes from a provider like everything else, so its lifetime
   * relative to the presenter is decided by its binding, not here.
   */
  private final Provider<ModalActionsViewModel> modalActionsViewModelProvider;

  private final Provider<IMessageToTopNavigator> messageToTopNavigatorProvider;

  private final Provider<IMessageToTopRepository> messageToTopRepositoryProvider;

  private final Provider<IMessageStatsUseCase> messageStatsUseCasesProvider;

  private final Provider<IImageRepository> imageRepoProvider;

  /**
   * The Android Bundle is resolved on each get like every other dependency and passed last; the
   * factory neither reads nor changes it.
   */
  private final Provider<Bundle> fragmentBundleProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory never creates any
   * chat dependency. Nothing is null-checked, so a null provider shows up only later, as a
   * NullPointerException inside get.
   */
  public ChatPresenter_Factory(Provider<ChatPeer> peerProvider,
      Provider<MessageSendingPresenter> sendingPresenterProvider,
      Provider<AudioMessagesPresenter> audioMessagesPresenterProvider,
      Provider<IRichTextInteractor> spannableBuilderProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IChatsListUseCases> chatsListUseCasesProvider,
      Provider<IChatPinningUseCases> chatPinningUseCasesProvider,
      Provider<IChatFoldersUseCases> chatFoldersUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IGhostMessagesUseCases> ghostMessagesUseCasesProvider,
      Provider<MediaMessagesUseCases> mediaMessageUseCasesProvider,
      Provider<IDateTimeUseCases> dateUseCasesProvider,
      Provider<IBilling> billingUseCasesProvider,
      Provider<IStickersUseCases> stickersUseCasesProvider,
      Provider<IVideoStreamUseCases> videoStreamUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IStickerNavigator> stickerNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IMediaNavigator> mediaNavigatorProvider,
      Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider,
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<ISupportNavigator> supportNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider, Provider<IVipNavigator> vipNavigatorProvider,
      Provider<IVideoStreamGiftsNavigator> streamGiftsNavigatorProvider,
      Provider<IOpenStreamFromChatNavigator> openStreamNavigatorProvider,
      Provider<ILinkNavigator> linkNavigatorProvider,
      Provider<IMessageStatusUseCase> messageStatusUseCaseProvider,
      Provider<ChatBottomSheetUseCases> chatBottomSheetUseCasesProvider,
      Provider<ModalActionsViewModel> modalActionsViewModelProvider,
      Provider<IMessageToTopNavigator> messageToTopNavigatorProvider,
      Provider<IMessageToTopRepository> messageToTopRepositoryProvider,
      Provider<IMessageStatsUseCase> messageStatsUseCasesProvider,
      Provider<IImageRepository> imageRepoProvider, Provider<Bundle> fragmentBundleProvider) {
    // Each parameter is copied into the final field of the same name, which fixes the factory's
    // wiring for its whole lifetime.
    this.peerProvider = peerProvider;
    this.sendingPresenterProvider = sendingPresenterProvider;
    this.audioMessagesPresenterProvider = audioMessagesPresenterProvider;
    this.spannableBuilderProvider = spannableBuilderProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
    this.chatsListUseCasesProvider = chatsListUseCasesProvider;
    this.chatPinningUseCasesProvider = chatPinningUseCasesProvider;
    this.chatFoldersUseCasesProvider = chatFoldersUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.messagesUseCasesProvider = messagesUseCasesProvider;
    this.ghostMessagesUseCasesProvider = ghostMessagesUseCasesProvider;
    this.mediaMessageUseCasesProvider = mediaMessageUseCasesProvider;
    this.dateUseCasesProvider = dateUseCasesProvider;
    this.billingUseCasesProvider = billingUseCasesProvider;
    this.stickersUseCasesProvider = stickersUseCasesProvider;
    this.videoStreamUseCasesProvider = videoStreamUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.stickerNavigatorProvider = stickerNavigatorProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.mediaNavigatorProvider = mediaNavigatorProvider;
    this.systemSettingsNavigatorProvider = systemSettingsNavigatorProvider;
    this.giftNavigatorProvider = giftNavigatorProvider;
    this.supportNavigatorProvider = supportNavigatorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.vipNavigatorProvider = vipNavigatorProvider;
    this.streamGiftsNavigatorProvider = streamGiftsNavigatorProvider;
    this.openStreamNavigatorProvider = openStreamNavigatorProvider;
    this.linkNavigatorProvider = linkNavigatorProvider;
    this.messageStatusUseCaseProvider = messageStatusUseCaseProvider;
    this.chatBottomSheetUseCasesProvider = chatBottomSheetUseCasesProvider;
    this.modalActionsViewModelProvider = modalActionsViewModelProvider;
    this.messageToTopNavigatorProvider = messageToTopNavigatorProvider;
    this.messageToTopRepositoryProvider = messageToTopRepositoryProvider;
    this.messageStatsUseCasesProvider = messageStatsUseCasesProvider;
    this.imageRepoProvider = imageRepoProvider;
    this.fragmentBundleProvider = fragmentBundleProvider;
  }

  /**
   * Called once for each presenter requested. Every provider is asked for a value, from
   * peerProvider through fragmentBundleProvider, before the ChatPresenter constructor runs. Two
   * calls give two distinct presenters, which share dependencies only if the providers hand back
   * shared instances.
   */
  @Override
  public ChatPresenter get() {
    // The argument order must match newInstance exactly. All forty declared types differ, so a
    // swap is caught at compile time unless one type is assignable to the other. If a provider
    // throws, the exception leaves get, the providers before it have already run, and no presenter
    // is built.
    return newInstance(peerProvider.get(), sendingPresenterProvider.get(), audioMessagesPresenterProvider.get(), spannableBuilderProvider.get(), userUseCasesProvider.get(), friendsUseCasesProvider.get(), conversationUseCasesProvider.get(), chatParticipantsUseCasesProvider.get(), chatsListUseCasesProvider.get(), chatPinningUseCasesProvider.get(), chatFoldersUseCasesProvider.get(), chatsUseCasesProvider.get(), messagesUseCasesProvider.get(), ghostMessagesUseCasesProvider.get(), mediaMessageUseCasesProvider.get(), dateUseCasesProvider.get(), billingUseCasesProvider.get(), stickersUseCasesProvider.get(), videoStreamUseCasesProvider.get(), configUseCasesProvider.get(), billingNavigatorProvider.get(), stickerNavigatorProvider.get(), commonNavigatorProvider.get(), mediaNavigatorProvider.get(), systemSettingsNavigatorProvider.get(), giftNavigatorProvider.get(), supportNavigatorProvider.get(), userNavigatorProvider.get(), vipNavigatorProvider.get(), streamGiftsNavigatorProvider.get(), openStreamNavigatorProvider.get(), linkNavigatorProvider.get(), messageStatusUseCaseProvider.get(), chatBottomSheetUseCasesProvider.get(), modalActionsViewModelProvider.get(), messageToTopNavigatorProvider.get(), messageToTopRepositoryProvider.get(), messageStatsUseCasesProvider.get(), imageRepoProvider.get(), fragmentBundleProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same forty providers in the same order.
   * It forwards them unchanged, adding no checks and resolving nothing.
   */
  public static ChatPresenter_Factory create(Provider<ChatPeer> peerProvider,
      Provider<MessageSendingPresenter> sendingPresenterProvider,
      Provider<AudioMessagesPresenter> audioMessagesPresenterProvider,
      Provider<IRichTextInteractor> spannableBuilderProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IChatsListUseCases> chatsListUseCasesProvider,
      Provider<IChatPinningUseCases> chatPinningUseCasesProvider,
      Provider<IChatFoldersUseCases> chatFoldersUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IGhostMessagesUseCases> ghostMessagesUseCasesProvider,
      Provider<MediaMessagesUseCases> mediaMessageUseCasesProvider,
      Provider<IDateTimeUseCases> dateUseCasesProvider,
      Provider<IBilling> billingUseCasesProvider,
      Provider<IStickersUseCases> stickersUseCasesProvider,
      Provider<IVideoStreamUseCases> videoStreamUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IStickerNavigator> stickerNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IMediaNavigator> mediaNavigatorProvider,
      Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider,
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<ISupportNavigator> supportNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IVipNavigator> vipNavigatorProvider,
      Provider<IVideoStreamGiftsNavigator> streamGiftsNavigatorProvider,
      Provider<IOpenStreamFromChatNavigator> openStreamNavigatorProvider,
      Provider<ILinkNavigator> linkNavigatorProvider,
      Provider<IMessageStatusUseCase> messageStatusUseCaseProvider,
      Provider<ChatBottomSheetUseCases> chatBottomSheetUseCasesProvider,
      Provider<ModalActionsViewModel> modalActionsViewModelProvider,
      Provider<IMessageToTopNavigator> messageToTopNavigatorProvider,
      Provider<IMessageToTopRepository> messageToTopRepositoryProvider,
      Provider<IMessageStatsUseCase> messageStatsUseCasesProvider,
      Provider<IImageRepository> imageRepoProvider, Provider<Bundle> fragmentBundleProvider) {
    return new ChatPresenter_Factory(peerProvider, sendingPresenterProvider, audioMessagesPresenterProvider, spannableBuilderProvider, userUseCasesProvider, friendsUseCasesProvider, conversationUseCasesProvider, chatParticipantsUseCasesProvider, chatsListUseCasesProvider, chatPinningUseCasesProvider, chatFoldersUseCasesProvider, chatsUseCasesProvider, messagesUseCasesProvider, ghostMessagesUseCasesProvider, mediaMessageUseCasesProvider, dateUseCasesProvider, billingUseCasesProvider, stickersUseCasesProvider, videoStreamUseCasesProvider, configUseCasesProvider, billingNavigatorProvider, stickerNavigatorProvider, commonNavigatorProvider, mediaNavigatorProvider, systemSettingsNavigatorProvider, giftNavigatorProvider, supportNavigatorProvider, userNavigatorProvider, vipNavigatorProvider, streamGiftsNavigatorProvider, openStreamNavigatorProvider, linkNavigatorProvider, messageStatusUseCaseProvider, chatBottomSheetUseCasesProvider, modalActionsViewModelProvider, messageToTopNavigatorProvider, messageToTopRepositoryProvider, messageStatsUseCasesProvider, imageRepoProvider, fragmentBundleProvider);
  }

  /**
   * Builds a ChatPresenter from values that are already resolved, with no providers involved; get
   * funnels through here. Any change to the ChatPresenter constructor signature therefore needs
   * matching edits to this parameter list, the get call, the fields, the constructor and create.
   */
  public static ChatPresenter newInstance(ChatPeer peer, MessageSendingPresenter sendingPresenter,
      AudioMessagesPresenter audioMessagesPresenter, IRichTextInteractor spannableBuilder,
      IUserUseCases userUseCases, IFriendsUseCases friendsUseCases,
      IConversationUseCases conversationUseCases,
      IChatParticipantsUseCases chatParticipantsUseCases,
      IChatsListUseCases chatsListUseCases, IChatPinningUseCases chatPinningUseCases,
      IChatFoldersUseCases chatFoldersUseCases, IChatsUseCases chatsUseCases,
      IMessagesUseCases messagesUseCases, IGhostMessagesUseCases ghostMessagesUseCases,
      MediaMessagesUseCases mediaMessageUseCases, IDateTimeUseCases dateUseCases, IBilling billing,
      IStickersUseCases stickersUseCases, IVideoStreamUseCases videoStreamUseCases,
      IConfigUseCases configUseCases, IBillingNavigator billingNavigator,
      IStickerNavigator stickerNavigator, ICommonNavigator commonNavigator,
      IMediaNavigator mediaNavigator, ISystemSettingsNavigator systemSettingsNavigator,
      IGiftsNavigator giftNavigator, ISupportNavigator supportNavigator,
      IUserNavigator userNavigator, IVipNavigator vipNavigator,
      IVideoStreamGiftsNavigator streamGiftsNavigator,
      IOpenStreamFromChatNavigator openStreamNavigator, ILinkNavigator linkNavigator,
      IMessageStatusUseCase messageStatusUseCase, ChatBottomSheetUseCases chatBottomSheetUseCases,
      ModalActionsViewModel modalActionsViewModel, IMessageToTopNavigator messageToTopNavigator,
      IMessageToTopRepository messageToTopRepository, IMessageStatsUseCase messageStatsUseCases,
      IImageRepository imageRepo, Bundle fragmentBundle) {
    // Allocates a new ChatPresenter on every call and caches nothing in the factory; the arguments
    // are passed exactly as given, nulls included.
    return new ChatPresenter(peer, sendingPresenter, audioMessagesPresenter, spannableBuilder, userUseCases, friendsUseCases, conversationUseCases, chatParticipantsUseCases, chatsListUseCases, chatPinningUseCases, chatFoldersUseCases, chatsUseCases, messagesUseCases, ghostMessagesUseCases, mediaMessageUseCases, dateUseCases, billing, stickersUseCases, videoStreamUseCases, configUseCases, billingNavigator, stickerNavigator, commonNavigator, mediaNavigator, systemSettingsNavigator, giftNavigator, supportNavigator, userNavigator, vipNavigator, streamGiftsNavigator, openStreamNavigator, linkNavigator, messageStatusUseCase, chatBottomSheetUseCases, modalActionsViewModel, messageToTopNavigator, messageToTopRepository, messageStatsUseCases, imageRepo, fragmentBundle);
  }
}
