/*
 * Draws one mask bitmap through its layer's transform matrix and turns touch gestures into changes
 * to that layer. The bitmap loads asynchronously; setBaseParams runs once both the bitmap and a
 * measured size exist, and fills in the mask bounds, control circle radius, handle hit boxes and
 * the layer's base sizes. onTouchEvent maps screen points into mask coordinates through the
 * layer's inverse matrix and picks a mode on each gesture: dragging a handle rotates and scales,
 * dragging the body translates, two fingers pinch-rotate-scale, and a short tap opens a menu whose
 * items duplicate, mirror or delete the layer through the hosting MaskActivity.
 */
package drug.vokrug.activity.mask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.core.view.MotionEventCompat;

import drug.vokrug.R;
import drug.vokrug.UIScheduler;
import drug.vokrug.imageloader.IImageLoader;
import drug.vokrug.imageloader.domain.ImageReference;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.stats.Statistics;
import drug.vokrug.uikit.hacks.HorizontalMenu;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.utils.Utils;

import kotlin.Pair;

public class MaskView extends View implements HorizontalMenu.MenuItemClickListener {

    private final MaskComponent maskComponent;
    /**
     * Bitmap bounds in untransformed mask coordinates, origin at the top-left corner; replaced in
     * setBaseParams.
     */
    private RectF maskRect = new RectF();
    /**
     * Half the bitmap diagonal, so the dashed circle passes through the bitmap corners and the two
     * handles sit on its left and right ends.
     */
    private float controlRadius;
    private float dotRadius;
    private Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Paint dotStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    /**
     * Square hit boxes around the handles in mask coordinates, 2 * controlTouchRadius on a side;
     * null until setBaseParams has run with a bitmap and a size.
     */
    private RectF controlPointRectLeft;
    private RectF controlPointRectRight;
    /**
     * Start position of the gesture in view pixels, used only for the tap-slop test.
     */
    private float actionStartX;
    private float actionStartY;
    /**
     * Position from the previous event; each ACTION_MOVE measures its delta from here.
     */
    private float actionMoveX;
    private float actionMoveY;
    private boolean moveAction;
    private boolean multiAction;
    /**
     * Last view-pixel positions of the two tracked pinch fingers as primary x, primary y,
     * secondary x, secondary y.
     */
    private float[] multiActionXY = new float[4];
    /**
     * Receives multiActionXY mapped into mask coordinates.
     */
    private float[] multiActionXYHelper = new float[4];
    private boolean transformAction;
    /**
     * True when a handle drag should invert the rotation sign; depends on which handle was grabbed
     * and on the layer's mirror flag.
     */
    private boolean rotateActionFromLeft;
    private boolean scaleActionFromLeft;
    private boolean showControls = true;
    private float[] mapHelper = new float[2];
    private RectF helperRect = new RectF();
    private Matrix helperMatrix = new Matrix();
    private int primaryPointerId;
    private int secondaryPointerId;
    /**
     * True while the current single-finger touch may still end as a tap that opens the menu.
     */
    private boolean listenTap;
    /**
     * Set by showMenu so the next touch, which dismisses the menu, does not immediately reopen it.
     */
    private boolean menuShown;
    private int controlStrokeWidth;
    private int controlDotStrokeWidth;
    private Bitmap mask;
    private final MaskLayer layer;
    /**
     * System touch slop in pixels; movement beyond it in either axis stops a touch from counting
     * as a tap.
     */
    private int touchFilter;
    private int controlTouchRadius;

    public MaskView(Context context, MaskLayer layer, MaskComponent maskComponent) {
        super(context);
        this.maskComponent = maskComponent;
        // Software rendering is needed for setShadowLayer on non-text drawing on older Android
        // versions. The layer is assigned before onCreate because onCreate reads layer.maskId.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.layer = layer;
        onCreate();
    }

