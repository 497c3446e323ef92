/*
 * Supplies VideoStreamWeakDialogsNavigatorImpl objects, which need no dependencies. get builds a
 * new one on every call, while create hands out one shared factory.
 */
package drug.vokrug.video;

import dagger.internal.Factory;

public final class VideoStreamWeakDialogsNavigatorImpl_Factory implements Factory {
  @Override
  public VideoStreamWeakDialogsNavigatorImpl get() {
    return newInstance();
  }

  public static VideoStreamWeakDialogsNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoStreamWeakDialogsNavigatorImpl newInstance() {
    return new VideoStreamWeakDialogsNavigatorImpl();
  }

  /**
   * Holder class: the JVM creates INSTANCE only when create first touches this class, and class
   * initialization makes that creation happen once, even across threads.
   */
  private static final class InstanceHolder {
    private static final VideoStreamWeakDialogsNavigatorImpl_Factory INSTANCE = new VideoStreamWeakDialogsNavigatorImpl_Factory();
  }
}
