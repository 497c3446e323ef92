/*
 * Dagger Android module that makes AuthFragmentPhotoConfirm injectable. It declares a subcomponent
 * for that fragment and binds the subcomponent's builder into the injector-factory map, keyed by
 * the fragment's class.
 */
package drug.vokrug.auth.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.activity.auth.AuthFragmentPhotoConfirm;

@dagger.Module(subcomponents = {AuthUiModule_GetAuthFragmentPhotoConfirm.AuthFragmentPhotoConfirmSubcomponent.class})
public abstract class AuthUiModule_GetAuthFragmentPhotoConfirm {
	private AuthUiModule_GetAuthFragmentPhotoConfirm() {}

	// The map entry's key must be the exact fragment class, or injection of that fragment finds no
	// factory.
	@Binds
	@IntoMap
	@ClassKey(AuthFragmentPhotoConfirm.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthFragmentPhotoConfirmSubcomponent.Builder builder);

	@Subcomponent
	public interface AuthFragmentPhotoConfirmSubcomponent extends AndroidInjector<AuthFragmentPhotoConfirm> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<AuthFragmentPhotoConfirm> {}
	}
}
