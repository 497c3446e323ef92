/*
 * Dagger factory for CommandNavigatorViewModel. get and newInstance both construct a fresh view
 * model with no arguments, while create hands out a single factory instance kept in a lazily
 * loaded holder class.
 */
package drug.vokrug.uikit.navigation;

import dagger.internal.Factory;

public final class CommandNavigatorViewModel_Factory implements Factory<CommandNavigatorViewModel> {
  @Override
  public CommandNavigatorViewModel get() {
    return newInstance();
  }

  public static CommandNavigatorViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommandNavigatorViewModel newInstance() {
    return new CommandNavigatorViewModel();
  }

  private static final class InstanceHolder {
    private static final CommandNavigatorViewModel_Factory INSTANCE = new CommandNavigatorViewModel_Factory();
  }
}
