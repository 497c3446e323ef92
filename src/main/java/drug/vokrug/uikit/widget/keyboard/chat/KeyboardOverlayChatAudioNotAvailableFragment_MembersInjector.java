/*
 * Gives a KeyboardOverlayChatAudioNotAvailableFragment its friends, navigator and account
 * dependencies. The three Provider objects are kept for the injector's lifetime, and each
 * injectMembers call reads all three and writes them into the fragment's fields. The static inject
 * methods write a single field directly, so one dependency can be filled or swapped without the
 * other two.
 */
package drug.vokrug.uikit.widget.keyboard.chat;

import javax.inject.Provider;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.user.IFriendsUseCases;
import dagger.MembersInjector;

public final class KeyboardOverlayChatAudioNotAvailableFragment_MembersInjector implements MembersInjector<KeyboardOverlayChatAudioNotAvailableFragment> {
  /**
   * Final provider fields make the injector immutable after construction. It can be reused for any
   * number of fragment instances, and each call gets values from the same providers.
   */
  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IAccountUseCases> accountUseCasesProvider;

  public KeyboardOverlayChatAudioNotAvailableFragment_MembersInjector(
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAccountUseCases> accountUseCasesProvider) {
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.accountUseCasesProvider = accountUseCasesProvider;
  }

  public static MembersInjector<KeyboardOverlayChatAudioNotAvailableFragment> create(
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAccountUseCases> accountUseCasesProvider) {
    return new KeyboardOverlayChatAudioNotAvailableFragment_MembersInjector(friendsUseCasesProvider, commonNavigatorProvider, accountUseCasesProvider);
  }

  /**
   * Assignments run in a fixed order: friends, then navigator, then account. A get() that throws
   * leaves the fragment partly filled, with only the fields before it set.
   */
  @Override
  public void injectMembers(KeyboardOverlayChatAudioNotAvailableFragment instance) {
    instance.friendsUseCases = friendsUseCasesProvider.get();
    instance.commonNavigator = commonNavigatorProvider.get();
    instance.accountUseCases = accountUseCasesProvider.get();
  }

  /**
   * Static setters skip the providers entirely and take the value exactly as passed, including
   * null.
   */
  public static void injectFriendsUseCases(KeyboardOverlayChatAudioNotAvailableFragment instance, IFriendsUseCases friendsUseCases) {
    instance.friendsUseCases = friendsUseCases;
  }

  public static void injectCommonNavigator(KeyboardOverlayChatAudioNotAvailableFragment instance, ICommonNavigator commonNavigator) {
    instance.commonNavigator = commonNavigator;
  }

  public static void injectAccountUseCases(KeyboardOverlayChatAudioNotAvailableFragment instance, IAccountUseCases accountUseCases) {
    instance.accountUseCases = accountUseCases;
  }
}
