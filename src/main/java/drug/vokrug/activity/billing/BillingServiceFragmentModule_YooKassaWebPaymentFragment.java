/*
 * Declares a Dagger Android subcomponent that injects YooKassaWebPaymentFragment, plus its nested
 * Factory. The abstract method exposes that Factory as a wildcard AndroidInjector.Factory, and the
 * private constructor keeps the class uninstantiable.
 */
package drug.vokrug.activity.billing;

import dagger.android.AndroidInjector;
import drug.vokrug.billing.presentation.YooKassaWebPaymentFragment;

public abstract class BillingServiceFragmentModule_YooKassaWebPaymentFragment {

    public interface YooKassaWebPaymentFragmentSubcomponent extends AndroidInjector<YooKassaWebPaymentFragment> {

        public interface Factory extends AndroidInjector.Factory<YooKassaWebPaymentFragment> {
        }
    }

    private BillingServiceFragmentModule_YooKassaWebPaymentFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(YooKassaWebPaymentFragmentSubcomponent.Factory factory);
}
