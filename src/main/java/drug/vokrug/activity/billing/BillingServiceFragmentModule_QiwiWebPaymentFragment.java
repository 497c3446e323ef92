/*
 * Declares a Dagger Android subcomponent that injects QiwiWebPaymentFragment, along with its
 * nested Factory. The abstract method presents that Factory as a wildcard AndroidInjector.Factory,
 * and the private constructor prevents any instance.
 */
package drug.vokrug.activity.billing;

import dagger.android.AndroidInjector;
import drug.vokrug.billing.presentation.QiwiWebPaymentFragment;

public abstract class BillingServiceFragmentModule_QiwiWebPaymentFragment {

    public interface QiwiWebPaymentFragmentSubcomponent extends AndroidInjector<QiwiWebPaymentFragment> {

        public interface Factory extends AndroidInjector.Factory<QiwiWebPaymentFragment> {
        }
    }

    private BillingServiceFragmentModule_QiwiWebPaymentFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QiwiWebPaymentFragmentSubcomponent.Factory factory);
}
