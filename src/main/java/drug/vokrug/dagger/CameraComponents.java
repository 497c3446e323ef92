/*
 * Static slot for one photo-confirm fragment subcomponent. The setter replaces it, the drop method
 * empties it, and the getter returns null whenever nothing has been set or after a drop.
 */
package drug.vokrug.dagger;

import com.lannetia.camera.camerax.PhotoConfirmFragmentModule_ContributePostStreamingFragment;

public final class CameraComponents {

    static PhotoConfirmFragmentModule_ContributePostStreamingFragment.PhotoConfirmFragmentSubcomponent photoConfirmFragmentSubcomponent;

    public static PhotoConfirmFragmentModule_ContributePostStreamingFragment.PhotoConfirmFragmentSubcomponent getPhotoConfirmFragmentSubcomponent() {
        return photoConfirmFragmentSubcomponent;
    }

    public static void dropPhotoConfirmFragmentSubcomponent() {
        if (photoConfirmFragmentSubcomponent == null) return;
        photoConfirmFragmentSubcomponent = null;
    }

    public static void setPhotoConfirmFragmentSubcomponent(PhotoConfirmFragmentModule_ContributePostStreamingFragment.PhotoConfirmFragmentSubcomponent subcomponent) {
        // Null is accepted and leaves the slot empty, as after a drop.
        photoConfirmFragmentSubcomponent = subcomponent;
    }
}
