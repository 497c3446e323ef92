/*
 * Builds AddToPhotoLinePresenter instances from three providers held in final fields. Each get()
 * call pulls one value from every provider, in billing, user, use-case order, and passes them to
 * newInstance. create is the static entry point that wraps the constructor. newInstance lets a
 * caller that already holds the three dependencies build a presenter without any providers.
 */
package drug.vokrug.search.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.search.domain.IAddToPhotoLineUseCases;
import drug.vokrug.user.IUserNavigator;

public final class AddToPhotoLinePresenter_Factory implements Factory<AddToPhotoLinePresenter> {
    private final Provider<IBillingNavigator> billingNavigatorProvider;
    private final Provider<IUserNavigator> userNavigatorProvider;
    private final Provider<IAddToPhotoLineUseCases> addToPhotoLineUseCasesProvider;

    public AddToPhotoLinePresenter_Factory(Provider<IBillingNavigator> billingNavigatorProvider, Provider<IUserNavigator> userNavigatorProvider, Provider<IAddToPhotoLineUseCases> addToPhotoLineUseCasesProvider) {
        this.billingNavigatorProvider = billingNavigatorProvider;
        this.userNavigatorProvider = userNavigatorProvider;
        this.addToPhotoLineUseCasesProvider = addToPhotoLineUseCasesProvider;
    }

    @Override
    public AddToPhotoLinePresenter get() {
        // Nothing is cached here, so every get() returns a new presenter. Whether two presenters
        // share a dependency depends on what each provider returns.
        return newInstance(billingNavigatorProvider.get(), userNavigatorProvider.get(), addToPhotoLineUseCasesProvider.get());
    }

    public static AddToPhotoLinePresenter_Factory create(Provider<IBillingNavigator> billingNavigatorProvider, Provider<IUserNavigator> userNavigatorProvider, Provider<IAddToPhotoLineUseCases> addToPhotoLineUseCasesProvider) {
        return new AddToPhotoLinePresenter_Factory(billingNavigatorProvider, userNavigatorProvider, addToPhotoLineUseCasesProvider);
    }

    public static AddToPhotoLinePresenter newInstance(IBillingNavigator billingNavigator, IUserNavigator userNavigator, IAddToPhotoLineUseCases addToPhotoLineUseCases) {
        return new AddToPhotoLinePresenter(billingNavigator, userNavigator, addToPhotoLineUseCases);
    }
}
