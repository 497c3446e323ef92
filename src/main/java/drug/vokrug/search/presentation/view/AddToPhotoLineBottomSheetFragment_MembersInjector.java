/*
 * Fills three fields of an existing AddToPhotoLineBottomSheetFragment: the billing navigator, the
 * user navigator and the add-to-photo-line use cases. injectMembers reads each provider once and
 * assigns its value through a matching static helper, always in that order. The static helpers
 * also let a caller set a single field without building the injector. These are the same three
 * dependency types that the AddToPhotoLinePresenter factory takes.
 */
package drug.vokrug.search.presentation.view;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.search.domain.IAddToPhotoLineUseCases;
import drug.vokrug.user.IUserNavigator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AddToPhotoLineBottomSheetFragment_MembersInjector implements MembersInjector<AddToPhotoLineBottomSheetFragment> {
    private final Provider<IBillingNavigator> billingNavigatorProvider;
    private final Provider<IUserNavigator> userNavigatorProvider;
    private final Provider<IAddToPhotoLineUseCases> addToPhotoLineUseCasesProvider;

    public AddToPhotoLineBottomSheetFragment_MembersInjector(Provider<IBillingNavigator> billingNavigatorProvider, Provider<IUserNavigator> userNavigatorProvider, Provider<IAddToPhotoLineUseCases> addToPhotoLineUseCasesProvider) {
        this.billingNavigatorProvider = billingNavigatorProvider;
        this.userNavigatorProvider = userNavigatorProvider;
        this.addToPhotoLineUseCasesProvider = addToPhotoLineUseCasesProvider;
    }

    public static MembersInjector<AddToPhotoLineBottomSheetFragment> create(Provider<IBillingNavigator> billingNavigatorProvider, Provider<IUserNavigator> userNavigatorProvider, Provider<IAddToPhotoLineUseCases> addToPhotoLineUseCasesProvider) {
        return new AddToPhotoLineBottomSheetFragment_MembersInjector(billingNavigatorProvider, userNavigatorProvider, addToPhotoLineUseCasesProvider);
    }

    @Override
    public void injectMembers(AddToPhotoLineBottomSheetFragment instance) {
        // Each call to injectMembers fetches new values from the providers and overwrites all
        // three fields. Injecting the same fragment twice therefore replaces the earlier
        // dependencies.
        injectBillingNavigator(instance, billingNavigatorProvider.get());
        injectUserNavigator(instance, userNavigatorProvider.get());
        injectAddToPhotoLineUseCases(instance, addToPhotoLineUseCasesProvider.get());
    }

    /**
     * These helpers write fields directly, so billingNavigator, userNavigator and
     * addToPhotoLineUseCases must stay visible to this package.
     */
    public static void injectBillingNavigator(AddToPhotoLineBottomSheetFragment addToPhotoLineBottomSheetFragment, IBillingNavigator billingNavigator) {
        addToPhotoLineBottomSheetFragment.billingNavigator = billingNavigator;
    }

    public static void injectUserNavigator(AddToPhotoLineBottomSheetFragment addToPhotoLineBottomSheetFragment, IUserNavigator userNavigator) {
        addToPhotoLineBottomSheetFragment.userNavigator = userNavigator;
    }

    public static void injectAddToPhotoLineUseCases(AddToPhotoLineBottomSheetFragment addToPhotoLineBottomSheetFragment, IAddToPhotoLineUseCases addToPhotoLineUseCases) {
        addToPhotoLineBottomSheetFragment.addToPhotoLineUseCases = addToPhotoLineUseCases;
    }
}
