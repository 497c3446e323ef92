package drug.vokrug.uikit.navigation;

import dagger.internal.Factory;

import rj.InstanceHolder;

public final class CommandNavigatorViewModel_Factory implements Factory<CommandNavigatorViewModel> {
  @Override
  public CommandNavigatorViewModel get() {
    // Each call builds a fresh view model; no instance is cached.
    return newInstance();
  }

  public static CommandNavigatorViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommandNavigatorViewModel newInstance() {
    return new CommandNavigatorViewModel();
  }
}
