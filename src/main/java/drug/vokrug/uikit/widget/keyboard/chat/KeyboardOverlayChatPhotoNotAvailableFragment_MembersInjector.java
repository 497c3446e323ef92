/*
 * Fills a KeyboardOverlayChatPhotoNotAvailableFragment with friends, navigator and account
 * dependencies. Three stored Provider objects are each read once per injectMembers call, and the
 * results are written to the fragment's fields. The static inject methods set a single field from
 * a passed value, leaving the providers and the other fields untouched.
 */
package drug.vokrug.uikit.widget.keyboard.chat;

import javax.inject.Provider;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.user.IFriendsUseCases;
import dagger.MembersInjector;

public final class KeyboardOverlayChatPhotoNotAvailableFragment_MembersInjector implements MembersInjector<KeyboardOverlayChatPhotoNotAvailableFragment> {
  /**
   * Set once in the constructor and never reassigned, so one injector can serve many fragment
   * instances.
   */
  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IAccountUseCases> accountUseCasesProvider;

  public KeyboardOverlayChatPhotoNotAvailableFragment_MembersInjector(
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAccountUseCases> accountUseCasesProvider) {
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.accountUseCasesProvider = accountUseCasesProvider;
  }

  public static MembersInjector<KeyboardOverlayChatPhotoNotAvailableFragment> create(
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAccountUseCases> accountUseCasesProvider) {
    return new KeyboardOverlayChatPhotoNotAvailableFragment_MembersInjector(friendsUseCasesProvider, commonNavigatorProvider, accountUseCasesProvider);
  }

  /**
   * The order is friends, navigator, account. An exception from any get() stops the remaining
   * assignments, leaving the fragment partly injected.
   */
  @Override
  public void injectMembers(KeyboardOverlayChatPhotoNotAvailableFragment instance) {
    instance.friendsUseCases = friendsUseCasesProvider.get();
    instance.commonNavigator = commonNavigatorProvider.get();
    instance.accountUseCases = accountUseCasesProvider.get();
  }

  /**
   * Assigns the given value with no null check and no provider call.
   */
  public static void injectFriendsUseCases(KeyboardOverlayChatPhotoNotAvailableFragment instance, IFriendsUseCases friendsUseCases) {
    instance.friendsUseCases = friendsUseCases;
  }

  public static void injectCommonNavigator(KeyboardOverlayChatPhotoNotAvailableFragment instance, ICommonNavigator commonNavigator) {
    instance.commonNavigator = commonNavigator;
  }

  public static void injectAccountUseCases(KeyboardOverlayChatPhotoNotAvailableFragment instance, IAccountUseCases accountUseCases) {
    instance.accountUseCases = accountUseCases;
  }
}
