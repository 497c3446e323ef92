/*
 * Builds MainActivitySalesDelegate objects for Dagger from a sales use-cases provider and a sales
 * navigator provider. The get method pulls one value from each provider per call and passes them
 * to newInstance, which invokes the delegate constructor. The factory keeps no instance of its
 * own.
 */
package drug.vokrug.activity.material.main.delegates;

import dagger.internal.Factory;

import com.lannetia.billing.sales.ISalesUseCases;

import javax.inject.Provider;

import drug.vokrug.sales.presentation.ISalesNavigator;

public final class MainActivitySalesDelegate_Factory implements Factory<MainActivitySalesDelegate> {
  private final Provider<ISalesUseCases> salesUseCasesProvider;

  private final Provider<ISalesNavigator> salesNavigatorProvider;

  public MainActivitySalesDelegate_Factory(
      Provider<ISalesUseCases> salesUseCasesProvider,
      Provider<ISalesNavigator> salesNavigatorProvider) {
    this.salesUseCasesProvider = salesUseCasesProvider;
    this.salesNavigatorProvider = salesNavigatorProvider;
  }

  @Override
  public MainActivitySalesDelegate get() {
    // Each call yields a new delegate, even though the providers may return shared objects.
    return newInstance(salesUseCasesProvider.get(), salesNavigatorProvider.get());
  }

  public static MainActivitySalesDelegate_Factory create(
      Provider<ISalesUseCases> salesUseCasesProvider,
      Provider<ISalesNavigator> salesNavigatorProvider) {
    return new MainActivitySalesDelegate_Factory(salesUseCasesProvider, salesNavigatorProvider);
  }

  public static MainActivitySalesDelegate newInstance(ISalesUseCases salesUseCases,
      ISalesNavigator salesNavigator) {
    return new MainActivitySalesDelegate(salesUseCases, salesNavigator);
  }
}
