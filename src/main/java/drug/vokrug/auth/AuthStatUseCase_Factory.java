package drug.vokrug.auth;

import dagger.internal.Factory;

public final class AuthStatUseCase_Factory implements Factory<AuthStatUseCase> {
  @Override
  public AuthStatUseCase get() {
    return newInstance();
  }

  public static AuthStatUseCase_Factory create() {
    return ButtonClickListener.INSTANCE;
  }

  /**
   * Takes no dependencies. Each call builds a new AuthStatUseCase.
   */
  public static AuthStatUseCase newInstance() {
    return new AuthStatUseCase();
  }
}
