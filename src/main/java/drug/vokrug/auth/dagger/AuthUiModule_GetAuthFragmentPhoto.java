/*
 * Dagger Android module that makes AuthFragmentPhoto injectable. It declares a subcomponent for
 * that fragment and binds the subcomponent's builder into the injector-factory map, keyed by its
 * class.
 */
package drug.vokrug.auth.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.activity.auth.AuthFragmentPhoto;

@dagger.Module(subcomponents = {AuthUiModule_GetAuthFragmentPhoto.AuthFragmentPhotoSubcomponent.class})
public abstract class AuthUiModule_GetAuthFragmentPhoto {
	private AuthUiModule_GetAuthFragmentPhoto() {}

	@Binds
	@IntoMap
	@ClassKey(AuthFragmentPhoto.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthFragmentPhotoSubcomponent.Builder builder);

	// Each injection of an AuthFragmentPhoto builds one instance of this subcomponent through its
	// Builder.
	@Subcomponent
	public interface AuthFragmentPhotoSubcomponent extends AndroidInjector<AuthFragmentPhoto> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<AuthFragmentPhoto> {}
	}
}
