package drug.vokrug.usersession.domain;

import dagger.internal.Factory;

import sessionholders.UserSessionFactoryHolder;

public final class UserSessionUseCasesImpl_Factory implements Factory {
  @Override
  public UserSessionUseCasesImpl get() {
    return newInstance();
  }

  public static UserSessionUseCasesImpl_Factory create() {
    // Returns the shared holder instance; the factory has no fields, so one copy serves every
    // caller.
    return UserSessionFactoryHolder.INSTANCE;
  }

  public static UserSessionUseCasesImpl newInstance() {
    return new UserSessionUseCasesImpl();
  }
}
