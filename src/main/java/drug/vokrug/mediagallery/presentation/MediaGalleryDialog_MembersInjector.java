/*
 * Dagger members injector that fills the fields of a MediaGalleryDialog that already exists: first
 * the view model factory through the base dialog fragment's injector, then the gifts and billing
 * navigators written straight into the dialog's fields. The static inject methods can also be
 * called one at a time.
 */
package drug.vokrug.mediagallery.presentation;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanDialogFragment_MembersInjector;
import drug.vokrug.gift.IGiftsNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MediaGalleryDialog_MembersInjector implements MembersInjector<MediaGalleryDialog> {
  // Raw type, which is why rawtypes warnings are suppressed on the class.
  private final Provider<DaggerViewModelFactory> valueProvider;

  private final Provider<IGiftsNavigator> giftsNavigatorProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  public MediaGalleryDialog_MembersInjector(
      Provider<DaggerViewModelFactory> valueProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    this.valueProvider = valueProvider;
    this.giftsNavigatorProvider = giftsNavigatorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
  }

  public static MembersInjector<MediaGalleryDialog> create(
      Provider<DaggerViewModelFactory> valueProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    return new MediaGalleryDialog_MembersInjector(valueProvider, giftsNavigatorProvider, billingNavigatorProvider);
  }

  @Override
  public void injectMembers(MediaGalleryDialog instance) {
    // The base class part is injected first, through the injector of
    // DaggerBaseCleanDialogFragment, before the dialog's own fields.
    DaggerBaseCleanDialogFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
    injectGiftsNavigator(instance, giftsNavigatorProvider.get());
    injectBillingNavigator(instance, billingNavigatorProvider.get());
  }

  public static void injectGiftsNavigator(MediaGalleryDialog instance,
      IGiftsNavigator giftsNavigator) {
    // Assigns the field directly, so giftsNavigator must be reachable from this package rather
    // than private.
    instance.giftsNavigator = giftsNavigator;
  }

  public static void injectBillingNavigator(MediaGalleryDialog instance,
      IBillingNavigator billingNavigator) {
    // Same direct field write as for the gifts navigator, with no null check.
    instance.billingNavigator = billingNavigator;
  }
}
