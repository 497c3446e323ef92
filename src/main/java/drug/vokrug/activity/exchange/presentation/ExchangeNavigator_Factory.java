/*
 * Constructs ExchangeNavigator from a Context; each get asks the provider for a Context and builds
 * a new navigator around it, so the navigator receives whichever Context that provider returns at
 * that moment.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.internal.Factory;
import android.content.Context;

import javax.inject.Provider;

public final class ExchangeNavigator_Factory implements Factory<ExchangeNavigator> {
  private final Provider<Context> contextProvider;

  public ExchangeNavigator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ExchangeNavigator_Factory create(Provider<Context> contextProvider) {
    return new ExchangeNavigator_Factory(contextProvider);
  }

  public static ExchangeNavigator newInstance(Context context) {
    return new ExchangeNavigator(context);
  }

  @Override
  public ExchangeNavigator get() {
    return newInstance(contextProvider.get());
  }
}
