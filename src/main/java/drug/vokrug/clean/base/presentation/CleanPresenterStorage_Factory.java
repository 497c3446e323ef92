/*
 * Creates CleanPresenterStorage objects for Dagger and fills in their presenter before returning
 * them. Construction takes no arguments, and the presenter arrives afterwards through the setter
 * reached via CleanPresenterStorage_MembersInjector.
 */
package drug.vokrug.clean.base.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "rawtypes",
  "unchecked"
})
public final class CleanPresenterStorage_Factory<
V extends CleanView, 
P extends BaseCleanPresenter<V>> implements Factory<CleanPresenterStorage<V,P>> {
  private final Provider<P> valueProvider;

  public CleanPresenterStorage_Factory(Provider<P> valueProvider) {
    this.valueProvider = valueProvider;
  }

  @Override
  public CleanPresenterStorage<V,P> get() {
    // The storage is built first and only then given a presenter from valueProvider, so
    // newInstance alone returns a storage whose setPresenter has not been called.
    CleanPresenterStorage<V,P> instance = newInstance();
    CleanPresenterStorage_MembersInjector.injectSetPresenter(instance, valueProvider.get());
    return instance;
  }

  public static <V extends CleanView, P extends BaseCleanPresenter<V>> CleanPresenterStorage_Factory<V,P> create(
      Provider<P> valueProvider) {
    return new CleanPresenterStorage_Factory<V,P>(valueProvider);
  }

  public static <V extends CleanView, P extends BaseCleanPresenter<V>> CleanPresenterStorage<V,P> newInstance(
      ) {
    return new CleanPresenterStorage<V,P>();
  }
}
