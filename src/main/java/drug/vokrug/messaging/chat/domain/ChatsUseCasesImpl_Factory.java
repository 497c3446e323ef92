/*
 * Produces ChatsUseCasesImpl instances for Dagger from seven providers: the chats repository and
 * the compliments, user, config, prefs, chat-participants and support use cases. create packs the
 * providers into a factory, and get hands them to provideInstance, which resolves each one and
 * calls the seven-argument constructor, so every get returns a newly built object.
 * newChatsUseCasesImpl makes the same constructor call with dependencies the caller already has.
 */
package drug.vokrug.messaging.chat.domain;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.messaging.compliments.domain.IComplimentsUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class ChatsUseCasesImpl_Factory implements Factory<ChatsUseCasesImpl> {
  /**
   * The seven provider fields are final, assigned once in the constructor and read only in get.
   * Their order mirrors the ChatsUseCasesImpl constructor.
   */
  private final Provider<IChatsRepository> chatsRepositoryProvider;

  private final Provider<IComplimentsUseCases> complimentsUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  private final Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider;

  private final Provider<ISupportUseCases> supportUseCasesProvider;

  public ChatsUseCasesImpl_Factory(Provider<IChatsRepository> chatsRepositoryProvider,
      Provider<IComplimentsUseCases> complimentsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<ISupportUseCases> supportUseCasesProvider) {
    this.chatsRepositoryProvider = chatsRepositoryProvider;
    this.complimentsUseCasesProvider = complimentsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
    this.supportUseCasesProvider = supportUseCasesProvider;
  }

  @Override
  public ChatsUseCasesImpl get() {
    // This exact order matters because provideInstance maps the providers by position, not by
    // name.
    return provideInstance(chatsRepositoryProvider, complimentsUseCasesProvider, userUseCasesProvider, configUseCasesProvider, prefsUseCasesProvider, chatParticipantsUseCasesProvider, supportUseCasesProvider);
  }

  public static ChatsUseCasesImpl provideInstance(
      Provider<IChatsRepository> chatsRepositoryProvider,
      Provider<IComplimentsUseCases> complimentsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider, Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<ISupportUseCases> supportUseCasesProvider) {
    // The seven Provider.get calls run left to right before the constructor. For example, if the
    // prefs provider throws, the chat-participants and support providers are never called and no
    // ChatsUseCasesImpl is created.
    return new ChatsUseCasesImpl(chatsRepositoryProvider.get(), complimentsUseCasesProvider.get(), userUseCasesProvider.get(), configUseCasesProvider.get(), prefsUseCasesProvider.get(), chatParticipantsUseCasesProvider.get(), supportUseCasesProvider.get());
  }

  /**
   * Only stores the references; none of the seven providers is resolved until get is called.
   */
  public static ChatsUseCasesImpl_Factory create(
      Provider<IChatsRepository> chatsRepositoryProvider,
      Provider<IComplimentsUseCases> complimentsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider, Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<ISupportUseCases> supportUseCasesProvider) {
    return new ChatsUseCasesImpl_Factory(chatsRepositoryProvider, complimentsUseCasesProvider, userUseCasesProvider, configUseCasesProvider, prefsUseCasesProvider, chatParticipantsUseCasesProvider, supportUseCasesProvider);
  }

  public static ChatsUseCasesImpl newChatsUseCasesImpl(IChatsRepository chatsRepository,
      IComplimentsUseCases complimentsUseCases, IUserUseCases userUseCases,
      IConfigUseCases configUseCases, IPrefsUseCases prefsUseCases,
      IChatParticipantsUseCases chatParticipantsUseCases, ISupportUseCases supportUseCases) {
    // This is the same constructor call as in provideInstance, but with concrete objects, so no
    // provider lookup happens and any argument reaches the constructor as given.
    return new ChatsUseCasesImpl(chatsRepository, complimentsUseCases, userUseCases, configUseCases, prefsUseCases, chatParticipantsUseCases, supportUseCases);
  }
}
