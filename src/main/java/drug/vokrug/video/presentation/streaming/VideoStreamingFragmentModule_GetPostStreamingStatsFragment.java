/*
 * Registers an injector factory for PostStreamingStatsFragment in the class-keyed map and declares
 * the subcomponent that injects it, whose bindings come from PostStreamingStatsViewModelModule.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamingStatsFragment;

@dagger.Module(subcomponents = VideoStreamingFragmentModule_GetPostStreamingStatsFragment.PostStreamingStatsFragmentSubcomponent.class)
public abstract class VideoStreamingFragmentModule_GetPostStreamingStatsFragment {
    private VideoStreamingFragmentModule_GetPostStreamingStatsFragment() {}

    /**
     * Makes the subcomponent builder the value for PostStreamingStatsFragment.class, so injecting
     * that fragment goes through this subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(PostStreamingStatsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PostStreamingStatsFragmentSubcomponent.Builder builder);

    /**
     * Installing PostStreamingStatsViewModelModule here makes that module's bindings, such as the
     * stream id and view model providers, available while injecting this fragment.
     */
    @Subcomponent(modules = PostStreamingStatsViewModelModule.class)
    public interface PostStreamingStatsFragmentSubcomponent extends AndroidInjector<PostStreamingStatsFragment> {
        abstract class Builder extends AndroidInjector.Builder<PostStreamingStatsFragment> {}
    }
}
