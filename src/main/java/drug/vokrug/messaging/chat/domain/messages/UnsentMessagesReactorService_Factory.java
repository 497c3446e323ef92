/*
 * Supplies UnsentMessagesReactorService to Dagger via a Factory holding eight providers: login
 * service, messages repository, user and friends use cases, config and date-time use cases, chat
 * use cases and chat participant use cases. The constructor and create only store them. get
 * resolves each in field order and calls newInstance, which invokes the service constructor, so
 * every get builds a separate service. MessagesUseCasesImpl_Factory holds a Provider of this
 * service type and may therefore reach this factory when its own get runs.
 */
package drug.vokrug.messaging.chat.domain.messages;

import dagger.internal.Factory;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import javax.inject.Provider;

public final class UnsentMessagesReactorService_Factory implements Factory<UnsentMessagesReactorService> {
  /**
   * Fields are final and ordered as the service constructor's parameters. get forwards their
   * results positionally, so the argument order in get and newInstance must follow the
   * constructor's parameter order.
   */
  private final Provider<ILoginService> loginServiceProvider;

  /**
   * This field is named repositoryProvider, while the same IMessagesRepository type is called
   * messagesRepositoryProvider in MessageToTopReactorService_Factory. Only the type and position
   * matter to the constructor call.
   */
  private final Provider<IMessagesRepository> repositoryProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IChatParticipantsUseCases> participantsUseCasesProvider;

  /**
   * Only assigns fields and invokes none of the providers, so building the factory cannot fail
   * because of a dependency.
   */
  public UnsentMessagesReactorService_Factory(Provider<ILoginService> loginServiceProvider,
                                              Provider<IMessagesRepository> repositoryProvider,
                                              Provider<IUserUseCases> userUseCasesProvider,
                                              Provider<IFriendsUseCases> friendsUseCasesProvider,
                                              Provider<IConfigUseCases> configUseCasesProvider,
                                              Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
                                              Provider<IChatsUseCases> chatsUseCasesProvider,
                                              Provider<IChatParticipantsUseCases> participantsUseCasesProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.participantsUseCasesProvider = participantsUseCasesProvider;
  }

  public static UnsentMessagesReactorService_Factory create(Provider<ILoginService> loginServiceProvider,
                                                            Provider<IMessagesRepository> repositoryProvider,
                                                            Provider<IUserUseCases> userUseCasesProvider,
                                                            Provider<IFriendsUseCases> friendsUseCasesProvider,
                                                            Provider<IConfigUseCases> configUseCasesProvider,
                                                            Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
                                                            Provider<IChatsUseCases> chatsUseCasesProvider,
                                                            Provider<IChatParticipantsUseCases> participantsUseCasesProvider) {
    return new UnsentMessagesReactorService_Factory(loginServiceProvider, repositoryProvider, userUseCasesProvider, friendsUseCasesProvider, configUseCasesProvider, dateTimeUseCasesProvider, chatsUseCasesProvider, participantsUseCasesProvider);
  }

  /**
   * Direct construction path from already-resolved objects. Nothing is validated or cached here,
   * and each call creates a new UnsentMessagesReactorService.
   */
  public static UnsentMessagesReactorService newInstance(ILoginService loginService,
                                                         IMessagesRepository repository,
                                                         IUserUseCases userUseCases,
                                                         IFriendsUseCases friendsUseCases,
                                                         IConfigUseCases configUseCases,
                                                         IDateTimeUseCases dateTimeUseCases,
                                                         IChatsUseCases chatsUseCases,
                                                         IChatParticipantsUseCases participantsUseCases) {
    return new UnsentMessagesReactorService(loginService, repository, userUseCases, friendsUseCases, configUseCases, dateTimeUseCases, chatsUseCases, participantsUseCases);
  }

  @Override
  public UnsentMessagesReactorService get() {
    // The login service is requested first and the participant use cases last, because Java
    // evaluates arguments left to right. If any provider throws, the later providers are not
    // called and the service is not created.
    return newInstance(loginServiceProvider.get(), repositoryProvider.get(), userUseCasesProvider.get(), friendsUseCasesProvider.get(), configUseCasesProvider.get(), dateTimeUseCasesProvider.get(), chatsUseCasesProvider.get(), participantsUseCasesProvider.get());
  }
}
