/*
 * Dagger factory with no dependencies. create returns one shared factory held by the lazily loaded
 * InstanceHolder, while each get builds a new TimerComponent.
 */
package drug.vokrug.system.component;

import dagger.internal.Factory;

public final class TimerComponent_Factory implements Factory<TimerComponent> {
  private static final class InstanceHolder {
    static final TimerComponent_Factory INSTANCE = new TimerComponent_Factory();
  }

  @Override
  public TimerComponent get() {
    return newInstance();
  }

  public static TimerComponent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimerComponent newInstance() {
    return new TimerComponent();
  }
}
