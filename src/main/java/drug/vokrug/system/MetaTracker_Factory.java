/*
 * Supplies MetaTracker instances. get takes a HardwareInfo from the stored provider, casts it and
 * builds a new MetaTracker, and newInstance does the same for a HardwareInfo the caller already
 * has.
 */
package drug.vokrug.system;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MetaTracker_Factory implements Factory {
  private final Provider hardwareInfoProvider;

  public MetaTracker_Factory(Provider hardwareInfoProvider) {
    this.hardwareInfoProvider = hardwareInfoProvider;
  }

  public static MetaTracker_Factory create(Provider hardwareInfoProvider) {
    return new MetaTracker_Factory(hardwareInfoProvider);
  }

  public static MetaTracker newInstance(HardwareInfo hardwareInfo) {
    return new MetaTracker(hardwareInfo);
  }

  @Override
  public MetaTracker get() {
    return newInstance((HardwareInfo) hardwareInfoProvider.get());
  }
}
