/*
 * Supplies BuildInfoProviderImpl objects to Dagger through one shared factory object, and each
 * get() call builds a new provider with no dependencies.
 */
package drug.vokrug.buildconfig;

import dagger.internal.Factory;

public final class BuildInfoProviderImpl_Factory implements Factory<BuildInfoProviderImpl> {
  @Override
  public BuildInfoProviderImpl get() {
    return newInstance();
  }

  public static BuildInfoProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuildInfoProviderImpl newInstance() {
    return new BuildInfoProviderImpl();
  }

  /**
   * The holder class defers building the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final BuildInfoProviderImpl_Factory INSTANCE = new BuildInfoProviderImpl_Factory();
  }
}
