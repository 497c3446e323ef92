/*
 * Binds a subcomponent factory for ShareAva as an AndroidInjector factory for Dagger. The private
 * constructor means the class cannot be instantiated or subclassed.
 */
package drug.vokrug.activity.share;

import dagger.android.AndroidInjector;

public abstract class ShareAvaModule_GetActivity {
    private ShareAvaModule_GetActivity() {}

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShareAvaSubcomponent.Factory builder);

    public interface ShareAvaSubcomponent extends AndroidInjector<ShareAva> {
        interface Factory extends AndroidInjector.Factory<ShareAva> {}
    }
}
