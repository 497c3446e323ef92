/*
 * Binds a subcomponent factory for SharePhotoMessage as an AndroidInjector factory for Dagger. The
 * private constructor means the class cannot be instantiated or subclassed.
 */
package drug.vokrug.activity.share;

import dagger.android.AndroidInjector;

public abstract class SharePhotoMessageModule_GetActivity {
    private SharePhotoMessageModule_GetActivity() {}

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SharePhotoMessageSubcomponent.Factory builder);

    public interface SharePhotoMessageSubcomponent extends AndroidInjector<SharePhotoMessage> {
        interface Factory extends AndroidInjector.Factory<SharePhotoMessage> {}
    }
}
