/*
 * Builds UpdateNotifierNavigator from one common-navigator provider, the same ICommonNavigator
 * type MediaNavigator_Factory takes. The provider is resolved only when get() runs.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.ICommonNavigator;

public final class UpdateNotifierNavigator_Factory implements Factory<UpdateNotifierNavigator> {

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  public UpdateNotifierNavigator_Factory(Provider<ICommonNavigator> commonNavigatorProvider) {
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  /**
   * Each call resolves the provider again and returns a new UpdateNotifierNavigator.
   */
  @Override
  public UpdateNotifierNavigator get() {
    return newInstance(
        commonNavigatorProvider.get());
  }

  /**
   * Static equivalent of the constructor; stores the provider only.
   */
  public static UpdateNotifierNavigator_Factory create(Provider<ICommonNavigator> commonNavigatorProvider) {    return new UpdateNotifierNavigator_Factory(commonNavigatorProvider);
  }

  /** Proxies {@link UpdateNotifierNavigator#UpdateNotifierNavigator(ICommonNavigator)}. */
  public static UpdateNotifierNavigator newInstance(ICommonNavigator commonNavigator) {
    // For callers that already hold an ICommonNavigator.
    return new UpdateNotifierNavigator(commonNavigator);
  }
}
