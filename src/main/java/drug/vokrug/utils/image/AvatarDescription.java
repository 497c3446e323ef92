/*
 * Picks, once per process, the avatar sizes requested for this device. The static initializer runs
 * when the class first loads: it reads the screen density and display size and fills the three
 * shared PhotoType fields. Each PhotoType pairs a server size code with a pixel size, derives its
 * cache resource name from the code, and builds plain or TTL-carrying cache refs. AvatarStorage
 * copies these fields when it is constructed.
 */
package drug.vokrug.utils.image;

import android.content.Context;

import drug.vokrug.app.DVApplication;
import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.utils.cache.mem.ResourceRef;

public class AvatarDescription {

    private static final int AVATAR_SIZE_40_40 = 1;

    private static final int AVATAR_SIZE_60_60 = 2;

    private static final int AVATAR_SIZE_120_120 = 3;

    private static final int AVATAR_SIZE_222_222 = 6;

    private static final int AVATAR_SIZE_296_296 = 7;

    private static final int AVATAR_SIZE_592_592 = 8;

    public static final int XBIG_SCREEN_AVA_SIZE = 120;

    public static final int BIG_SCREEN_AVA_SIZE = 90;

    public static final int NORMAL_SCREEN_AVA_SIZE = 60;

    public static final int SMALL_SCREEN_AVA_SIZE = 40;

    public static final int VERY_SMALL_SCREEN_AVA_SIZE = 28;

    public static PhotoType smallPhotoType;

    public static PhotoType bigPhotoType;

    public static PhotoType searchPhotoType;

    static {
        Context context = DVApplication.getContext();
        DeviceInfo info = DeviceInfo.obtain(context);
        // XHDPI and XXHDPI use the same server codes as HDPI but a larger display size. Any
        // density not listed goes to default, which asks for 296 px big photos, more than MDPI's
        // 222.
        switch (info.getScreenDensity()) {
            case XHDPI:
            case XXHDPI:
                smallPhotoType = new PhotoType(AVATAR_SIZE_120_120, XBIG_SCREEN_AVA_SIZE);
                bigPhotoType = new PhotoType(AVATAR_SIZE_592_592, 592);
                break;
            case HDPI:
                smallPhotoType = new PhotoType(AVATAR_SIZE_120_120, BIG_SCREEN_AVA_SIZE);
                bigPhotoType = new PhotoType(AVATAR_SIZE_592_592, 592);
                break;
            case MDPI:
                smallPhotoType = new PhotoType(AVATAR_SIZE_60_60, NORMAL_SCREEN_AVA_SIZE);
                bigPhotoType = new PhotoType(AVATAR_SIZE_222_222, 222);
                break;
            default:
                smallPhotoType = new PhotoType(AVATAR_SIZE_60_60, NORMAL_SCREEN_AVA_SIZE);
                bigPhotoType = new PhotoType(AVATAR_SIZE_296_296, 296);
                break;
        }

        // The grid cell is taken as half the shorter screen side. The smallest bucket that covers
        // it is chosen: for example, 720x1280 gives 360, which is above 120, so the 222 code is
        // used, and 160x240 gives 80, which picks the 120 code.
        int width = getGridItemWidthPx(context);
        if (width <= 40) {
            searchPhotoType = new PhotoType(AVATAR_SIZE_40_40, 40);
        } else if (width <= 60) {
            searchPhotoType = new PhotoType(AVATAR_SIZE_60_60, 60);
        } else if (width <= 120) {
            searchPhotoType = new PhotoType(AVATAR_SIZE_120_120, 120);
        } else {
            searchPhotoType = new PhotoType(AVATAR_SIZE_222_222, 222);
        }
    }

    public static final class PhotoType {

        public final String resourceName;
        public final int serverCode;
        public final int sizePx;

        public PhotoType(int code, int sizePx) {
            this.serverCode = code;
            this.sizePx = sizePx;
            // The name is "photo" plus the server code, so code 3 gives "photo3".
            this.resourceName = "photo" + this.serverCode;
        }

        public ResourceRef getRef(long id){
            return new ResourceRef(resourceName, id);
        }

        /**
         * The SavableResourceRef returned here is the type that FriendsTtlConfig turns back into a
         * nonzero TTL.
         */
        public ResourceRef getRef(long id, long ttl){
            return new AvatarStorage.SavableResourceRef(resourceName, id, ttl);
        }
    }

    /**
     * Integer division truncates: min(1080, 1920) / 2 gives 540, and an odd side of 1081 also
     * gives 540.
     */
    public static int getGridItemWidthPx(Context context) {
        return (Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels)) / 2;
    }
}
