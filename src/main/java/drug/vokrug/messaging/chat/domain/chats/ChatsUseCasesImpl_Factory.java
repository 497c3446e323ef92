/*
 * Creates ChatsUseCasesImpl for Dagger from eight Providers kept at construction. Each get()
 * queries every provider once, casts the results and hands them to newInstance in the order that
 * ChatsUseCasesImpl's constructor declares. One dependency is the IChatParticipantsUseCases value,
 * which ChatParticipantsUseCasesImpl_Factory can build. That makes this factory's output depend on
 * that one's when the graph binds them together. Every get() returns a new object.
 */
package drug.vokrug.messaging.chat.domain.chats;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.messaging.IComplimentsUseCases;
import drug.vokrug.messaging.chat.data.chats.IChatsRepository;
import drug.vokrug.messaging.chat.domain.ISupportUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;

public final class ChatsUseCasesImpl_Factory implements Factory {
  private final Provider chatsRepositoryProvider;

  private final Provider complimentsUseCasesProvider;

  private final Provider userUseCasesProvider;

  private final Provider friendsUseCasesProvider;

  private final Provider configUseCasesProvider;

  private final Provider prefsUseCasesProvider;

  /**
   * Supplies the IChatParticipantsUseCases handed to ChatsUseCasesImpl. It is typed only as a raw
   * Provider, so its actual type is checked only by the cast in get().
   */
  private final Provider chatParticipantsUseCasesProvider;

  private final Provider supportUseCasesProvider;

  public ChatsUseCasesImpl_Factory(Provider chatsRepositoryProvider, Provider complimentsUseCasesProvider, Provider userUseCasesProvider, Provider friendsUseCasesProvider, Provider configUseCasesProvider, Provider prefsUseCasesProvider, Provider chatParticipantsUseCasesProvider, Provider supportUseCasesProvider) {
    this.chatsRepositoryProvider = chatsRepositoryProvider;
    this.complimentsUseCasesProvider = complimentsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
    this.supportUseCasesProvider = supportUseCasesProvider;
  }

  public static ChatsUseCasesImpl_Factory create(Provider chatsRepositoryProvider, Provider complimentsUseCasesProvider, Provider userUseCasesProvider, Provider friendsUseCasesProvider, Provider configUseCasesProvider, Provider prefsUseCasesProvider, Provider chatParticipantsUseCasesProvider, Provider supportUseCasesProvider) {
    return new ChatsUseCasesImpl_Factory(chatsRepositoryProvider, complimentsUseCasesProvider, userUseCasesProvider, friendsUseCasesProvider, configUseCasesProvider, prefsUseCasesProvider, chatParticipantsUseCasesProvider, supportUseCasesProvider);
  }

  /**
   * The parameter order must match ChatsUseCasesImpl's constructor exactly. The eight types
   * differ, so a reordering would show up as a compile error rather than a silent swap.
   */
  public static ChatsUseCasesImpl newInstance(IChatsRepository chatsRepository, IComplimentsUseCases complimentsUseCases, IUserUseCases userUseCases, IFriendsUseCases friendsUseCases, IConfigUseCases configUseCases, IPrefsUseCases prefsUseCases, IChatParticipantsUseCases chatParticipantsUseCases, ISupportUseCases supportUseCases) {
    return new ChatsUseCasesImpl(chatsRepository, complimentsUseCases, userUseCases, friendsUseCases, configUseCases, prefsUseCases, chatParticipantsUseCases, supportUseCases);
  }

  @Override
  public ChatsUseCasesImpl get() {
    // Each raw provider's Object result is cast to its interface type. A provider bound to
    // something else throws ClassCastException at this call, and providers later in the list are
    // then not queried.
    return newInstance((IChatsRepository) chatsRepositoryProvider.get(), (IComplimentsUseCases) complimentsUseCasesProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (IFriendsUseCases) friendsUseCasesProvider.get(), (IConfigUseCases) configUseCasesProvider.get(), (IPrefsUseCases) prefsUseCasesProvider.get(), (IChatParticipantsUseCases) chatParticipantsUseCasesProvider.get(), (ISupportUseCases) supportUseCasesProvider.get());
  }
}
