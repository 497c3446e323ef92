package com.lannetia.auth.presentation;

/**
 * Yields the String the module derives from AuthAgreementBottomSheet. That String is the only
 * source value this factory produces.
 */
@SuppressWarnings("unchecked")
public final class AcceptAgreementBSViewModelModule_AuthStatSourceFactory implements ad.c_2<String> {
  private final AcceptAgreementBSViewModelModule module;

  private final dn.a_2<AuthAgreementBottomSheet> fragmentProvider;

  public AcceptAgreementBSViewModelModule_AuthStatSourceFactory(
      AcceptAgreementBSViewModelModule module,
      dn.a_2<AuthAgreementBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Re-reads the bottom sheet on every call and keeps nothing, so the String is whatever the
   * module returns for that sheet now.
   */
  @Override
  public String get() {
    return authStatSource(module, fragmentProvider.get());
  }

  public static AcceptAgreementBSViewModelModule_AuthStatSourceFactory create(
      AcceptAgreementBSViewModelModule module,
      dn.a_2<AuthAgreementBottomSheet> fragmentProvider) {
    return new AcceptAgreementBSViewModelModule_AuthStatSourceFactory(module, fragmentProvider);
  }

  public static String authStatSource(
      AcceptAgreementBSViewModelModule instance, AuthAgreementBottomSheet sheet) {
    String source = instance.authStatSource(sheet);
    a.a_2.h(source);
    return source;
  }
}
