/*
 * Fills a ChatListFragment's dependency fields from seven javax.inject providers. injectMembers
 * takes one instance from each provider and passes it to a static setter that writes the matching
 * fragment field. The view model is the exception and goes through the base fragment's injector
 * instead. The static setters can also be called on their own with values already in hand. The
 * constructor stores the providers once, and every injection reads them again, so whether two
 * fragments share an instance depends on each provider's scope.
 */
package drug.vokrug.messaging.chatlist.presentation;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.invites.IInvitesUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatsListUseCases;
import drug.vokrug.messaging.chatlist.presentation.viewmodel.IChatListViewModel;
import drug.vokrug.uikit.modalactions.ModalActionsViewModel;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;
import drug.vokrug.vip.IVipBenefitsUseCase;

public final class ChatListFragment_MembersInjector implements dagger.MembersInjector {
  /**
   * Each provider is held unresolved: get() is called only inside injectMembers, so building this
   * injector creates no dependency.
   */
  private final javax.inject.Provider viewModelProvider;

  private final javax.inject.Provider navigatorProvider;

  private final javax.inject.Provider commandProvider;

  private final javax.inject.Provider modalActionsViewModelProvider;

  private final javax.inject.Provider invitesUseCasesProvider;

  private final javax.inject.Provider chatListUseCasesProvider;

  private final javax.inject.Provider vipBenefitsUseCaseProvider;

  public ChatListFragment_MembersInjector(
      javax.inject.Provider viewModelProvider,
      javax.inject.Provider navigatorProvider,
      javax.inject.Provider commandProvider,
      javax.inject.Provider modalActionsViewModelProvider,
      javax.inject.Provider invitesUseCasesProvider,
      javax.inject.Provider chatListUseCasesProvider,
      javax.inject.Provider vipBenefitsUseCaseProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.commandProvider = commandProvider;
    this.modalActionsViewModelProvider = modalActionsViewModelProvider;
    this.invitesUseCasesProvider = invitesUseCasesProvider;
    this.chatListUseCasesProvider = chatListUseCasesProvider;
    this.vipBenefitsUseCaseProvider = vipBenefitsUseCaseProvider;
  }

  /**
   * Same as the constructor. All parameters share the raw Provider type, so swapping two still
   * compiles but fails with ClassCastException at injection time.
   */
  public static dagger.MembersInjector create(
      javax.inject.Provider viewModelProvider,
      javax.inject.Provider navigatorProvider,
      javax.inject.Provider commandProvider,
      javax.inject.Provider modalActionsViewModelProvider,
      javax.inject.Provider invitesUseCasesProvider,
      javax.inject.Provider chatListUseCasesProvider,
      javax.inject.Provider vipBenefitsUseCaseProvider) {
    return new ChatListFragment_MembersInjector(viewModelProvider, navigatorProvider, commandProvider, modalActionsViewModelProvider, invitesUseCasesProvider, chatListUseCasesProvider, vipBenefitsUseCaseProvider);
  }

  /**
   * Bridges the untyped MembersInjector contract: passing anything other than a ChatListFragment
   * throws ClassCastException at this cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((ChatListFragment) instance);
  }

  public void injectMembers(ChatListFragment instance) {
    // The view model's setter belongs to the base fragment's injector rather than this class, so
    // it is called through DaggerBaseFragment_MembersInjector.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, (IChatListViewModel) viewModelProvider.get());
    injectNavigator(instance, (IChatsListNavigator) navigatorProvider.get());
    injectCommandProvider(instance, (INavigationCommandProvider) commandProvider.get());
    injectModalActionsViewModel(instance, (ModalActionsViewModel) modalActionsViewModelProvider.get());
    injectInvitesUseCases(instance, (IInvitesUseCases) invitesUseCasesProvider.get());
    injectChatListUseCases(instance, (IChatsListUseCases) chatListUseCasesProvider.get());
    injectVipBenefitsUseCase(instance, (IVipBenefitsUseCase) vipBenefitsUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so navigator and the other injected fields must stay non-private in
   * ChatListFragment.
   */
  public static void injectNavigator(ChatListFragment instance, IChatsListNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectCommandProvider(ChatListFragment instance,
      INavigationCommandProvider commandProvider) {
    instance.commandProvider = commandProvider;
  }

  public static void injectModalActionsViewModel(ChatListFragment instance,
      ModalActionsViewModel modalActionsViewModel) {
    instance.modalActionsViewModel = modalActionsViewModel;
  }

  public static void injectInvitesUseCases(ChatListFragment instance,
      IInvitesUseCases invitesUseCases) {
    instance.invitesUseCases = invitesUseCases;
  }

  public static void injectChatListUseCases(ChatListFragment instance,
      IChatsListUseCases chatListUseCases) {
    instance.chatListUseCases = chatListUseCases;
  }

  public static void injectVipBenefitsUseCase(ChatListFragment instance,
      IVipBenefitsUseCase vipBenefitsUseCase) {
    instance.vipBenefitsUseCase = vipBenefitsUseCase;
  }
}
