/*
 * Holds one static, process-wide slot for the Dagger subcomponent of the stories fragment. The
 * setter fills it, the getter reads it and the drop method resets it to null. The getter returns
 * null before a set and after a drop.
 */
package drug.vokrug.dagger;

import drug.vokrug.stories.dagger.StoriesFragmentModule_GetStoriesFragment;

public final class StoriesComponents {

    static StoriesFragmentModule_GetStoriesFragment.StoriesFragmentSubcomponent storiesFragmentSubcomponent;

    public static StoriesFragmentModule_GetStoriesFragment.StoriesFragmentSubcomponent getStoriesFragmentSubcomponent() {
        return storiesFragmentSubcomponent;
    }

    public static void dropStoriesFragmentSubcomponent() {
        if (storiesFragmentSubcomponent == null) {
            return;
        }
        storiesFragmentSubcomponent = null;
    }

    public static void setStoriesFragmentSubcomponent(StoriesFragmentModule_GetStoriesFragment.StoriesFragmentSubcomponent storiesFragmentSubcomponent) {
        StoriesComponents.storiesFragmentSubcomponent = storiesFragmentSubcomponent;
    }

}