    private void onCreate() {
        touchFilter = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        dotRadius = Utils.dp(8, getContext());
        // Dash on for half the dot radius and off for the full radius; the int cast truncates
        // first, so a 16-pixel dot radius gives 8 on, 16 off.
        float[] intervals = {(int) dotRadius / 2, dotRadius};
        DashPathEffect dashEffect = new DashPathEffect(intervals, 0);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setPathEffect(dashEffect);
        circlePaint.setStyle(Paint.Style.STROKE);
        controlStrokeWidth = Utils.dp(1, getContext());
        circlePaint.setStrokeWidth(controlStrokeWidth);

        dotPaint.setShadowLayer(Utils.dp(0, getContext()), 0, Utils.dp(2, getContext()), 0x80000000);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(getContext().getResources().getColor(R.color.dgvg_main));
        dotStrokePaint.setStyle(Paint.Style.STROKE);
        controlDotStrokeWidth = Utils.dp(4, getContext());
        dotStrokePaint.setStrokeWidth(controlDotStrokeWidth);
        dotStrokePaint.setColor(Color.WHITE);

        // Handle hit boxes extend this far from each handle centre, a 48dp square in all.
        controlTouchRadius = Utils.dp(24, getContext());

        // Until this load delivers, mask stays null, onDraw draws no bitmap and setBaseParams does
        // nothing. The result is observed on the UI thread, so setMask and the fields it sets are
        // only touched there.
        ImageReference imageReference = ImageType.MASK.getBigRef(layer.maskId);
        // RequestMax asks for an unbounded number of items, so each emitted image replaces the
        // current bitmap and redoes the base setup.
        IImageLoader.Companion.getInstance()
                .getImage(imageReference.getType(), imageReference.getId(), ShapeProvider.ORIGINAL)
                .observeOn(UIScheduler.uiThread())
                .subscribe(new io.reactivex.internal.subscribers.LambdaSubscriber<Object>(
                        pair -> setMaskFromPair((Pair) pair),
                        MaskView::handleLoadError,
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE)
                );
    }

    /**
     * The second element of the loaded pair is taken as the bitmap; the first is not used.
     */
    private void setMaskFromPair(Pair loadedMask) throws Exception {
        setMask((Bitmap) loadedMask.getSecond());
    }

    // load errors are ignored
    private static void handleLoadError(Throwable throwable) throws Exception {
    }

    /**
     * Called from both setMask and onMeasure, so the setup finishes whichever of the bitmap or the
     * layout arrives last. Example: a 300 by 400 bitmap has diagonal 500, so controlRadius is 250;
     * with centre x 150 the handles sit at x -100 and 400, y 200, and with a 48-pixel touch radius
     * the left hit box spans -148 to -52 by 152 to 248.
     */
    private void setBaseParams() {
        if (mask == null) {
            return;
        }
        float viewWidth = getMeasuredWidth();
        float viewHeight = getMeasuredHeight();
        if (viewWidth != 0 && viewHeight != 0) {
            float maskHeight = mask.getHeight();
            float maskWidth = mask.getWidth();

            maskRect = new RectF(0, 0, maskWidth, maskHeight);
            controlRadius = (float) Math.sqrt(maskRect.height() * maskRect.height() + maskRect.width() * maskRect.width()) / 2f;

            float cy = maskRect.height() / 2f;
            float l = maskRect.centerX() - controlRadius;
            float r = maskRect.centerX() + controlRadius;
            controlPointRectLeft = new RectF(l - controlTouchRadius, cy - controlTouchRadius,
                    l + controlTouchRadius, cy + controlTouchRadius);
            controlPointRectRight = new RectF(r - controlTouchRadius, cy - controlTouchRadius,
                    r + controlTouchRadius, cy + controlTouchRadius);
            layer.setBase(maskWidth, maskHeight, viewWidth, viewHeight);
        }
    }

    private void setMask(Bitmap mask) {
        this.mask = mask;
        setBaseParams();
    }

