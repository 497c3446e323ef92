/*
 * Provides the AuthType for an AuthAgreementBottomSheet by resolving the sheet and asking the
 * module's authType method. get() and the static authType share one path, so every caller gets the
 * same non-null check.
 */
package com.lannetia.auth.presentation;

import drug.vokrug.auth.domain.AuthType;

@SuppressWarnings("unchecked")
public final class AcceptAgreementBSViewModelModule_AuthTypeFactory
    implements dagger.internal.Factory<AuthType> {
  private final AcceptAgreementBSViewModelModule module;

  /**
   * Resolved on each get(), so the type reflects the sheet the provider returns at call time.
   */
  private final javax.inject.Provider<AuthAgreementBottomSheet> fragmentProvider;

  public AcceptAgreementBSViewModelModule_AuthTypeFactory(
      AcceptAgreementBSViewModelModule module,
      javax.inject.Provider<AuthAgreementBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AuthType get() {
    return authType(module, fragmentProvider.get());
  }

  public static AcceptAgreementBSViewModelModule_AuthTypeFactory create(
      AcceptAgreementBSViewModelModule module,
      javax.inject.Provider<AuthAgreementBottomSheet> fragmentProvider) {
    return new AcceptAgreementBSViewModelModule_AuthTypeFactory(module, fragmentProvider);
  }

  public static AuthType authType(
      AcceptAgreementBSViewModelModule instance, AuthAgreementBottomSheet sheet) {
    AuthType type = instance.authType(sheet);
    // Throws NullPointerException when the module returns null, so no caller receives a null
    // AuthType.
    dagger.internal.Preconditions.checkNotNullFromProvides(type);
    return type;
  }
}
