/*
 * Supplies ConfigDataSource objects, which need no dependencies; each get() builds a new one.
 */
package drug.vokrug.config;

import dagger.internal.Factory;

public final class ConfigDataSource_Factory implements Factory<ConfigDataSource> {
  @Override
  public ConfigDataSource get() {
    return newInstance();
  }

  // Shared single factory instance
  public static ConfigDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfigDataSource newInstance() {
    return new ConfigDataSource();
  }

  /**
   * Lazy holder: the factory is created when create() first loads this class, and the JVM
   * initializes it only once.
   */
  private static final class InstanceHolder {
    private static final ConfigDataSource_Factory INSTANCE = new ConfigDataSource_Factory();
  }
}
