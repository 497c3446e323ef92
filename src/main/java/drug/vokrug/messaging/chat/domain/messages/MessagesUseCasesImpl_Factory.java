/*
 * Supplies MessagesUseCasesImpl to Dagger through a Factory that keeps sixteen Provider fields,
 * one per constructor argument. Besides repositories and use-case interfaces, it takes providers
 * for MessageToTopReactorService, UnsentMessagesReactorService, UpdateChatFoldersReactorService,
 * TextMessageAnswerHandlerReactorService and ReadChatReactorService, which are the types the
 * sibling factories in this package construct. It also takes providers for
 * DropMessageToTopReactorService and RxSchedulersProvider. Construction only stores the providers.
 * get resolves all sixteen in order and passes them to newInstance, which calls the
 * MessagesUseCasesImpl constructor, so one get can trigger the building of those reactor services
 * too.
 */
package drug.vokrug.messaging.chat.domain.messages;

import dagger.internal.Factory;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.image.domain.ImageUseCases;
import drug.vokrug.messaging.chat.data.RxSchedulersProvider;
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository;
import drug.vokrug.messaging.chat.data.messages.ISelectedMessagesRepository;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import javax.inject.Provider;

public final class MessagesUseCasesImpl_Factory implements Factory<MessagesUseCasesImpl> {
  /**
   * Field order matches the MessagesUseCasesImpl constructor's parameter order, and get depends on
   * this because every argument is passed positionally.
   */
  private final Provider<IMessagesRepository> messagesRepositoryProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  /**
   * Despite its name, this field holds a Provider of IDateTimeUseCases. newInstance passes the
   * resolved value on as the dateRepository argument.
   */
  private final Provider<IDateTimeUseCases> dateRepositoryProvider;

  private final Provider<ImageUseCases> imageUseCasesProvider;

  private final Provider<ILocalMessageUseCases> localMessageUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<ISelectedMessagesRepository> selectedMessagesRepositoryProvider;

  /**
   * Holds a Provider of IRichTextInteractor. The resolved object is what newInstance hands to the
   * constructor as messageBuilder.
   */
  private final Provider<IRichTextInteractor> messageBuilderProvider;

  /**
   * The reactor-service providers from here down to dropMttHandlerProvider are resolved on every
   * get. If they are unscoped, each MessagesUseCasesImpl receives its own fresh reactor services
   * instead of sharing them.
   */
  private final Provider<UnsentMessagesReactorService> unsentMessagesHandlerProvider;

  /**
   * If this provider is backed by MessageToTopReactorService_Factory, resolving it also resolves
   * that factory's eight providers. A single get here can therefore fan out into many lookups.
   */
  private final Provider<MessageToTopReactorService> messageToTopHandlerProvider;

  private final Provider<UpdateChatFoldersReactorService> updateChatFoldersHandlerProvider;

  private final Provider<TextMessageAnswerHandlerReactorService> textMessagesAnswerHandlerProvider;

  /**
   * If this provider is backed by ReadChatReactorService_Factory, its get in turn resolves that
   * factory's five providers before this constructor call happens.
   */
  private final Provider<ReadChatReactorService> readChatHandlerProvider;

  private final Provider<DropMessageToTopReactorService> dropMttHandlerProvider;

  private final Provider<RxSchedulersProvider> rxSchedulersProvider;

