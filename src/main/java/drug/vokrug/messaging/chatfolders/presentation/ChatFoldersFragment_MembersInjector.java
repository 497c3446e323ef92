/*
 * Fills the injectable fields of ChatFoldersFragment from seven providers. create or the
 * constructor stores the providers. injectMembers then resolves each provider and writes the value
 * into the fragment: the view model goes through the base fragment's injector, and the six other
 * values go through the static setters below. The setters assign the fragment's fields directly,
 * so those fields must be non-private and reachable from this package. Each setter can also be
 * called on its own to set a single dependency.
 */
package drug.vokrug.messaging.chatfolders.presentation;

import com.lannetia.rateus.presentation.IRateUsNavigator;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.deeplink.IDeepLinkNavigator;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chatfolders.presentation.viewmodel.IChatFoldersViewModel;
import drug.vokrug.messaging.chatlist.presentation.IChatsListNavigator;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import javax.inject.Provider;

public final class ChatFoldersFragment_MembersInjector implements MembersInjector<ChatFoldersFragment> {
  /**
   * The view model provider; its value is injected through the base fragment's injector rather
   * than through a setter in this class.
   */
  private final Provider<IChatFoldersViewModel> viewModelProvider;

  private final Provider<INavigationCommandProvider> commandProvider;

  private final Provider<IChatsListNavigator> navigatorProvider;

  private final Provider<IDeepLinkNavigator> deeplinkNavigatorProvider;

  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IRateUsNavigator> rateUsNavigatorProvider;

  public ChatFoldersFragment_MembersInjector(Provider<IChatFoldersViewModel> viewModelProvider,
      Provider<INavigationCommandProvider> commandProvider,
      Provider<IChatsListNavigator> navigatorProvider,
      Provider<IDeepLinkNavigator> deeplinkNavigatorProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IRateUsNavigator> rateUsNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.commandProvider = commandProvider;
    this.navigatorProvider = navigatorProvider;
    this.deeplinkNavigatorProvider = deeplinkNavigatorProvider;
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.rateUsNavigatorProvider = rateUsNavigatorProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface. It only stores the providers, so
   * nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<ChatFoldersFragment> create(
      Provider<IChatFoldersViewModel> viewModelProvider,
      Provider<INavigationCommandProvider> commandProvider,
      Provider<IChatsListNavigator> navigatorProvider,
      Provider<IDeepLinkNavigator> deeplinkNavigatorProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IRateUsNavigator> rateUsNavigatorProvider) {
    return new ChatFoldersFragment_MembersInjector(viewModelProvider, commandProvider, navigatorProvider, deeplinkNavigatorProvider, conversationUseCasesProvider, commonNavigatorProvider, rateUsNavigatorProvider);
  }

  /**
   * Each provider is asked once per call. Injecting the same fragment twice fetches new values and
   * overwrites the earlier ones, unless the providers return shared instances.
   */
  @Override
  public void injectMembers(ChatFoldersFragment instance) {
    // The view model is set through the base fragment's injector because that field belongs to the
    // base class. It is written first, before the navigation and use case dependencies.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // The remaining fields are set in constructor-parameter order. None of these setters checks
    // for null, so a provider that returns null leaves the matching field null.
    injectCommandProvider(instance, commandProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectDeeplinkNavigator(instance, deeplinkNavigatorProvider.get());
    injectConversationUseCases(instance, conversationUseCasesProvider.get());
    injectCommonNavigator(instance, commonNavigatorProvider.get());
    injectRateUsNavigator(instance, rateUsNavigatorProvider.get());
  }

  /**
   * Writes straight into the fragment field and does nothing else, so calling it after
   * injectMembers replaces the injected command provider.
   */
  public static void injectCommandProvider(ChatFoldersFragment instance,
      INavigationCommandProvider commandProvider) {
    instance.commandProvider = commandProvider;
  }

  public static void injectNavigator(ChatFoldersFragment instance,
      IChatsListNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDeeplinkNavigator(ChatFoldersFragment instance,
      IDeepLinkNavigator deeplinkNavigator) {
    instance.deeplinkNavigator = deeplinkNavigator;
  }

  public static void injectConversationUseCases(ChatFoldersFragment instance,
      IConversationUseCases conversationUseCases) {
    instance.conversationUseCases = conversationUseCases;
  }

  public static void injectCommonNavigator(ChatFoldersFragment instance,
      ICommonNavigator commonNavigator) {
    instance.commonNavigator = commonNavigator;
  }

  public static void injectRateUsNavigator(ChatFoldersFragment instance,
      IRateUsNavigator rateUsNavigator) {
    instance.rateUsNavigator = rateUsNavigator;
  }
}
