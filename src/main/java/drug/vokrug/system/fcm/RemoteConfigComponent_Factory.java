/*
 * Dagger factory that constructs a new RemoteConfigComponent on every get call, and so starts a
 * new remote config fetch each time. The factory itself is one shared stateless instance held in
 * InstanceHolder.
 */
package drug.vokrug.system.fcm;

import dagger.internal.Factory;

public final class RemoteConfigComponent_Factory implements Factory<RemoteConfigComponent> {
  public static final class InstanceHolder {
    public static final RemoteConfigComponent_Factory INSTANCE = new RemoteConfigComponent_Factory();
  }

  @Override
  public RemoteConfigComponent get() {
    return newInstance();
  }

  public static RemoteConfigComponent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigComponent newInstance() {
    return new RemoteConfigComponent();
  }
}
