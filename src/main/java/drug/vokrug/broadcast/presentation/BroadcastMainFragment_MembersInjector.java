/*
 * Fills the injectable fields of a BroadcastMainFragment after the fragment exists, rather than
 * through its constructor. injectMembers resolves five providers. It first sets the view-model
 * factory through the base-class injector, then assigns broadcast use cases, user use cases, the
 * sales view provider and the screenshot locker directly to fields. The static inject methods let
 * the same assignments be made one at a time with values already in hand.
 */
package drug.vokrug.broadcast.presentation;

import dagger.MembersInjector;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.screenshotlock.IScreenshotLocker;
import drug.vokrug.uikit.sales.ISalesViewProvider;
import drug.vokrug.user.IUserUseCases;
import javax.inject.Provider;

public final class BroadcastMainFragment_MembersInjector implements MembersInjector<BroadcastMainFragment> {
    /**
     * Feeds the setter inherited from the base clean fragment, not a field of
     * BroadcastMainFragment itself.
     */
    private final Provider<DaggerViewModelFactory> valueProvider;

    private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

    private final Provider<IUserUseCases> userUseCasesProvider;

    private final Provider<ISalesViewProvider> salesViewProvider;

    private final Provider<IScreenshotLocker> screenshotLockerProvider;

    public BroadcastMainFragment_MembersInjector(Provider<DaggerViewModelFactory> valueProvider,
            Provider<IBroadcastUseCases> broadcastUseCasesProvider,
            Provider<IUserUseCases> userUseCasesProvider,
            Provider<ISalesViewProvider> salesViewProvider,
            Provider<IScreenshotLocker> screenshotLockerProvider) {
        this.valueProvider = valueProvider;
        this.broadcastUseCasesProvider = broadcastUseCasesProvider;
        this.userUseCasesProvider = userUseCasesProvider;
        this.salesViewProvider = salesViewProvider;
        this.screenshotLockerProvider = screenshotLockerProvider;
    }

    public static MembersInjector<BroadcastMainFragment> create(
            Provider<DaggerViewModelFactory> valueProvider,
            Provider<IBroadcastUseCases> broadcastUseCasesProvider,
            Provider<IUserUseCases> userUseCasesProvider,
            Provider<ISalesViewProvider> salesViewProvider,
            Provider<IScreenshotLocker> screenshotLockerProvider) {
        return new BroadcastMainFragment_MembersInjector(valueProvider, broadcastUseCasesProvider, userUseCasesProvider, salesViewProvider, screenshotLockerProvider);
    }

    @Override
    public void injectMembers(BroadcastMainFragment instance) {
        // The base-class member goes first, so the view-model factory is set before any field
        // declared on this fragment.
        DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
        // Each provider is resolved at this moment; calling injectMembers again overwrites every
        // field with whatever the providers return then.
        injectBroadcastUseCases(instance, broadcastUseCasesProvider.get());
        injectUserUseCases(instance, userUseCasesProvider.get());
        injectSalesViewProvider(instance, salesViewProvider.get());
        injectScreenshotLocker(instance, screenshotLockerProvider.get());
    }

    /**
     * Writes the field directly, which requires it to be visible from this package; no null check
     * is made, so a null argument is stored as is.
     */
    public static void injectBroadcastUseCases(BroadcastMainFragment instance,
            IBroadcastUseCases broadcastUseCases) {
        instance.broadcastUseCases = broadcastUseCases;
    }

    public static void injectUserUseCases(BroadcastMainFragment instance,
            IUserUseCases userUseCases) {
        instance.userUseCases = userUseCases;
    }

    public static void injectSalesViewProvider(BroadcastMainFragment instance,
            ISalesViewProvider salesViewProvider) {
        instance.salesViewProvider = salesViewProvider;
    }

    public static void injectScreenshotLocker(BroadcastMainFragment instance,
            IScreenshotLocker screenshotLocker) {
        instance.screenshotLocker = screenshotLocker;
    }
}
