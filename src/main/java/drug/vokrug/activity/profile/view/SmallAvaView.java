/*
 * Image view that loads a user's small avatar from the shared AvatarStorage, using a stub drawable
 * chosen by an explicit id or the user's gender. Its width is its measured height times a ratio
 * set by setRatio.
 */
package drug.vokrug.activity.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.image.AvatarStorage;

public class SmallAvaView extends ImageView {

    private float ratio;

    private final AvatarStorage avatarStorage;
    private Integer stubId = null;

    public SmallAvaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor no storage is fetched, so setUserId must not be called there.
        if(isInEditMode()) {
            avatarStorage = null;
        } else {
            AvatarStorage storage = AvatarStorage.getInstance();
            // Construction fails at once when no AvatarStorage instance exists.
            if (storage == null) {
                throw new NullPointerException();
            }
            avatarStorage = storage;
            setScaleType(ScaleType.FIT_CENTER);
        }
    }

    public void setUserId(Long id) {
        final UserInfo ui = UserInfoStorage.getUser2(id);
        avatarStorage.loadSmallImage(this, ui, stubResourceFor(ui));
    }

    public void setStubId(int id) {
        this.stubId = id;
    }

    private int stubResourceFor(final UserInfo ui) {
        // An id given to setStubId takes priority; otherwise the stub depends on the user's
        // gender.
        return stubId != null
                ? stubId
                : ui.isMale() ? 2130837617 : 2130837616;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int h = MeasureSpec.getSize(heightMeasureSpec);
        // Width is derived from height only: height 100 with ratio 1.5 gives 150 by 100. The ratio
        // starts at 0, giving zero width until setRatio is called.
        setMeasuredDimension((int) (h * ratio), h);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }
}
