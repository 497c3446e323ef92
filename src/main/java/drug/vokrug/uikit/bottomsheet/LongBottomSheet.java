/*
 * A bottom sheet whose content is a RecyclerView inside a shared layout with a toolbar, title,
 * subtitle, close button and shadow. Instead of translating the content, it appears by fading the
 * outside view in and smooth-scrolling the list to a start position (5 by default). It disappears
 * by scrolling back to position 0 and hiding the toolbar while the outside view fades. The
 * caller's adapter is always wrapped in a LongBottomSheetAdapter. A GridLayoutManager also gets a
 * wrapping span lookup and a background decoration. Adapter, layout manager and titles may be set
 * before onCreate; they are stored and applied in initContent.
 */
package drug.vokrug.uikit.bottomsheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import drug.vokrug.ContextUtilsKt;
import drug.vokrug.uikit.R;

public class LongBottomSheet extends BottomSheet {
    private static final long TOOLBAR_ANIM_DURATION = 100;
    final RectF decoratorRect = new RectF();
    /**
     * Its color comes from the theme's themeElevation08dp attribute, resolved at construction.
     */
    final Paint whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    View toolbar;
    RecyclerView.LayoutManager layoutManager;
    boolean toolbarShown = false;
    /**
     * The list position scrolled to on show. Protected and overridable by setStartScrollParams.
     */
    protected int startScrollPosition = 5;
    /**
     * Screen height in pixels, set in initContent; it is 0 before onCreate.
     */
    int screenHeight;
    int cornerRadius = 0;
    private RecyclerView recycler;
    private RecyclerView.Adapter contentAdapter;
    private View close;
    private TextView titleTextView;
    private TextView subtitleTextView;
    private CharSequence title;
    private CharSequence subtitle;
    /**
     * 0 selects a plain smoothScrollToPosition; any other value uses
     * ScrollWithOffsetSmoothScroller.
     */
    private float startScrollOffset = 0;
    private View shadow;

    public LongBottomSheet(Context context, RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        super(context);
        this.contentAdapter = adapter;
        this.layoutManager = layoutManager;
        whitePaint.setColor(ContextUtilsKt.getAttrColor(getContext(), R.attr.themeElevation08dp));
    }

    private void addGridBackgroundDecor() {
        recycler.addItemDecoration(new LongBottomSheetDecoration(this));
    }

    /**
     * The toolbar and its shadow always fade together over TOOLBAR_ANIM_DURATION ms.
     */
    final void animateToolbarToAlpha(float alpha) {
        animateViewToAlpha(alpha, toolbar);
        animateViewToAlpha(alpha, shadow);
    }

    private void animateViewToAlpha(float alpha, View view) {
        view.clearAnimation();
        view.animate().setInterpolator(BottomSheet.decelerateInterpolator)
                .setDuration(TOOLBAR_ANIM_DURATION).alpha(alpha);
    }

