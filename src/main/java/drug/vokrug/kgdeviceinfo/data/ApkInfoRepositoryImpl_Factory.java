package drug.vokrug.kgdeviceinfo.data;

import ad.c_2;

import drug.vokrug.kgdeviceinfo.domain.IApkInfoDataSource;

/**
 * Each get() builds a new ApkInfoRepositoryImpl over a freshly resolved IApkInfoDataSource.
 */
public final class ApkInfoRepositoryImpl_Factory implements c_2 {
  private final dn.a_2 apkDataSourceProvider;

  public ApkInfoRepositoryImpl_Factory(dn.a_2 apkDataSourceProvider) {
    this.apkDataSourceProvider = apkDataSourceProvider;
  }

  @Override
  public ApkInfoRepositoryImpl get() {
    // A supplied object of another type throws ClassCastException here.
    return newInstance((IApkInfoDataSource) apkDataSourceProvider.get());
  }

  public static ApkInfoRepositoryImpl_Factory create(
      dn.a_2 apkDataSourceProvider) {
    return new ApkInfoRepositoryImpl_Factory(apkDataSourceProvider);
  }

  public static ApkInfoRepositoryImpl newInstance(IApkInfoDataSource apkDataSource) {
    return new ApkInfoRepositoryImpl(apkDataSource);
  }
}
