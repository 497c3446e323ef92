/*
 * Dagger module that registers BillingServiceFragment with dagger.android. A subcomponent injects
 * the fragment, and the subcomponent's builder is added to the injector-factory map under the
 * fragment's class.
 */
package drug.vokrug.activity.billing;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BillingServiceFragmentModule_GetFragment.BillingServiceFragmentSubcomponent.class)
public abstract class BillingServiceFragmentModule_GetFragment {
	private BillingServiceFragmentModule_GetFragment() {}

	/**
	 * Adding the builder to the map lets the injector find this factory by
	 * BillingServiceFragment.class when the fragment asks to be injected.
	 */
	@Binds
	@ClassKey(BillingServiceFragment.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BillingServiceFragmentSubcomponent.Builder builder);

	@Subcomponent
	public interface BillingServiceFragmentSubcomponent extends AndroidInjector<BillingServiceFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<BillingServiceFragment> {}
	}
}
