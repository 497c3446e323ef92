/*
 * Dagger factory for GiftInfoPresenter that keeps one provider per constructor argument. These are
 * the select and billing navigators, gifts use cases, the rich text interactor, user and date-time
 * use cases, and the fragment Bundle. get() resolves all seven providers and passes the values to
 * newInstance, which calls the constructor. create builds the factory from the same providers
 * without resolving any of them.
 */
package drug.vokrug.gifts.presentation;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.gift.IGiftsUseCases;
import drug.vokrug.user.IUserUseCases;

public final class GiftInfoPresenter_Factory implements Factory<GiftInfoPresenter> {
  private final Provider<ISelectNavigator> selectNavigatorProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<IGiftsUseCases> giftsUseCasesProvider;

  private final Provider<IRichTextInteractor> textBuilderProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimUseCasesProvider;

  /**
   * The presenter's Bundle comes from this provider and is resolved again on each get call.
   */
  private final Provider<Bundle> fragmentBundleProvider;

  /**
   * The constructor only stores the providers, so no dependency is created until get runs.
   */
  public GiftInfoPresenter_Factory(Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IGiftsUseCases> giftsUseCasesProvider,
      Provider<IRichTextInteractor> textBuilderProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimUseCasesProvider,
      Provider<Bundle> fragmentBundleProvider) {
    this.selectNavigatorProvider = selectNavigatorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.giftsUseCasesProvider = giftsUseCasesProvider;
    this.textBuilderProvider = textBuilderProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.dateTimUseCasesProvider = dateTimUseCasesProvider;
    this.fragmentBundleProvider = fragmentBundleProvider;
  }

  @Override
  public GiftInfoPresenter get() {
    // Providers are resolved left to right in constructor order. If any of them throws, the
    // presenter is never constructed, and each successful call builds a new presenter.
    return newInstance(selectNavigatorProvider.get(), billingNavigatorProvider.get(), giftsUseCasesProvider.get(), textBuilderProvider.get(), userUseCasesProvider.get(), dateTimUseCasesProvider.get(), fragmentBundleProvider.get());
  }

  public static GiftInfoPresenter_Factory create(
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IGiftsUseCases> giftsUseCasesProvider,
      Provider<IRichTextInteractor> textBuilderProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimUseCasesProvider,
      Provider<Bundle> fragmentBundleProvider) {
    return new GiftInfoPresenter_Factory(selectNavigatorProvider, billingNavigatorProvider, giftsUseCasesProvider, textBuilderProvider, userUseCasesProvider, dateTimUseCasesProvider, fragmentBundleProvider);
  }

  /**
   * Each parameter has a distinct type, so passing arguments to the constructor in the wrong order
   * would fail to compile.
   */
  public static GiftInfoPresenter newInstance(ISelectNavigator selectNavigator,
      IBillingNavigator billingNavigator, IGiftsUseCases giftsUseCases,
      IRichTextInteractor textBuilder, IUserUseCases userUseCases,
      IDateTimeUseCases dateTimUseCases, Bundle fragmentBundle) {
    return new GiftInfoPresenter(selectNavigator, billingNavigator, giftsUseCases, textBuilder, userUseCases, dateTimUseCases, fragmentBundle);
  }
}