    /**
     * Replaces the base slide-down: the list scrolls back to position 0 while the outside view
     * fades. realDismiss runs when the fade ends, after DURATION ms, whether or not the scroll has
     * finished. visibilityCallback is not notified here.
     */
    @Override
    public void animateDismiss() {
        if (dismissed)
            return;
        outside.clearAnimation();
        content.clearAnimation();
        dismissed = true;

        outside.animate().setDuration(DURATION).alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                realDismiss();
            }
        });
        recycler.smoothScrollToPosition(0);
        animateToolbarToAlpha(0);
    }

    /**
     * The content is not translated here; the sheet appears by scrolling the list to its start
     * position after the same 32 ms delay.
     */
    @Override
    public void animateShow() {
        outside.setAlpha(0);

        content.postDelayed(() -> {
            if (dismissed)
                return;
            outside.animate().setInterpolator(decelerateInterpolator).alpha(TARGET_OUTSIDE_ALPHA).setDuration(DURATION);
            scrollToStartPosition();
        }, 32);
    }

    @Override
    public void dismiss() {
        // Set before the closing scroll back to position 0, so that scroll shows no overscroll
        // effect.
        recycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        super.dismiss();
    }

    public RecyclerView getRecycler() {
        return recycler;
    }

    @Override
    public View inflateContent(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot set to true, inflate returns parent itself. That is why the views are
        // looked up by id and the inner R.id.root view is returned, which satisfies the base
        // class's content != root check.
        View root = inflater.inflate(R.layout.bottomsheet_long, parent, true);
        recycler = root.findViewById(R.id.recycler);
        toolbar = root.findViewById(R.id.toolbar);
        close = root.findViewById(R.id.close);
        titleTextView = root.findViewById(R.id.title);
        subtitleTextView = root.findViewById(R.id.subtitle);
        shadow = root.findViewById(R.id.shadow);

        return root.findViewById(R.id.root);
    }

    @Override
    public void initContent(View root) {
        final DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;

        // Applies any adapter and layout manager given before onCreate; setAdapterAndLayoutManager
        // did nothing then because recycler was still null.
        setAdapterAndLayoutManager();
        internalSetTitle();

        recycler.addOnScrollListener(new LongBottomSheetScrollListener(this));
        close.setOnClickListener(v -> dismiss());
        // Swallows every touch on the toolbar, including while it is fully transparent, so touches
        // there never reach the list behind it.
        toolbar.setOnTouchListener((v, event) -> true);
        toolbar.setAlpha(0);
        shadow.setAlpha(0);
    }

    public float initialScrollOffset() {
        return startScrollOffset;
    }

    public int initialScrollToPosition() {
        return startScrollPosition;
    }

    private void internalSetTitle() {
        // The null checks let setTitle and setSubtitle be called before onCreate; the stored
        // values are applied again from initContent.
        if (titleTextView != null)
            titleTextView.setText(title);
        if (subtitleTextView != null) {
            // A null or empty subtitle hides its view.
            subtitleTextView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
            subtitleTextView.setText(subtitle);
        }
    }

    public void scrollToEnd() {
        // The count comes from the wrapping LongBottomSheetAdapter set on recycler, not from the
        // caller's adapter.
        if (recycler != null && recycler.getAdapter() != null)
            recycler.smoothScrollToPosition(recycler.getAdapter().getItemCount() - 1);
    }

    /**
     * For example, with the defaults (offset 0, position 5) this is smoothScrollToPosition(5).
     * With a nonzero offset, a ScrollWithOffsetSmoothScroller targeting the same position is
     * started on the layout manager.
     */
    public void scrollToStartPosition() {
        if (recycler == null || layoutManager == null)
            return;
        final float initialScrollOffset = initialScrollOffset();
        if (initialScrollOffset == 0)
            recycler.smoothScrollToPosition(initialScrollToPosition());
        else {
            final ScrollWithOffsetSmoothScroller linearSmoothScroller = new ScrollWithOffsetSmoothScroller(getContext(), initialScrollOffset);
            linearSmoothScroller.setTargetPosition(initialScrollToPosition());
            layoutManager.startSmoothScroll(linearSmoothScroller);
        }
    }

    /**
     * Every call wraps the new adapter in a fresh LongBottomSheetAdapter once the recycler exists.
     */
    public void setContentAdapter(RecyclerView.Adapter contentAdapter) {
        this.contentAdapter = contentAdapter;
        setAdapterAndLayoutManager();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        setAdapterAndLayoutManager();
    }

    /**
     * Does nothing until inflateContent has set recycler.
     */
    private void setAdapterAndLayoutManager() {
        if (recycler == null)
            return;

        if (contentAdapter != null)
            recycler.setAdapter(new LongBottomSheetAdapter(this, contentAdapter));
        if (layoutManager != null) {
            recycler.setLayoutManager(layoutManager);
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
                // Set up by an earlier call: a second wrap would shift positions again and add a
                // second background.
                if (spanSizeLookup instanceof LongBottomSheetSpanSizeLookup)
                    return;
                // The lookup is wrapped only when one exists, but the background decoration is
                // added for any grid layout manager that is not already set up.
                if (spanSizeLookup != null)
                    gridLayoutManager.setSpanSizeLookup(new LongBottomSheetSpanSizeLookup(spanSizeLookup, gridLayoutManager));
                addGridBackgroundDecor();
            }
        }
    }

    /**
     * Takes effect only if called before show, because animateShow reads these values through
     * scrollToStartPosition.
     */
    public void setStartScrollParams(final int startPosition, final float scrollOffset) {
        this.startScrollPosition = startPosition;
        startScrollOffset = scrollOffset;
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        internalSetTitle();
    }

    /**
     * Writes to this sheet's own title view and does not call Dialog.setTitle. The dialog's
     * built-in title is removed by FEATURE_NO_TITLE.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        internalSetTitle();
    }
}
