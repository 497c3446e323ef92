/*
 * Supplies AllowPermissionAccessNavigator objects to Dagger. get() and newInstance() build a new
 * navigator on every call with its no-argument constructor, while create() always returns the one
 * shared factory.
 */
package drug.vokrug.widget.chooseimages;

import dagger.internal.Factory;

public final class AllowPermissionAccessNavigator_Factory implements Factory<AllowPermissionAccessNavigator> {
  @Override
  public AllowPermissionAccessNavigator get() {
    return newInstance();
  }

  public static AllowPermissionAccessNavigator_Factory create() {
    // shared factory instance
    return InstanceHolder.INSTANCE;
  }

  public static AllowPermissionAccessNavigator newInstance() {
    return new AllowPermissionAccessNavigator();
  }

  /**
   * Holder idiom: INSTANCE is built when this nested class is first loaded, which happens on the
   * first create() call. JVM class initialization runs that step only once, even when several
   * threads call create() at the same time.
   */
  private static final class InstanceHolder {
    private static final AllowPermissionAccessNavigator_Factory INSTANCE = new AllowPermissionAccessNavigator_Factory();
  }
}
