/*
 * Dagger module that registers QiwiCardPaymentFragment with dagger.android. A subcomponent
 * performs the injection, and the subcomponent's builder is stored as the factory in the
 * class-keyed injector map.
 */
package drug.vokrug.activity.billing;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BillingServiceFragmentModule_GetQiwiCardFragment.QiwiCardPaymentFragmentSubcomponent.class)
public abstract class BillingServiceFragmentModule_GetQiwiCardFragment {
	private BillingServiceFragmentModule_GetQiwiCardFragment() {}

	/**
	 * When this fragment asks for injection, the injector finds this builder under
	 * QiwiCardPaymentFragment.class and uses it as the fragment's factory.
	 */
	@Binds
	@ClassKey(QiwiCardPaymentFragment.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QiwiCardPaymentFragmentSubcomponent.Builder builder);

	@Subcomponent
	public interface QiwiCardPaymentFragmentSubcomponent extends AndroidInjector<QiwiCardPaymentFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<QiwiCardPaymentFragment> {}
	}
}
