/*
 * Declares the Dagger Android binding that supplies VideoFragment's injector factory, and the
 * subcomponent whose factory builds those injectors.
 */
package drug.vokrug.utils.dialog.videodialog;

import dagger.android.AndroidInjector;

public abstract class VideoFragmentModule_GetDialog {

    private VideoFragmentModule_GetDialog() {}

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoFragmentSubcomponent.Factory builder);

    public interface VideoFragmentSubcomponent extends AndroidInjector<VideoFragment> {
        public interface Factory extends AndroidInjector.Factory<VideoFragment> {}
    }
}
