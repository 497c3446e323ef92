/*
 * Builds PreferenceDataSource from an Android Context: create wraps a context provider, and each
 * get reads a Context from it and hands it to newInstance, which calls the constructor and returns
 * a fresh data source every time.
 */
package drug.vokrug.prefs.data;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class PreferenceDataSource_Factory implements Factory {
  private final Provider contextProvider;

  public PreferenceDataSource_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PreferenceDataSource_Factory create(Provider contextProvider) {
    return new PreferenceDataSource_Factory(contextProvider);
  }

  public static PreferenceDataSource newInstance(Context context) {
    return new PreferenceDataSource(context);
  }

  @Override
  public PreferenceDataSource get() {
    // The cast requires the provider to return a Context, otherwise ClassCastException is thrown.
    return newInstance((Context) contextProvider.get());
  }
}
