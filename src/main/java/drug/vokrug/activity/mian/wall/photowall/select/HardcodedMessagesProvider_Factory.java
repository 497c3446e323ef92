/*
 * Supplies HardcodedMessagesProvider instances through javax.inject.Provider; the factory itself
 * is one shared instance, created lazily by the holder class, while get builds a new provider on
 * every call.
 */
package drug.vokrug.activity.mian.wall.photowall.select;

import javax.inject.Provider;

public final class HardcodedMessagesProvider_Factory implements Provider<HardcodedMessagesProvider> {
  @Override
  public HardcodedMessagesProvider get() {
    return newInstance();
  }

  public static HardcodedMessagesProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HardcodedMessagesProvider newInstance() {
    return new HardcodedMessagesProvider();
  }

  public static final class InstanceHolder {
    public static final HardcodedMessagesProvider_Factory INSTANCE = new HardcodedMessagesProvider_Factory();
  }
}
