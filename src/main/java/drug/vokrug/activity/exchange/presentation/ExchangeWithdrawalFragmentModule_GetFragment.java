package drug.vokrug.activity.exchange.presentation;

import injection.AndroidInjector;
import injection.AndroidInjectorFactory;

/**
 * Holds only declarations; the private constructor keeps this type from being instantiated or
 * subclassed elsewhere.
 */
public abstract class ExchangeWithdrawalFragmentModule_GetFragment {

    private ExchangeWithdrawalFragmentModule_GetFragment() {
    }

    public abstract AndroidInjectorFactory bindAndroidInjectorFactory(ExchangeWithdrawalFragmentSubcomponent.Factory builder);

    public interface ExchangeWithdrawalFragmentSubcomponent extends AndroidInjector<ExchangeWithdrawalFragment> {
        interface Factory extends AndroidInjectorFactory<ExchangeWithdrawalFragment> { }
    }
}
