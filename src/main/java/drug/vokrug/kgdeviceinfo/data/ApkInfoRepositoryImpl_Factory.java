/*
 * Dagger factory for ApkInfoRepositoryImpl: the stored provider supplies an IApkInfoDataSource,
 * and each get() call wraps it in a new repository through newInstance.
 */
package drug.vokrug.kgdeviceinfo.data;

import dagger.internal.Factory;

import drug.vokrug.kgdeviceinfo.domain.IApkInfoDataSource;

public final class ApkInfoRepositoryImpl_Factory implements Factory {
  private final javax.inject.Provider apkDataSourceProvider;

  public ApkInfoRepositoryImpl_Factory(javax.inject.Provider apkDataSourceProvider) {
    this.apkDataSourceProvider = apkDataSourceProvider;
  }

  @Override
  public ApkInfoRepositoryImpl get() {
    // The provider is raw, so a wrong binding fails at this cast rather than at compile time.
    return newInstance((IApkInfoDataSource) apkDataSourceProvider.get());
  }

  public static ApkInfoRepositoryImpl_Factory create(
      javax.inject.Provider apkDataSourceProvider) {
    return new ApkInfoRepositoryImpl_Factory(apkDataSourceProvider);
  }

  public static ApkInfoRepositoryImpl newInstance(IApkInfoDataSource apkDataSource) {
    return new ApkInfoRepositoryImpl(apkDataSource);
  }
}
