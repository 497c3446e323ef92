/*
 * Draws a user's avatar, showing a flat placeholder color until content arrives. showUser starts
 * one load: an image-loader request by photo id, the external auth avatar for the current user
 * when the photo id is 0, or a stub drawable built from the nick. Whatever arrives replaces
 * avatar, which draw then uses instead of the placeholder. Alpha, bounds and color filter are
 * forwarded to both child drawables, and the stored alpha and bounds are reapplied by setParams to
 * each new avatar. As the callback of its children, it passes their invalidation and scheduling on
 * to its own host.
 */
package drug.vokrug.views.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import drug.vokrug.R;
import drug.vokrug.imageloader.IImageLoader;
import drug.vokrug.imageloader.StubDrawable;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.auth.IExternalAuthHandler;
import drug.vokrug.uikit.widget.shape.ShapeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.Nullable;

@Deprecated
public class AvaDrawable extends Drawable implements Drawable.Callback {

    private final Context context;
    private final String photoType;

    /**
     * Stays -1 until a user is shown, then is compared in sameData to avoid reloading the same
     * photo.
     */
    private long photoId = -1;

    private UserInfo user;
    protected Drawable avatar;
    private ColorDrawable loadingDrawable;
    /**
     * Kept so that an avatar created later gets the current bounds.
     */
    private Rect bounds = new Rect();
    /**
     * The last alpha set, reapplied to each new avatar by setParams.
     */
    private int alpha = 255;
    /**
     * The pending image-loader subscription, disposed before a new request so an older result
     * cannot replace a newer one. External-auth loads are not tracked here.
     */
    private Disposable requestDisposable;

    public AvaDrawable(Context context, String photoType) {
        super();
        this.context = context;
        this.photoType = photoType;
        loadingDrawable = new ColorDrawable(context.getResources().getColor(R.color.empty_solid));
        // Registering as the callback routes the placeholder's invalidations through
        // invalidateDrawable to this drawable's host.
        loadingDrawable.setCallback(this);
    }

    public void showUser(UserInfo userInfo) {
        if (sameData(userInfo)) {
            return;
        }
        user = userInfo;
        // A null user is stored but starts no load, and avatar is not cleared.
        if (user == null) {
            return;
        }
        photoId = user.getPhotoId();
        // Clearing avatar makes draw fall back to the placeholder, and makes isReady false until a
        // load completes.
        avatar = null;
        makeAvaRequest(userInfo);
    }

    private boolean sameData(@Nullable UserInfo userInfo) {
        if (user == null && userInfo == null) {
            return true;
        }
        if (user == null || userInfo == null) {
            return false;
        }
        // If either user has an avatar, only photo ids are compared. For example, stored id 42 and
        // a new user with id 42 count as the same data, so no reload happens even if other fields
        // differ.
        if (user.hasAvatar() || userInfo.hasAvatar()) {
            return photoId == userInfo.getPhotoId();
        }
        return user.equals(userInfo);
    }

    boolean isReady() {
        return avatar != null;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (avatar != null) {
            avatar.draw(canvas);
        } else {
            loadingDrawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        if (avatar != null) {
            avatar.setAlpha(alpha);
        }
        if (loadingDrawable != null) {
            loadingDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (avatar != null) {
            avatar.setColorFilter(colorFilter);
        }
        if (loadingDrawable != null) {
            loadingDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Stores the rect as passed. It is applied to avatar only if one exists, but always to the
        // placeholder.
        this.bounds = bounds;
        if (avatar != null) {
            avatar.setBounds(bounds);
        }
        loadingDrawable.setBounds(bounds);
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
        unscheduleSelf(what);
    }

    protected void createContentDrawable(Bitmap b, boolean animate) {
        // The placeholder is handed in along with !animate. makeAvaRequest passes animate false;
        // the external-auth path passes true for any source other than NETWORK.
        avatar = new PlaceholderToBitmapFadeDrawable(b, loadingDrawable, !animate);
        setParams();
    }

    protected void createContentDrawable(Bitmap from, Bitmap to, float progress) {
        avatar = new BitmapToBitmapFadeDrawable(from, to, progress);
        setParams();
    }

    private void createStubDrawable() {
        // Used as the stub title only when no user is set.
        String title = "...";
        if (user != null) {
            title = user.getNick();
        }
        avatar = new StubDrawable(title, false);
        setParams();
    }

    /**
     * Gives each new avatar the current alpha and bounds and this drawable as its callback, then
     * invalidates so the host redraws it.
     */
    private void setParams() {
        avatar.setAlpha(alpha);
        avatar.setBounds(bounds);
        avatar.setCallback(this);
        invalidateSelf();
    }

    private void makeAvaRequest(UserInfo request) {
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        long photoId = request.getPhotoId();
        if (photoId == 0) {
            // no stored photo: try the external auth avatar, otherwise show a stub
            if (!loadFBPhoto(request)) {
                createStubDrawable();
            }
        } else {
            // Requests the ORIGINAL shape of photoType for this id and uses the first element of
            // the result as the bitmap, delivered on the main thread. Errors are swallowed, so the
            // placeholder stays drawn.
            requestDisposable = IImageLoader.Companion.getInstance()
                    .getImage(photoType, photoId, ShapeProvider.ORIGINAL)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bitmap -> createContentDrawable(bitmap.getFirst(), false),
                            e -> {
                            });
        }
    }

    /**
     * Returns true only for a CurrentUserInfo whose auth info has a non-null external handler. The
     * load then runs asynchronously, and the Target picks between a bitmap and a stub. On false,
     * makeAvaRequest shows the stub itself.
     */
    private boolean loadFBPhoto(UserInfo userInfo) {
        if (userInfo instanceof CurrentUserInfo) {
            IExternalAuthHandler externalAuthHandler = ((CurrentUserInfo) userInfo).getAuthInfo().getExternalAuthHandler();
            if (externalAuthHandler != null) {
                Target target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // animate is true for any load source except NETWORK.
                        createContentDrawable(bitmap, from != Picasso.LoadedFrom.NETWORK);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        createStubDrawable();
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                };
                externalAuthHandler.loadSmall(context, target);
                return true;
            }
        }
        return false;
    }
}
