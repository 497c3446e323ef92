/*
 * Builds StreamListFabScrollHandler, which needs no dependencies, so one shared factory object
 * serves every caller.
 */
package drug.vokrug.video.presentation;

import dagger.internal.Factory;

public final class StreamListFabScrollHandler_Factory implements Factory<StreamListFabScrollHandler> {
  @Override
  public StreamListFabScrollHandler get() {
    return newInstance();
  }

  /**
   * Returns the single holder instance, which the JVM creates the first time InstanceHolder is
   * used. get() still makes a new handler on every call.
   */
  public static StreamListFabScrollHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StreamListFabScrollHandler newInstance() {
    return new StreamListFabScrollHandler();
  }

  private static final class InstanceHolder {
    private static final StreamListFabScrollHandler_Factory INSTANCE = new StreamListFabScrollHandler_Factory();
  }
}
