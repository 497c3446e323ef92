/*
 * Supplies new AuthStatUseCase objects. The factory itself holds no state, so create always
 * returns the single shared instance held in InstanceHolder, which is built on first use.
 */
package drug.vokrug.auth;

import dagger.internal.Factory;

public final class AuthStatUseCase_Factory implements Factory<AuthStatUseCase> {
  @Override
  public AuthStatUseCase get() {
    return newInstance();
  }

  public static AuthStatUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthStatUseCase newInstance() {
    return new AuthStatUseCase();
  }

  private static final class InstanceHolder {
    private static final AuthStatUseCase_Factory INSTANCE = new AuthStatUseCase_Factory();
  }
}
