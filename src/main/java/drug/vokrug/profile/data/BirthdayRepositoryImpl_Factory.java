/*
 * Supplies BirthdayRepositoryImpl objects with no dependencies; create hands back a single lazily
 * made factory from InstanceHolder, and each get or newInstance call constructs a new repository.
 */
package drug.vokrug.profile.data;

import dagger.internal.Factory;

public final class BirthdayRepositoryImpl_Factory implements Factory {
  @Override
  public BirthdayRepositoryImpl get() {
    return newInstance();
  }

  public static BirthdayRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BirthdayRepositoryImpl newInstance() {
    return new BirthdayRepositoryImpl();
  }

  /**
   * Initialized on first access to INSTANCE from create.
   */
  private static final class InstanceHolder {
    private static final BirthdayRepositoryImpl_Factory INSTANCE = new BirthdayRepositoryImpl_Factory();
  }
}
