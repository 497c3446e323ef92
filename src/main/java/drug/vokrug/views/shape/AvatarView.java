/*
 * Draws one of three things inside a ShapedView, with an optional badge bitmap painted on top: a
 * single user's avatar, a split avatar for several users, or a drawable supplied by the caller.
 * showUser, showMultipleUsers and setCustomDrawable each choose which content drawable is set.
 * drawShapedContent then draws the first non-null one. The badge loads asynchronously through the
 * badges image loader, and BadgeCallback keeps the bitmap only if its id still matches badgeId.
 * updateBounds runs after each measure, resizing the drawables and rebuilding the badge matrix.
 */
package drug.vokrug.views.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;

import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.imageloader.Callback;
import drug.vokrug.imageloader.CallbackRefType;
import drug.vokrug.imageloader.CallbackTarget;
import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.imageloader.Target;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.component.badges.BadgeResourceRefFactory;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.emptyness.OptionalCallback;
import drug.vokrug.utils.image.AvatarDescription;

import java.util.ArrayList;
import java.util.Arrays;

import org.jetbrains.annotations.Nullable;

public class AvatarView extends ShapedView {

    public interface IAvaListener {
        void onStub(int stubId);
        void onLoaded(Bitmap picture);
    }

    private final UsersRepository usersComponent;
    private final ImageLoader badgesLoader;

    private final int avaRequestSize;
    private final int badgeRequestSize;

    /**
     * Record what is currently shown, so sameData can skip redundant showUser calls.
     */
    private Long userId;
    private Long photoId;
    /**
     * Set only by showMultipleUsers; showUser resets it to null, so a later call with the same
     * array rebuilds the split avatar.
     */
    private long[] users;
    private Long badgeId;

    private AvaDrawable avaDrawable;
    private Drawable customAvaDrawable;
    private SplitAvaDrawable splitAvaDrawable;
    private Bitmap badge;
    private final BadgeResourceRefFactory badgeResourceRefFactory;

    private Callback badgeCallback = new BadgeCallback();

    /**
     * The badge load in progress; BadgeCallback resets both to null when the load completes or
     * fails.
     */
    private ResourceRef badgeRequestingRef;
    private Target badgeRequestingTarget;

    private Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Matrix badgeMatrix = new Matrix();
    private Rect badgeRect = new Rect();
    private Rect badgeContainerRect = new Rect();

    private boolean badgeEnabled;
    protected int[] badgePadding;

