/*
 * Declares the Dagger Android binding that injects ExchangeWithdrawalFragment through its own
 * subcomponent, whose factory is exposed as an AndroidInjector.Factory.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.android.AndroidInjector;

public abstract class ExchangeWithdrawalFragmentModule_GetFragment {

    private ExchangeWithdrawalFragmentModule_GetFragment() {
    }

    /**
     * Takes the subcomponent factory and returns it as the general injector factory type.
     */
    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ExchangeWithdrawalFragmentSubcomponent.Factory builder);

    public interface ExchangeWithdrawalFragmentSubcomponent extends AndroidInjector<ExchangeWithdrawalFragment> {
        interface Factory extends AndroidInjector.Factory<ExchangeWithdrawalFragment> { }
    }
}
