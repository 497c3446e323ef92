package drug.vokrug.activity.share;

import zc.a_2;
import zc.b;

public abstract class ShareAvaModule_GetActivity {
    /**
     * Private constructor, so this abstract declaration-only class is never instantiated.
     */
    private ShareAvaModule_GetActivity() {}

    public abstract a_2<?> bindAndroidInjectorFactory(ShareAvaSubcomponent.Factory builder);

    public interface ShareAvaSubcomponent extends b<ShareAva> {
        interface Factory extends a_2<ShareAva> {}
    }
}
