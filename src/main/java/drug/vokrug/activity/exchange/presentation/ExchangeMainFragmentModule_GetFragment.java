package drug.vokrug.activity.exchange.presentation;

import injection.AndroidInjector;
import injection.AndroidInjectorFactory;

/**
 * Holds only declarations; the private constructor keeps this type from being instantiated or
 * subclassed elsewhere.
 */
public abstract class ExchangeMainFragmentModule_GetFragment {

    private ExchangeMainFragmentModule_GetFragment() {
    }

    public abstract AndroidInjectorFactory bindAndroidInjectorFactory(ExchangeMainFragmentSubcomponent.Factory builder);

    public interface ExchangeMainFragmentSubcomponent extends AndroidInjector<ExchangeMainFragment> {
        interface Factory extends AndroidInjectorFactory<ExchangeMainFragment> { }
    }
}
