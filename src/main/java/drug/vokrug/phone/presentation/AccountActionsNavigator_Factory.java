/*
 * Supplies AccountActionsNavigator instances that need no dependencies; create returns one shared
 * factory kept in a nested holder class, while get and newInstance build a new navigator on every
 * call.
 */
package drug.vokrug.phone.presentation;

import dagger.internal.Factory;

public final class AccountActionsNavigator_Factory implements Factory {
  /**
   * The holder class is only initialized when create first reads INSTANCE, so the shared factory
   * is made lazily and just once.
   */
  private static final class AccountActionsNavigatorHolder {
    static final AccountActionsNavigator_Factory INSTANCE = new AccountActionsNavigator_Factory();
  }

  @Override
  public AccountActionsNavigator get() {
    return newInstance();
  }

  public static AccountActionsNavigator_Factory create() {
    return AccountActionsNavigatorHolder.INSTANCE;
  }

  public static AccountActionsNavigator newInstance() {
    return new AccountActionsNavigator();
  }
}
