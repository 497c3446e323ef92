/*
 * Dagger module that lets dagger.android inject QiwiPagePaymentFragment. It declares a
 * subcomponent for that fragment and puts the subcomponent's builder into the injector-factory
 * map.
 */
package drug.vokrug.activity.billing;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.billing.presentation.QiwiPagePaymentFragment;

@Module(subcomponents = BillingServiceFragmentModule_GetQiwiPageFragment.QiwiPagePaymentFragmentSubcomponent.class)
public abstract class BillingServiceFragmentModule_GetQiwiPageFragment {
	private BillingServiceFragmentModule_GetQiwiPageFragment() {}

	/**
	 * The key is QiwiPagePaymentFragment.class, so only injection requests from that fragment
	 * class reach this builder. The private constructor stops anyone from creating the module.
	 */
	@Binds
	@ClassKey(QiwiPagePaymentFragment.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QiwiPagePaymentFragmentSubcomponent.Builder builder);

	@Subcomponent
	public interface QiwiPagePaymentFragmentSubcomponent extends AndroidInjector<QiwiPagePaymentFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<QiwiPagePaymentFragment> {}
	}
}
