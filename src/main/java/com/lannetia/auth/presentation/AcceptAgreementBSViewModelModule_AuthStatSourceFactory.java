/*
 * Provides a String taken from an AuthAgreementBottomSheet through the module's authStatSource
 * method. The value is whatever the module reads from the sheet. The static authStatSource holds
 * the logic, and get() only resolves the sheet first.
 */
package com.lannetia.auth.presentation;

@SuppressWarnings("unchecked")
public final class AcceptAgreementBSViewModelModule_AuthStatSourceFactory implements dagger.internal.Factory<String> {
  private final AcceptAgreementBSViewModelModule module;

  private final javax.inject.Provider<AuthAgreementBottomSheet> fragmentProvider;

  public AcceptAgreementBSViewModelModule_AuthStatSourceFactory(
      AcceptAgreementBSViewModelModule module,
      javax.inject.Provider<AuthAgreementBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // The sheet is looked up on each call, so the string reflects the sheet the provider returns
    // at that moment.
    return authStatSource(module, fragmentProvider.get());
  }

  public static AcceptAgreementBSViewModelModule_AuthStatSourceFactory create(
      AcceptAgreementBSViewModelModule module,
      javax.inject.Provider<AuthAgreementBottomSheet> fragmentProvider) {
    return new AcceptAgreementBSViewModelModule_AuthStatSourceFactory(module, fragmentProvider);
  }

  public static String authStatSource(
      AcceptAgreementBSViewModelModule instance, AuthAgreementBottomSheet sheet) {
    String source = instance.authStatSource(sheet);
    // Null is rejected with NullPointerException, but an empty string passes through unchanged.
    dagger.internal.Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}