    /**
     * Badge width and height in pixels; the badge bitmap is scaled to exactly this size.
     */
    protected int[] badgeSize = new int[2];
    private int badgeGravity;
    private final int contentAlpha;

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout editor has no dependency components, so all three stay null; showUser(Long)
        // and showMultipleUsers check usersComponent before using it.
        if (isInEditMode()) {
            usersComponent = null;
            badgesLoader = null;
            badgeResourceRefFactory = null;
        } else {
            usersComponent = Components.getUserStorageComponent();
            badgesLoader = Components.getImageCacheComponent().getBadgesLoader().getLoader();
            badgeResourceRefFactory = Components.getBadgeResourceRefFactory();
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AvatarView);
        badgeEnabled = a.getBoolean(1, true);
        badgeSize[0] = a.getDimensionPixelSize(6, 0);
        badgeSize[1] = a.getDimensionPixelSize(3, 0);
        // The badge stays enabled only if both configured dimensions are positive.
        badgeEnabled &= badgeSize[0] > 0 && badgeSize[1] > 0;
        badgeGravity = a.getInt(2, Gravity.BOTTOM | Gravity.END);
        // For example, a float attribute of 0.5 gives (int) 127.5 = 127, and the default of 1
        // gives 255.
        contentAlpha = (int) (a.getFloat(7, 1f) * 255);
        avaRequestSize = a.getInt(0, 0);
        badgeRequestSize = a.getInt(5, 0);
        int badgePadding0 = a.getDimensionPixelSize(4, 0);
        badgePadding = new int[] {badgePadding0, badgePadding0, badgePadding0, badgePadding0};
        a.recycle();
    }

    @Override
    protected void onMeasureComplete() {
        super.onMeasureComplete();
        updateBounds();
    }

    private void updateBounds() {
        // Before the first measure the rect is empty, so the drawables keep their old bounds until
        // onMeasureComplete runs this again.
        if (contentDrawingRect.isEmpty()) {
            return;
        }

        if (avaDrawable != null) {
            avaDrawable.setBounds(contentDrawingRect);
        }
        if (splitAvaDrawable != null) {
            splitAvaDrawable.setBounds(contentDrawingRect);
        }
        if (customAvaDrawable != null) {
            customAvaDrawable.setBounds(contentDrawingRect);
        }
        updateBadgeMatrix();
    }

    private void updateBadgeMatrix() {
        if (badge == null) {
            return;
        }

        // Scales the bitmap's own size onto badgeSize; for example, a 64x64 bitmap with badgeSize
        // 32x32 gives 0.5 on each axis.
        float scaleX = badgeSize[0] / (float) badge.getWidth();
        float scaleY = badgeSize[1] / (float) badge.getHeight();

        badgeMatrix.reset();
        badgeMatrix.preScale(scaleX, scaleY);

        // The container is the measured view inset by badgePadding; Gravity.apply places a box of
        // badgeSize inside it and writes the result into badgeRect.
        badgeContainerRect.set(badgePadding[0],
                badgePadding[1],
                getMeasuredWidth() - badgePadding[2],
                getMeasuredHeight() - badgePadding[3]);

        // The overload that takes a layout direction exists only from API 17; the five-argument
        // form is used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Gravity.apply(badgeGravity, badgeSize[0], badgeSize[1], badgeContainerRect, badgeRect, getLayoutDirection());
        } else {
            Gravity.apply(badgeGravity, badgeSize[0], badgeSize[1], badgeContainerRect, badgeRect);
        }

        // Scaling comes first and translation second, so the scaled badge starts at badgeRect's
        // top-left corner.
        badgeMatrix.postTranslate(badgeRect.left, badgeRect.top);
    }

    @Override
    protected void drawShapedContent(Canvas canvas) {
        super.drawShapedContent(canvas);
        // Priority is ava, then split, then custom; each show method nulls the other two, so
        // normally only one is set.
        if (avaDrawable != null) {
            avaDrawable.draw(canvas);
        } else if (splitAvaDrawable != null) {
            splitAvaDrawable.draw(canvas);
        } else if (customAvaDrawable != null) {
            customAvaDrawable.draw(canvas);
        }
    }

    @Override
    protected void drawForegroundContent(Canvas canvas) {
        super.drawForegroundContent(canvas);
        if (badge != null) {
            canvas.drawBitmap(badge, getBadgeMatrix(), badgePaint);
        }
    }

    public void showMultipleUsers(long[] users) {
        // Equal array contents mean nothing changed; Arrays.equals also counts two nulls as equal.
        if (Arrays.equals(this.users, users)) {
            return;
        }
        this.userId = null;
        this.users = users;
        cancelBadgeRequest();

        // Created lazily once and reused afterwards; updateBounds sizes it right away if the view
        // has already been measured.
        if (splitAvaDrawable == null) {
            splitAvaDrawable = new SplitAvaDrawable(getContext(), new DefaultSplitStrategy());
            splitAvaDrawable.setAlpha(contentAlpha);
            splitAvaDrawable.setCallback(this);
            updateBounds();
        }

        ArrayList<UserInfo> userInfos = new ArrayList<>(users.length);
        // Without a repository, as in edit mode, the list stays empty.
        if (usersComponent != null) {
            for (long user : users) {
                userInfos.add(usersComponent.getUser(Long.valueOf(user)));
            }
        }

        splitAvaDrawable.showUsers(userInfos);
        badgeId = null;
        badge = null;
        avaDrawable = null;
        customAvaDrawable = null;
        invalidate();
    }

    public boolean showUser(Long id) {
        if (usersComponent != null) {
            return showUser(usersComponent.getUser(id));
        }
        return false;
    }

    public boolean showUser(@Nullable UserInfo userInfo) {
        return showUser(userInfo, null);
    }

    public boolean showUser(@Nullable UserInfo userInfo, @Nullable Long badgeId) {
        return showUser(userInfo, badgeId, null);
    }

    public boolean showUser(
            @Nullable UserInfo userInfo,
            @Nullable Long badgeId,
            @Nullable IAvaListener listener) {
        // Updates when the user data differs, and also whenever an explicit badge id is given,
        // even for the same user.
        if (!sameData(userInfo) || badgeId != null) {
            users = null;

            // Created only when there is a user to show; avaRequestSize 0 picks the small photo
            // type, and any other value picks the search photo type.
            if (avaDrawable == null && userInfo != null) {
                avaDrawable = new AvaDrawable(getContext(), (avaRequestSize == 0 ? AvatarDescription.smallPhotoType : AvatarDescription.searchPhotoType).resourceName);
                avaDrawable.setCallback(this);
                updateBounds();
            }

            badge = null;
            customAvaDrawable = null;
            splitAvaDrawable = null;

            if (userInfo != null) {
                userId = userInfo.getId();
                photoId = userInfo.getPhotoId();
                // An explicit badge id takes precedence over the one stored in the user info.
                this.badgeId = (badgeId == null) ? userInfo.getBadgeId() : badgeId;
            } else {
                // A null user clears the avatar and ids but keeps the explicit badgeId; no badge
                // request is made.
                avaDrawable = null;
                userId = null;
                photoId = null;
                this.badgeId = badgeId;
            }

            if (userInfo != null) {
                avaDrawable.showUser(userInfo);
                avaDrawable.setAlpha(contentAlpha);
                // Passes the raw argument, so makeBadgeRequest falls back to the user's own badge
                // id when it is null.
                makeBadgeRequest(userInfo, badgeId);
            }

            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Returns true when nothing would change. That is the case when there is neither a stored
     * badge nor a user, or when the user id, the photo id and a non-null badge id all match. With
     * no stored photoId, only the user's id is compared with userId.
     */
    private boolean sameData(@Nullable UserInfo userInfo) {
        if (badgeId == null && userInfo == null) {
            return true;
        }
        if (userInfo == null) return false;

        if (photoId == null) {
            return userInfo.getUserId().equals(userId);
        }

        return userInfo.getId().equals(userId)
                && userInfo.getPhotoId() == photoId
                && badgeId != null
                && userInfo.getBadgeId() == badgeId;
    }

    /**
     * Returns at once if badges are disabled. Otherwise it cancels the previous load, picks
     * dip32WithStroke when badgeRequestSize is 0 and dip96WithStroke otherwise, and starts a load
     * unless the resolved badge id is 0.
     */
    private void makeBadgeRequest(UserInfo userInfo, @Nullable Long badgeId0) {
        if (!badgeEnabled) {
            return;
        }
        cancelBadgeRequest();
        BadgeResourceRefFactory.DpSize dpSize = badgeRequestSize == 0 ? badgeResourceRefFactory.dip32WithStroke : badgeResourceRefFactory.dip96WithStroke;
        // userInfo is read only when badgeId0 is null, which lets setBadgeEnabled pass a null user
        // together with a known id.
        long badgeId = badgeId0 == null ? userInfo.getBadgeId() : badgeId0;
        if (badgeId != 0) {
            badgeRequestingTarget = new CallbackTarget(badgeCallback, CallbackRefType.WEAK_REFERENCE);
            badgeRequestingRef = dpSize.create(badgeId);
            badgesLoader.load(badgeRequestingRef, badgeRequestingTarget);
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable dr) {
        // Registers the drawables that have this view as callback, so their invalidation requests
        // redraw this view.
        return super.verifyDrawable(dr)
                || dr == avaDrawable
                || dr == splitAvaDrawable;
    }

    /**
     * True when every existing avatar drawable reports ready; having no drawable also counts as
     * ready.
     */
    public boolean isReady() {
        return (splitAvaDrawable == null || splitAvaDrawable.isReady())
                && (avaDrawable == null || avaDrawable.isReady());
    }

    public boolean isUserShown() {
        return splitAvaDrawable != null || avaDrawable != null;
    }

    /**
     * Returns early only when both the flag and the size array are unchanged; Arrays.equals
     * accepts the null size that AvatarsRowLayout passes.
     */
    public void setBadgeEnabled(boolean enabled, @Nullable int[] badgeSize) {
        if (badgeEnabled == enabled && Arrays.equals(this.badgeSize, badgeSize)) {
            return;
        }
        badgeEnabled = enabled;
        this.badgeSize = badgeSize;

        if (!badgeEnabled) {
            cancelBadgeRequest();
            badge = null;
            invalidate();
        } else {
            // Turning badges back on reloads the current badge by id with no user, which works
            // because makeBadgeRequest does not read userInfo when an id is given.
            if (badgeId != null) {
                updateBadgeMatrix();
                makeBadgeRequest(null, badgeId);
            }
        }
    }

    private void cancelBadgeRequest() {
        if (badgeRequestingTarget != null) {
            badgesLoader.clear(badgeRequestingTarget);
        }
    }

    /**
     * Forgets the single-user avatar and ids, so the next showUser call is treated as new data.
     */
    public void clear() {
        avaDrawable = null;
        userId = null;
        photoId = null;
        badgeId = null;
        invalidate();
    }

    /**
     * The other content drawables are dropped even when the same custom drawable is passed again.
     */
    public void setCustomDrawable(Drawable drawable) {
        avaDrawable = null;
        splitAvaDrawable = null;

        if (customAvaDrawable == drawable) {
            return;
        }
        customAvaDrawable = drawable;
        if (customAvaDrawable != null) {
            customAvaDrawable.setAlpha(contentAlpha);
        }
        badge = null;
        updateBounds();
        invalidate();
    }

    protected Matrix getBadgeMatrix() {
        return badgeMatrix;
    }

    private class BadgeCallback extends OptionalCallback {

        @Override
        public void onTaskComplete(@Nullable Bitmap bitmap, ResourceRef ref, boolean checksum) {
            // Clears the pending request first, then keeps the bitmap only if its id still equals
            // badgeId, so a late result for an earlier user is discarded.
            badgeRequestingTarget = null;
            long reqId = ref.id;
            badgeRequestingRef = null;
            if (badgeId != null && badgeId == reqId) {
                AvatarView.this.badge = bitmap;
                updateBadgeMatrix();
                invalidate();
            }
        }

        @Override
        public void onTaskFail(ResourceRef ref) {
            badgeRequestingTarget = null;
            badgeRequestingRef = null;
        }
    }
}
