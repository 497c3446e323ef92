package drug.vokrug.kgdeviceinfo.data;

import ad.c_2;

import android.content.Context;

/**
 * Each get() fetches the Context again and returns a new ApkInfoDataSourceImpl.
 */
public final class ApkInfoDataSourceImpl_Factory implements c_2 {
  private final dn.a_2 contextProvider;

  public ApkInfoDataSourceImpl_Factory(dn.a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApkInfoDataSourceImpl get() {
    // A non-Context value fails here with ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static ApkInfoDataSourceImpl_Factory create(dn.a_2 contextProvider) {
    return new ApkInfoDataSourceImpl_Factory(contextProvider);
  }

  public static ApkInfoDataSourceImpl newInstance(Context context) {
    return new ApkInfoDataSourceImpl(context);
  }
}
