package drug.vokrug.emoticon.data;

import ad.c_2;

import android.content.Context;

import dn.a_2;

public final class SmilesRepository_Factory implements c_2 {
  private final a_2 contextProvider;

  private final a_2 smilesDataSourceProvider;

  public SmilesRepository_Factory(a_2 contextProvider,
      a_2 smilesDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.smilesDataSourceProvider = smilesDataSourceProvider;
  }

  /**
   * Each call builds a new SmilesRepository. Whether repositories share one SmilesLocalDataSource
   * depends only on what the second dependency returns.
   */
  @Override
  public SmilesRepository get() {
    return newInstance((Context) contextProvider.get(),
        (SmilesLocalDataSource) smilesDataSourceProvider.get());
  }

  public static SmilesRepository_Factory create(a_2 contextProvider,
      a_2 smilesDataSourceProvider) {
    return new SmilesRepository_Factory(contextProvider, smilesDataSourceProvider);
  }

  public static SmilesRepository newInstance(Context context,
      SmilesLocalDataSource smilesDataSource) {
    return new SmilesRepository(context, smilesDataSource);
  }
}
