package drug.vokrug.activity.share;

import zc.a_2;
import zc.b;

public abstract class SharePhotoMessageModule_GetActivity {
    /**
     * Private constructor keeps this declaration-only class from being instantiated or subclassed
     * elsewhere.
     */
    private SharePhotoMessageModule_GetActivity() {}

    public abstract a_2<?> bindAndroidInjectorFactory(SharePhotoMessageSubcomponent.Factory builder);

    public interface SharePhotoMessageSubcomponent extends b<SharePhotoMessage> {
        interface Factory extends a_2<SharePhotoMessage> {}
    }
}
