/*
 * Hands a presenter to an existing CleanPresenterStorage by calling its setPresenter method.
 * injectMembers draws a presenter from the provider each time it runs. The static
 * injectSetPresenter lets callers such as CleanPresenterStorage_Factory pass a presenter they
 * already hold.
 */
package drug.vokrug.clean.base.presentation;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings({
  "rawtypes",
  "unchecked"
})
public final class CleanPresenterStorage_MembersInjector<
V extends CleanView, 
P extends BaseCleanPresenter<V>> implements MembersInjector<CleanPresenterStorage<V,P>> {
  private final Provider<P> valueProvider;

  public CleanPresenterStorage_MembersInjector(Provider<P> valueProvider) {
    this.valueProvider = valueProvider;
  }

  @Override
  public void injectMembers(CleanPresenterStorage<V,P> instance) {
    // Each call asks valueProvider again and passes the result to setPresenter, even if the same
    // storage was injected before.
    injectSetPresenter(instance, valueProvider.get());
  }

  public static <V extends CleanView, P extends BaseCleanPresenter<V>> MembersInjector<CleanPresenterStorage<V,P>> create(
      Provider<P> valueProvider) {
    return new CleanPresenterStorage_MembersInjector<V,P>(valueProvider);
  }

  public static <V extends CleanView, P extends BaseCleanPresenter<V>> void injectSetPresenter(
      CleanPresenterStorage<V,P> instance, P presenter) {
    instance.setPresenter(presenter);
  }
}
