/*
 * Supplies DrawerStateUseCase objects for Dagger without any dependencies. The create method
 * always returns one shared factory, held in a lazily loaded holder class. The get method and
 * newInstance build a new use case on every call.
 */
package drug.vokrug.activity.material.main.drawer;

import dagger.internal.Factory;

public final class DrawerStateUseCase_Factory implements Factory<DrawerStateUseCase> {
  @Override
  public DrawerStateUseCase get() {
    return newInstance();
  }

  public static DrawerStateUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DrawerStateUseCase newInstance() {
    return new DrawerStateUseCase();
  }

  private static final class InstanceHolder {
    private static final DrawerStateUseCase_Factory INSTANCE = new DrawerStateUseCase_Factory();
  }
}
