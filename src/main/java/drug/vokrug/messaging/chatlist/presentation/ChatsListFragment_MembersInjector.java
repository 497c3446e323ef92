/*
 * Fills the dependency fields of a ChatsListFragment after the fragment already exists. Ten
 * providers are captured at construction. injectMembers pulls one value from each and writes it
 * into the fragment: first the view-model factory, through the base-fragment injector, then nine
 * use-case and helper fields, through the static inject methods. The static methods also let other
 * code set a single field without building the whole injector.
 */
package drug.vokrug.messaging.chatlist.presentation;

import dagger.MembersInjector;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.invites.IInvitesUseCases;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.vip.IVipBenefitsUseCase;

import javax.inject.Provider;

public final class ChatsListFragment_MembersInjector implements MembersInjector<ChatsListFragment> {
  /**
   * This provider supplies the DaggerViewModelFactory typed for a CleanPresenterStorage of
   * ChatsListCleanView and ChatsListPresenter. Unlike the other nine providers, its value is
   * handed to the base-fragment injector rather than written to a field of this class.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<ChatsListCleanView, ChatsListPresenter>>> daggerViewModelFactoryProvider;

  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  private final Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IMessagesUseCases> messagesUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IInvitesUseCases> invitesUseCasesProvider;

  private final Provider<IRichTextInteractor> messageBuilderProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider;

  /**
   * Only stores the providers; no dependency is fetched until injectMembers runs, so building the
   * injector creates no use case or factory.
   */
  public ChatsListFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<ChatsListCleanView, ChatsListPresenter>>> daggerViewModelFactoryProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IInvitesUseCases> invitesUseCasesProvider,
      Provider<IRichTextInteractor> messageBuilderProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.messagesUseCasesProvider = messagesUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.invitesUseCasesProvider = invitesUseCasesProvider;
    this.messageBuilderProvider = messageBuilderProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.vipBenefitsUseCaseProvider = vipBenefitsUseCaseProvider;
  }

  /**
   * Same as calling the constructor with the same ten providers in the same order, returned under
   * the MembersInjector interface.
   */
  public static MembersInjector<ChatsListFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<ChatsListCleanView, ChatsListPresenter>>> daggerViewModelFactoryProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IInvitesUseCases> invitesUseCasesProvider,
      Provider<IRichTextInteractor> messageBuilderProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider) {
    return new ChatsListFragment_MembersInjector(daggerViewModelFactoryProvider, conversationUseCasesProvider, chatParticipantsUseCasesProvider, chatsUseCasesProvider, messagesUseCasesProvider, userUseCasesProvider, invitesUseCasesProvider, messageBuilderProvider, dateTimeUseCasesProvider, vipBenefitsUseCaseProvider);
  }

  /**
   * Each provider's get is called once per injection, so whether two fragments share instances
   * depends on how those providers behave, not on this method.
   */
  @Override
  public void injectMembers(ChatsListFragment instance) {
    // The base-class setter runs first, then this fragment's own fields. Each later call touches a
    // separate field, so their relative order does not change the result.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, daggerViewModelFactoryProvider.get());
    injectConversationUseCases(instance, conversationUseCasesProvider.get());
    injectChatParticipantsUseCases(instance, chatParticipantsUseCasesProvider.get());
    injectChatsUseCases(instance, chatsUseCasesProvider.get());
    injectMessagesUseCases(instance, messagesUseCasesProvider.get());
    injectUserUseCases(instance, userUseCasesProvider.get());
    injectInvitesUseCases(instance, invitesUseCasesProvider.get());
    injectMessageBuilder(instance, messageBuilderProvider.get());
    injectDateTimeUseCases(instance, dateTimeUseCasesProvider.get());
    injectVipBenefitsUseCase(instance, vipBenefitsUseCaseProvider.get());
  }

  /**
   * Plain field assignment, so the target field on ChatsListFragment must be visible within this
   * package. No null check is made, so a null argument is stored as is; the same holds for every
   * setter below.
   */
  public static void injectConversationUseCases(ChatsListFragment instance,
      IConversationUseCases conversationUseCases) {
    instance.conversationUseCases = conversationUseCases;
  }

  public static void injectChatParticipantsUseCases(ChatsListFragment instance,
      IChatParticipantsUseCases chatParticipantsUseCases) {
    instance.chatParticipantsUseCases = chatParticipantsUseCases;
  }

  public static void injectChatsUseCases(ChatsListFragment instance, IChatsUseCases chatsUseCases) {
    instance.chatsUseCases = chatsUseCases;
  }

  public static void injectMessagesUseCases(ChatsListFragment instance,
      IMessagesUseCases messagesUseCases) {
    instance.messagesUseCases = messagesUseCases;
  }

  public static void injectUserUseCases(ChatsListFragment instance, IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }

  public static void injectInvitesUseCases(ChatsListFragment instance,
      IInvitesUseCases invitesUseCases) {
    instance.invitesUseCases = invitesUseCases;
  }

  /**
   * The IRichTextInteractor value goes into the field named messageBuilder, so searches by type
   * name will not find this field.
   */
  public static void injectMessageBuilder(ChatsListFragment instance,
      IRichTextInteractor messageBuilder) {
    instance.messageBuilder = messageBuilder;
  }

  public static void injectDateTimeUseCases(ChatsListFragment instance,
      IDateTimeUseCases dateTimeUseCases) {
    instance.dateTimeUseCases = dateTimeUseCases;
  }

  /**
   * Like the other setters, this overwrites any value already in the field, so calling
   * injectMembers a second time replaces every dependency with freshly fetched ones.
   */
  public static void injectVipBenefitsUseCase(ChatsListFragment instance,
      IVipBenefitsUseCase vipBenefitsUseCase) {
    instance.vipBenefitsUseCase = vipBenefitsUseCase;
  }
}