    /**
     * Returns the first pointer in the event that is neither the primary nor the secondary tracked
     * pointer, or -1 when every pointer is already tracked.
     */
    public int findOtherPointerId(MotionEvent event) {
        int count = MotionEventCompat.getPointerCount(event);
        for (int i = 0; i < count; i++) {
            int pointerId = MotionEventCompat.getPointerId(event, i);
            if (pointerId != primaryPointerId && pointerId != secondaryPointerId) {
                return pointerId;
            }
        }
        return -1;
    }

    /**
     * Writes a menu position as an offset from the screen centre. The x aims at the mask centre,
     * taking layer.x and the gap between view width and mask width into account. The y aims at the
     * top of the control circle scaled by layer.scale, and Math.max keeps it from going above the
     * view's top edge.
     */
    public void getMenuLocation(int[] menuPos) {
        int[] selfPos = new int[2];
        getLocationOnScreen(selfPos);
        int selfW = getWidth();
        int selfH = getHeight();
        int selfX = selfPos[0] + selfW / 2;
        int selfY = selfPos[1] + selfH / 2;
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenCX = dm.widthPixels / 2;
        int screenCY = dm.heightPixels / 2;
        int menuX = selfX - screenCX + (int) layer.x - (selfW - (int) maskRect.width()) / 2;
        int menuY = (int) (selfY - screenCY + (int) layer.y - (selfH - (int) maskRect.height()) / 2 - controlRadius * layer.scale);
        int maxY = Math.max(menuY, selfY - screenCY - selfH / 2);

        menuPos[0] = menuX;
        menuPos[1] = maxY;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The layer matrix is applied inside save/restore so everything below is drawn in mask
        // coordinates without leaking the transform to other drawing.
        canvas.save();
        if (layer.matrix != null) {
            canvas.concat(layer.matrix);
        }
        if (mask != null) {
            canvas.drawBitmap(mask, 0, 0, maskPaint);
        }
        if (showControls) {
            float cx = maskRect.centerX();
            float cy = maskRect.centerY();
            // Stroke widths and dot radii are divided by the layer scale so they keep their pixel
            // size on screen; at scale 2 a 4-pixel stroke becomes 2 mask units, which draws as 4
            // pixels.
            circlePaint.setStrokeWidth(controlStrokeWidth / layer.scale);
            dotStrokePaint.setStrokeWidth(controlDotStrokeWidth / layer.scale);
            canvas.drawCircle(cx, cy, controlRadius, circlePaint);
            // Uses the same height / 2 as setBaseParams, so the drawn dots line up with the hit
            // boxes.
            float dotCY = maskRect.height() / 2f;
            canvas.drawCircle(cx - controlRadius, dotCY, dotRadius / layer.scale, dotPaint);
            canvas.drawCircle(cx - controlRadius, dotCY, dotRadius / layer.scale, dotStrokePaint);
            canvas.drawCircle(cx + controlRadius, dotCY, dotRadius / layer.scale, dotPaint);
            canvas.drawCircle(cx + controlRadius, dotCY, dotRadius / layer.scale, dotStrokePaint);
        }
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setBaseParams();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The context must be a MaskActivity or the cast throws. Mirror is applied here and
        // redrawn at once; duplicate and delete are left to the activity. Every click is reported
        // as handled.
        MaskActivity activity = (MaskActivity) getContext();
        int itemId = item.getItemId();
        if (itemId == R.id.duplicate) {
            Statistics.userAction("mask.menu.duplicate");
            activity.duplicateLayer(layer);
        } else if (itemId == R.id.mirror) {
            Statistics.userAction("mask.menu.mirror");
            layer.mirror();
            invalidate();
        } else if (itemId == R.id.delete) {
            Statistics.userAction("mask.menu.delete");
            activity.deleteLayer(layer, this);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = MotionEventCompat.getActionMasked(event);
        int index = MotionEventCompat.getActionIndex(event);
        int pointerId = MotionEventCompat.getPointerId(event, index);
        int pointerCount = MotionEventCompat.getPointerCount(event);
        float px = MotionEventCompat.getX(event, index);
        float py = MotionEventCompat.getY(event, index);
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                // Without an inverse matrix no point can be mapped, so the touch is passed to
                // View's default handling.
                if (layer.invertMaskMatrix == null) {
                    break;
                }
                primaryPointerId = pointerId;
                actionStartX = px;
                actionMoveX = px;
                actionStartY = py;
                actionMoveY = py;
                // The touch point is mapped into mask coordinates so it can be tested against
                // maskRect and the hit boxes.
                mapHelper[0] = px;
                mapHelper[1] = py;
                layer.invertMaskMatrix.mapPoints(mapHelper);
                helperMatrix.reset();
                // Each hit box is shrunk by 1/scale about its own centre so its size on screen
                // stays constant. At scale 2 a 96-unit box becomes 48 units, which the layer scale
                // draws back at 96 pixels.
                helperMatrix.setScale(1f / layer.scale, 1f / layer.scale,
                        controlPointRectLeft.centerX(),
                        controlPointRectLeft.centerY());
                helperMatrix.mapRect(helperRect, controlPointRectLeft);
                boolean contatinsLeft = helperRect.contains(mapHelper[0], mapHelper[1]);
                helperMatrix.reset();
                helperMatrix.setScale(1f / layer.scale, 1f / layer.scale,
                        controlPointRectRight.centerX(),
                        controlPointRectRight.centerY());
                helperMatrix.mapRect(helperRect, controlPointRectRight);
                boolean containsRight = helperRect.contains(mapHelper[0], mapHelper[1]);
                if (showControls && (contatinsLeft || containsRight)) {
                    transformAction = true;
                    // With an unmirrored layer the left handle inverts the rotation; mirroring
                    // swaps this so rotation still follows the finger. The scale direction depends
                    // only on which handle was grabbed.
                    rotateActionFromLeft = contatinsLeft == (!layer.mirror);
                    scaleActionFromLeft = contatinsLeft;
                    menuShown = false;
                    return true;
                } else {
                    mapHelper[0] = px;
                    mapHelper[1] = py;
                    layer.invertMaskMatrix.mapPoints(mapHelper);
                    // A touch on the body starts a translate. With controls hidden the activity
                    // brings this layer to the front; with controls shown a tap may open the menu,
                    // unless the menu was just shown.
                    if (maskRect.contains(mapHelper[0], mapHelper[1])) {
                        moveAction = true;
                        if (!showControls) {
                            ((MaskActivity) getContext()).bringToFront(layer, this);
                        } else {
                            listenTap = !menuShown;
                        }
                        menuShown = false;
                        return true;
                    }
                }
                // A touch outside both handles and the body is not consumed.
                menuShown = false;
                break;
            case MotionEventCompat.ACTION_POINTER_DOWN:
                // Any extra finger cancels handle drag, body drag and tap detection and switches
                // to pinch.
                moveAction = false;
                transformAction = false;
                listenTap = false;
                multiAction = true;
                // Positions and the secondary id are recorded only when this is the second finger;
                // a third finger leaves the tracked pair unchanged.
                if (pointerCount == 2) {
                    int primaryIndex = MotionEventCompat.findPointerIndex(event, primaryPointerId);
                    multiActionXY[0] = MotionEventCompat.getX(event, primaryIndex);
                    multiActionXY[1] = MotionEventCompat.getY(event, primaryIndex);
                    multiActionXY[2] = px;
                    multiActionXY[3] = py;
                    secondaryPointerId = pointerId;
                    return true;
                }
                break;
            case MotionEventCompat.ACTION_POINTER_UP:

                if (layer.invertMaskMatrix == null) {
                    break;
                }
                // Going from two fingers to one: the remaining finger becomes the primary one and
                // its position resets both the start and the previous point, so the next move has
                // no jump. Body drag resumes only if that finger is over the mask.
                if (pointerCount == 2) {
                    if (pointerId == primaryPointerId) {
                        int secondaryIndex = MotionEventCompat.findPointerIndex(event, secondaryPointerId);
                        float newPx = MotionEventCompat.getX(event, secondaryIndex);
                        float newPy = MotionEventCompat.getY(event, secondaryIndex);
                        mapHelper[0] = newPx;
                        actionStartX = newPx;
                        actionMoveX = newPx;
                        mapHelper[1] = newPy;
                        actionStartY = newPy;
                        actionMoveY = newPy;
                        primaryPointerId = secondaryPointerId;
                    } else {
                        int primaryIndex = MotionEventCompat.findPointerIndex(event, primaryPointerId);
                        float newPx = MotionEventCompat.getX(event, primaryIndex);
                        float newPy = MotionEventCompat.getY(event, primaryIndex);
                        mapHelper[0] = newPx;
                        actionStartX = newPx;
                        actionMoveX = newPx;
                        mapHelper[1] = newPy;
                        actionStartY = newPy;
                        actionMoveY = newPy;
                    }
                    layer.invertMaskMatrix.mapPoints(mapHelper);
                    moveAction = maskRect.contains(mapHelper[0], mapHelper[1]);
                    multiAction = false;
                    transformAction = false;
                    listenTap = false;
                    return true;
                } else if (pointerCount > 2) {
                    if (pointerId == primaryPointerId) {
                        primaryPointerId = findOtherPointerId(event);
                        int primaryIndex = MotionEventCompat.findPointerIndex(event, primaryPointerId);
                        multiActionXY[0] = MotionEventCompat.getX(event, primaryIndex);
                        multiActionXY[1] = MotionEventCompat.getY(event, primaryIndex);
                        return true;
                    } else if (pointerId == secondaryPointerId) {
                        secondaryPointerId = findOtherPointerId(event);
                        int secondaryIndex = MotionEventCompat.findPointerIndex(event, secondaryPointerId);
                        multiActionXY[2] = MotionEventCompat.getX(event, secondaryIndex);
                        multiActionXY[3] = MotionEventCompat.getY(event, secondaryIndex);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:

                if (layer.invertMaskMatrix == null) {
                    break;
                }

                // The delta is taken in view pixels before any branch, and the previous point is
                // updated at once so every branch uses a per-event delta.
                float tx = px - actionMoveX;
                float ty = py - actionMoveY;
                actionMoveX = px;
                actionMoveY = py;
                // The delta is mapped as a vector, ignoring translation, into mask coordinates.
                // Its vertical part over controlRadius gives the rotation angle, and its
                // horizontal part lengthens or shortens the radius. Example: radius 250 and mapped
                // delta (25, 10) give atan(0.04), about 2.29 degrees, and on the right handle a
                // scale of 275 / 250 = 1.1, or 225 / 250 = 0.9 on the left.
                if (transformAction) {
                    mapHelper[0] = tx;
                    mapHelper[1] = ty;
                    layer.invertMaskMatrix.mapVectors(mapHelper);
                    double deltaAngle = Math.atan(mapHelper[1] / controlRadius);
                    deltaAngle = Math.toDegrees(deltaAngle);
                    if (rotateActionFromLeft) {
                        deltaAngle = -deltaAngle;
                    }
                    layer.rotate((float) deltaAngle);
                    float oldLength = controlRadius;
                    float newLength = controlRadius + (scaleActionFromLeft ? -mapHelper[0] : mapHelper[0]);
                    float scaleFactor = newLength / oldLength;
                    layer.scale(scaleFactor);
                    invalidate();
                    return true;
                }
                // Body drag moves the layer by the raw view-pixel delta, and ends tap detection
                // once the finger moves past the slop from its start.
                if (moveAction) {
                    layer.translate(tx, ty);
                    invalidate();
                    if (listenTap) {
                        if (Math.abs(actionStartX - px) > touchFilter || Math.abs(actionStartY - py) > touchFilter) {
                            listenTap = false;
                        }
                    }
                    return true;
                }
                if (multiAction) {
                    // Old and new finger positions are both mapped through the same inverse
                    // matrix, taken before this event's rotate and scale, so the distance ratio
                    // and angle change are consistent. Fingers moving from 100 to 120 units apart
                    // give a factor of 1.2. The angle change is wrapped into -180 to 180 degrees.
                    layer.invertMaskMatrix.mapPoints(multiActionXYHelper, multiActionXY);
                    float oldDist = (float) Math.sqrt(Math.pow(multiActionXYHelper[0] - multiActionXYHelper[2], 2) + Math.pow(multiActionXYHelper[1] - multiActionXYHelper[3], 2));
                    double oldAngle = Math.atan2(multiActionXYHelper[1] - multiActionXYHelper[3], multiActionXYHelper[0] - multiActionXYHelper[2]);
                    oldAngle = Math.toDegrees(oldAngle);

                    // The stored pair is refreshed from this event so the next move compares
                    // against these positions.
                    int primaryIndex = MotionEventCompat.findPointerIndex(event, primaryPointerId);
                    int secondaryIndex = MotionEventCompat.findPointerIndex(event, secondaryPointerId);
                    multiActionXY[0] = MotionEventCompat.getX(event, primaryIndex);
                    multiActionXY[1] = MotionEventCompat.getY(event, primaryIndex);
                    multiActionXY[2] = MotionEventCompat.getX(event, secondaryIndex);
                    multiActionXY[3] = MotionEventCompat.getY(event, secondaryIndex);

                    layer.invertMaskMatrix.mapPoints(multiActionXYHelper, multiActionXY);
                    double newAngle = Math.atan2(multiActionXYHelper[1] - multiActionXYHelper[3], multiActionXYHelper[0] - multiActionXYHelper[2]);
                    newAngle = Math.toDegrees(newAngle);
                    double deltaAngle = oldAngle - newAngle;
                    if (deltaAngle > 180) {
                        deltaAngle -= 360;
                    } else if (deltaAngle < -180) {
                        deltaAngle += 360;
                    }
                    float newDist = (float) Math.sqrt(Math.pow(multiActionXYHelper[0] - multiActionXYHelper[2], 2) + Math.pow(multiActionXYHelper[1] - multiActionXYHelper[3], 2));
                    float scaleFactor = newDist / oldDist;
                    // deltaAngle is old minus new, so negating it rotates by new minus old,
                    // following the fingers.
                    layer.rotate(-(float) deltaAngle);
                    layer.scale(scaleFactor);
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap needs both axes within the slop of the start point and an unbroken
                // listenTap; every mode is cleared whether or not the menu opens.
                if (listenTap) {
                    if (Math.abs(actionStartX - px) < touchFilter && Math.abs(actionStartY - py) < touchFilter) {
                        showMenu();
                    }
                }
                moveAction = false;
                transformAction = false;
                listenTap = false;
                multiAction = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                moveAction = false;
                transformAction = false;
                listenTap = false;
                multiAction = false;
                return true;
        }
        // Actions that no branch consumed fall back to View's default handling.
        return super.onTouchEvent(event);
    }

    /**
     * Hiding the controls also disables handle hits and makes a body touch bring the layer to the
     * front instead of opening the menu.
     */
    public void setShowControls(boolean visible) {
        this.showControls = visible;
        invalidate();
    }

    public void showMenu() {
        // The menu's position comes from MaskMenuLocationStrategy, which receives this view.
        HorizontalMenu menu = HorizontalMenu.create(
                R.menu.mask,
                this,
                this,
                new MaskMenuLocationStrategy(this)
        );
        Utils.localize(menu.getMenu());
        menu.show();
        menuShown = true;
    }
}
