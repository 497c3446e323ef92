package drug.vokrug.domain;

import ad.c_2;

import android.content.Context;

import dn.a_2;

public final class ResourcesProviderImpl_Factory implements c_2 {
  private final a_2 contextProvider;

  public ResourcesProviderImpl_Factory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a new ResourcesProviderImpl from whatever Context the dependency yields. A
   * non-Context value throws ClassCastException.
   */
  @Override
  public ResourcesProviderImpl get() {
    return newInstance((Context) contextProvider.get());
  }

  public static ResourcesProviderImpl_Factory create(a_2 contextProvider) {
    return new ResourcesProviderImpl_Factory(contextProvider);
  }

  public static ResourcesProviderImpl newInstance(Context context) {
    return new ResourcesProviderImpl(context);
  }
}
