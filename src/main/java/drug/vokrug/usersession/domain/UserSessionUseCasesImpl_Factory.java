/*
 * Dagger factory for UserSessionUseCasesImpl. create() returns the one factory held in
 * InstanceHolder, and each get() builds a new, dependency-free instance.
 */
package drug.vokrug.usersession.domain;

import dagger.internal.Factory;

public final class UserSessionUseCasesImpl_Factory implements Factory {
  @Override
  public UserSessionUseCasesImpl get() {
    return newInstance();
  }

  public static UserSessionUseCasesImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserSessionUseCasesImpl newInstance() {
    return new UserSessionUseCasesImpl();
  }

  private static final class InstanceHolder {
    private static final UserSessionUseCasesImpl_Factory INSTANCE = new UserSessionUseCasesImpl_Factory();
  }
}
