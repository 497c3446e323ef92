package drug.vokrug.deeplinks.domain;

import ad.c_2;

import android.content.Context;

import dn.a_2;

public final class DeepLinkUseCasesImpl_Factory implements c_2 {
  private final a_2 contextProvider;

  public DeepLinkUseCasesImpl_Factory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a new DeepLinkUseCasesImpl from whatever Context the dependency yields. A
   * non-Context value throws ClassCastException.
   */
  @Override
  public DeepLinkUseCasesImpl get() {
    return newInstance((Context) contextProvider.get());
  }

  public static DeepLinkUseCasesImpl_Factory create(a_2 contextProvider) {
    return new DeepLinkUseCasesImpl_Factory(contextProvider);
  }

  public static DeepLinkUseCasesImpl newInstance(Context context) {
    return new DeepLinkUseCasesImpl(context);
  }
}
