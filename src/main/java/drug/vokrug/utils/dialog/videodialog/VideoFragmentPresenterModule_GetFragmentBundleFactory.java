/*
 * Dagger Factory that yields a Bundle by passing the provided VideoFragment to the module's
 * getFragmentBundle. The fragment provider is queried on each get, so every call asks the module
 * afresh.
 */
package drug.vokrug.utils.dialog.videodialog;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoFragmentPresenterModule_GetFragmentBundleFactory implements Factory<Bundle> {
    private final VideoFragmentPresenterModule module;
    private final Provider<VideoFragment> fragmentProvider;

    public VideoFragmentPresenterModule_GetFragmentBundleFactory(VideoFragmentPresenterModule module, Provider<VideoFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Bundle get() {
        return getFragmentBundle(module, fragmentProvider.get());
    }

    /**
     * Equivalent to the constructor; used by the component to obtain the factory.
     */
    public static VideoFragmentPresenterModule_GetFragmentBundleFactory create(VideoFragmentPresenterModule module, Provider<VideoFragment> fragmentProvider) {
        return new VideoFragmentPresenterModule_GetFragmentBundleFactory(module, fragmentProvider);
    }

    public static Bundle getFragmentBundle(VideoFragmentPresenterModule instance, VideoFragment fragment) {
        Bundle fragmentBundle = instance.getFragmentBundle(fragment);
        // Throws NullPointerException if the module returns null, because this binding is declared
        // non-null.
        dagger.internal.Preconditions.checkNotNullFromProvides(fragmentBundle);
        return fragmentBundle;
    }
}
