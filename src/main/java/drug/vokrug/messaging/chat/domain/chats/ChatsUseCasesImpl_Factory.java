package drug.vokrug.messaging.chat.domain.chats;

import ad.c_2;

import dn.a_2;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.messaging.IComplimentsUseCases;
import drug.vokrug.messaging.chat.data.chats.IChatsRepository;
import drug.vokrug.messaging.chat.domain.ISupportUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;

/**
 * Wires eight providers into ChatsUseCasesImpl. No instance is cached, so each get() yields a
 * separate object built from fresh provider reads.
 */
public final class ChatsUseCasesImpl_Factory implements c_2 {
  private final a_2 chatsRepositoryProvider;

  private final a_2 complimentsUseCasesProvider;

  private final a_2 userUseCasesProvider;

  private final a_2 friendsUseCasesProvider;

  private final a_2 configUseCasesProvider;

  private final a_2 prefsUseCasesProvider;

  private final a_2 chatParticipantsUseCasesProvider;

  private final a_2 supportUseCasesProvider;

  /**
   * The providers are matched by position only. Keep this order identical in create() and in
   * get(), or a dependency lands in the wrong slot and fails only on the cast.
   */
  public ChatsUseCasesImpl_Factory(a_2 chatsRepositoryProvider, a_2 complimentsUseCasesProvider, a_2 userUseCasesProvider, a_2 friendsUseCasesProvider, a_2 configUseCasesProvider, a_2 prefsUseCasesProvider, a_2 chatParticipantsUseCasesProvider, a_2 supportUseCasesProvider) {
    this.chatsRepositoryProvider = chatsRepositoryProvider;
    this.complimentsUseCasesProvider = complimentsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
    this.supportUseCasesProvider = supportUseCasesProvider;
  }

  public static ChatsUseCasesImpl_Factory create(a_2 chatsRepositoryProvider, a_2 complimentsUseCasesProvider, a_2 userUseCasesProvider, a_2 friendsUseCasesProvider, a_2 configUseCasesProvider, a_2 prefsUseCasesProvider, a_2 chatParticipantsUseCasesProvider, a_2 supportUseCasesProvider) {
    return new ChatsUseCasesImpl_Factory(chatsRepositoryProvider, complimentsUseCasesProvider, userUseCasesProvider, friendsUseCasesProvider, configUseCasesProvider, prefsUseCasesProvider, chatParticipantsUseCasesProvider, supportUseCasesProvider);
  }

  /**
   * The parameter order mirrors the ChatsUseCasesImpl constructor. The chat participants and
   * support use cases come last here, so reordering the constructor means updating this call as
   * well.
   */
  public static ChatsUseCasesImpl newInstance(IChatsRepository chatsRepository, IComplimentsUseCases complimentsUseCases, IUserUseCases userUseCases, IFriendsUseCases friendsUseCases, IConfigUseCases configUseCases, IPrefsUseCases prefsUseCases, IChatParticipantsUseCases chatParticipantsUseCases, ISupportUseCases supportUseCases) {
    return new ChatsUseCasesImpl(chatsRepository, complimentsUseCases, userUseCases, friendsUseCases, configUseCases, prefsUseCases, chatParticipantsUseCases, supportUseCases);
  }

  @Override
  public ChatsUseCasesImpl get() {
    // The providers are read left to right in field order. A provider yielding an unexpected type
    // throws ClassCastException here.
    return newInstance((IChatsRepository) chatsRepositoryProvider.get(), (IComplimentsUseCases) complimentsUseCasesProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (IFriendsUseCases) friendsUseCasesProvider.get(), (IConfigUseCases) configUseCasesProvider.get(), (IPrefsUseCases) prefsUseCasesProvider.get(), (IChatParticipantsUseCases) chatParticipantsUseCasesProvider.get(), (ISupportUseCases) supportUseCasesProvider.get());
  }
}
