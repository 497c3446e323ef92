package drug.vokrug.activity.billing;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger module that connects YandexKassaPaymentFragment to dagger.android injection. It declares
 * a subcomponent for the fragment and adds that subcomponent's builder to the factory map keyed by
 * fragment class.
 */
@Module(subcomponents = BillingServiceFragmentModule_GetYandexFragment.YandexKassaPaymentFragmentSubcomponent.class)
public abstract class BillingServiceFragmentModule_GetYandexFragment {
	private BillingServiceFragmentModule_GetYandexFragment() {}

	/**
	 * The map entry's key is YandexKassaPaymentFragment.class, and that is where the injector
	 * looks when this fragment asks to be injected.
	 */
	@Binds
	@ClassKey(YandexKassaPaymentFragment.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(YandexKassaPaymentFragmentSubcomponent.Builder builder);

	@Subcomponent
	public interface YandexKassaPaymentFragmentSubcomponent extends AndroidInjector<YandexKassaPaymentFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<YandexKassaPaymentFragment> {}
	}
}