  /**
   * Only stores the sixteen providers and calls none of them. Failures in building dependencies,
   * or a null provider, surface only when get runs.
   */
  public MessagesUseCasesImpl_Factory(Provider<IMessagesRepository> messagesRepositoryProvider,
                                      Provider<IChatsUseCases> chatsUseCasesProvider,
                                      Provider<IDateTimeUseCases> dateRepositoryProvider,
                                      Provider<ImageUseCases> imageUseCasesProvider,
                                      Provider<ILocalMessageUseCases> localMessageUseCasesProvider,
                                      Provider<IUserUseCases> userUseCasesProvider,
                                      Provider<IFriendsUseCases> friendsUseCasesProvider,
                                      Provider<ISelectedMessagesRepository> selectedMessagesRepositoryProvider,
                                      Provider<IRichTextInteractor> messageBuilderProvider,
                                      Provider<UnsentMessagesReactorService> unsentMessagesHandlerProvider,
                                      Provider<MessageToTopReactorService> messageToTopHandlerProvider,
                                      Provider<UpdateChatFoldersReactorService> updateChatFoldersHandlerProvider,
                                      Provider<TextMessageAnswerHandlerReactorService> textMessagesAnswerHandlerProvider,
                                      Provider<ReadChatReactorService> readChatHandlerProvider,
                                      Provider<DropMessageToTopReactorService> dropMttHandlerProvider,
                                      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.dateRepositoryProvider = dateRepositoryProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.localMessageUseCasesProvider = localMessageUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.selectedMessagesRepositoryProvider = selectedMessagesRepositoryProvider;
    this.messageBuilderProvider = messageBuilderProvider;
    this.unsentMessagesHandlerProvider = unsentMessagesHandlerProvider;
    this.messageToTopHandlerProvider = messageToTopHandlerProvider;
    this.updateChatFoldersHandlerProvider = updateChatFoldersHandlerProvider;
    this.textMessagesAnswerHandlerProvider = textMessagesAnswerHandlerProvider;
    this.readChatHandlerProvider = readChatHandlerProvider;
    this.dropMttHandlerProvider = dropMttHandlerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  /**
   * Static factory method that forwards its arguments unchanged and in the same order to the
   * constructor. It performs no validation.
   */
  public static MessagesUseCasesImpl_Factory create(Provider<IMessagesRepository> messagesRepositoryProvider,
                                                    Provider<IChatsUseCases> chatsUseCasesProvider,
                                                    Provider<IDateTimeUseCases> dateRepositoryProvider,
                                                    Provider<ImageUseCases> imageUseCasesProvider,
                                                    Provider<ILocalMessageUseCases> localMessageUseCasesProvider,
                                                    Provider<IUserUseCases> userUseCasesProvider,
                                                    Provider<IFriendsUseCases> friendsUseCasesProvider,
                                                    Provider<ISelectedMessagesRepository> selectedMessagesRepositoryProvider,
                                                    Provider<IRichTextInteractor> messageBuilderProvider,
                                                    Provider<UnsentMessagesReactorService> unsentMessagesHandlerProvider,
                                                    Provider<MessageToTopReactorService> messageToTopHandlerProvider,
                                                    Provider<UpdateChatFoldersReactorService> updateChatFoldersHandlerProvider,
                                                    Provider<TextMessageAnswerHandlerReactorService> textMessagesAnswerHandlerProvider,
                                                    Provider<ReadChatReactorService> readChatHandlerProvider,
                                                    Provider<DropMessageToTopReactorService> dropMttHandlerProvider,
                                                    Provider<RxSchedulersProvider> rxSchedulersProvider) {
    return new MessagesUseCasesImpl_Factory(messagesRepositoryProvider, chatsUseCasesProvider, dateRepositoryProvider, imageUseCasesProvider, localMessageUseCasesProvider, userUseCasesProvider, friendsUseCasesProvider, selectedMessagesRepositoryProvider, messageBuilderProvider, unsentMessagesHandlerProvider, messageToTopHandlerProvider, updateChatFoldersHandlerProvider, textMessagesAnswerHandlerProvider, readChatHandlerProvider, dropMttHandlerProvider, rxSchedulersProvider);
  }

  /**
   * Creates the use cases directly from resolved objects without touching any provider. Callers
   * must supply arguments in constructor order. Nothing is checked here, so any null passes
   * straight through to the MessagesUseCasesImpl constructor.
   */
  public static MessagesUseCasesImpl newInstance(IMessagesRepository messagesRepository,
                                                 IChatsUseCases chatsUseCases,
                                                 IDateTimeUseCases dateRepository,
                                                 ImageUseCases imageUseCases,
                                                 ILocalMessageUseCases localMessageUseCases,
                                                 IUserUseCases userUseCases,
                                                 IFriendsUseCases friendsUseCases,
                                                 ISelectedMessagesRepository selectedMessagesRepository,
                                                 IRichTextInteractor messageBuilder,
                                                 UnsentMessagesReactorService unsentMessagesHandler,
                                                 MessageToTopReactorService messageToTopHandler,
                                                 UpdateChatFoldersReactorService updateChatFoldersHandler,
                                                 TextMessageAnswerHandlerReactorService textMessagesAnswerHandler,
                                                 ReadChatReactorService readChatHandler,
                                                 DropMessageToTopReactorService dropMttHandler,
                                                 RxSchedulersProvider rxSchedulers) {
    return new MessagesUseCasesImpl(messagesRepository, chatsUseCases, dateRepository, imageUseCases, localMessageUseCases, userUseCases, friendsUseCases, selectedMessagesRepository, messageBuilder, unsentMessagesHandler, messageToTopHandler, updateChatFoldersHandler, textMessagesAnswerHandler, readChatHandler, dropMttHandler, rxSchedulers);
  }

  @Override
  public MessagesUseCasesImpl get() {
    // Providers are called left to right in field order, once each. If any throws, the remaining
    // providers are skipped and no MessagesUseCasesImpl is built. Each call returns a new
    // MessagesUseCasesImpl, because newInstance always invokes its constructor.
    return newInstance(messagesRepositoryProvider.get(), chatsUseCasesProvider.get(), dateRepositoryProvider.get(), imageUseCasesProvider.get(), localMessageUseCasesProvider.get(), userUseCasesProvider.get(), friendsUseCasesProvider.get(), selectedMessagesRepositoryProvider.get(), messageBuilderProvider.get(), unsentMessagesHandlerProvider.get(), messageToTopHandlerProvider.get(), updateChatFoldersHandlerProvider.get(), textMessagesAnswerHandlerProvider.get(), readChatHandlerProvider.get(), dropMttHandlerProvider.get(), rxSchedulersProvider.get());
  }
}
