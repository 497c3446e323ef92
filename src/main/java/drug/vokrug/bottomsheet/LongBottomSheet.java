/*
 * Shows a caller-supplied RecyclerView adapter in a bottom sheet. The adapter is wrapped so that a
 * screen-high empty spacer sits at position 0, and the sheet opens by smooth-scrolling from that
 * spacer to a start position. Setters may run before the views exist: they only store values, and
 * setAdapterAndLayoutManager and internalSetTitle apply them once inflateContent and then
 * initContent have run. A scroll listener fades a toolbar and shadow in when the spacer's bottom
 * edge passes above the toolbar. It dismisses the sheet when no real item is fully visible, and
 * touching the spacer also dismisses it. For grids, the span lookup is shifted by one and a white
 * background is painted below the spacer.
 */
package drug.vokrug.bottomsheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import drug.vokrug.hacks.R;

/**
 * Raw RecyclerView.Adapter types are used throughout, so unchecked warnings are suppressed for the
 * whole class.
 */
@SuppressWarnings("unchecked")
public class LongBottomSheet extends BottomSheet {

    /**
     * Milliseconds, as passed to ViewPropertyAnimator.setDuration for the toolbar and shadow
     * fades.
     */
    private static final long TOOLBAR_ANIM_DURATION = 100;

    private TextView titleTextView;
    private TextView subtitleTextView;
    private RecyclerView.Adapter contentAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recycler;
    /**
     * Height of the default display in pixels, read in initContent, and used as the spacer's
     * height so that the first real item starts one screen below the top.
     */
    private int screenHeight;
    private CharSequence title;
    private CharSequence subtitle;
    private View toolbar;
    private View close;
    private View shadow;

    /**
     * Reused on every draw of the grid background so onDraw allocates nothing.
     */
    private Rect decoratorRect = new Rect();
    private Paint whitePaint = new Paint();
    /**
     * Tracks which alpha the toolbar was last sent to, so each scroll event does not restart the
     * same fade.
     */
    private boolean toolbarShown = false;

    /**
     * A position in the wrapped list, which counts the spacer: 5 targets the fifth content item.
     */
    protected int startScrollPosition = 5;
    /**
     * A fraction of the target view's height; 0 selects the plain smoothScrollToPosition path in
     * scrollToStartPosition.
     */
    private float startScrollOffset = 0;

    public LongBottomSheet(Context context, RecyclerView.Adapter contentAdapter, RecyclerView.LayoutManager layoutManager) {
        super(context);
        this.contentAdapter = contentAdapter;
        this.layoutManager = layoutManager;
        whitePaint.setColor(Color.WHITE);
    }

    /**
     * Safe to call before inflation: the value is kept and applied when initContent runs
     * setAdapterAndLayoutManager.
     */
    protected void setContentAdapter(RecyclerView.Adapter contentAdapter) {
        this.contentAdapter = contentAdapter;
        setAdapterAndLayoutManager();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        setAdapterAndLayoutManager();
    }

    public RecyclerView getRecycler() {
        return recycler;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        internalSetTitle();
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        internalSetTitle();
    }

    /**
     * Null checks are needed because the title setters can run before inflateContent has found the
     * views; a null or empty subtitle hides its view.
     */
    private void internalSetTitle() {
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
        if (subtitleTextView != null) {
            subtitleTextView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
            subtitleTextView.setText(subtitle);
        }
    }

    /**
     * The count comes from the wrapper, so count - 1 is the last content item; with empty content
     * it targets the spacer at 0.
     */
    protected void scrollToEnd() {
        if (recycler != null && recycler.getAdapter() != null) {
            recycler.smoothScrollToPosition(recycler.getAdapter().getItemCount() - 1);
        }
    }

    @Override
    protected View inflateContent(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot true, inflate returns the container itself, so the lookups below
        // search the whole container.
        View rootView = inflater.inflate(R.layout.bs_long, container, true);
        recycler = (RecyclerView) rootView.findViewById(R.id.recycler);
        toolbar = rootView.findViewById(R.id.toolbar);
        close = rootView.findViewById(R.id.close);
        titleTextView = (TextView) rootView.findViewById(R.id.title);
        subtitleTextView = (TextView) rootView.findViewById(R.id.subtitle);
        shadow = rootView.findViewById(R.id.shadow);
        return rootView.findViewById(R.id.root);
    }

    @Override
    protected void initContent(View content) {

        // The display height must be known before any spacer holder is created, because
        // EmptyViewHolder sizes itself from screenHeight.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;

        // Adapter and layout manager can only be attached now that the recycler exists.
        setAdapterAndLayoutManager();
        internalSetTitle();
        recycler.addOnScrollListener(new BSOnScrollListener());
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Returning true consumes every touch on the toolbar, even while its alpha is 0, so those
        // touches never reach the list below it.
        toolbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Both start transparent, and onScrolled fades them in once the spacer's bottom edge
        // reaches the toolbar.
        toolbar.setAlpha(0f);
        shadow.setAlpha(0f);
    }

    /**
     * Does nothing until the recycler exists. Each call wraps the current content adapter in a new
     * WrapperAdapter.
     */
    private void setAdapterAndLayoutManager() {
        if (recycler == null) { return; }
        if (contentAdapter != null) {
            recycler.setAdapter(new WrapperAdapter(contentAdapter));
        }
        if (layoutManager != null) {
            recycler.setLayoutManager(layoutManager);
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
                // Set up by an earlier call: a second wrap would shift positions again and add a
                // second background.
                if (spanSizeLookup instanceof SpanSizeLookupWrapper) { return; }
                // The background decoration below is added even when there is no lookup to wrap.
                if (spanSizeLookup != null) {
                    gridLayoutManager.setSpanSizeLookup(new SpanSizeLookupWrapper(spanSizeLookup, gridLayoutManager));
                }
                addGridBackgroundDecor();
            }
        }
    }

    /**
     * Position 0 is the spacer and takes a full row. Other positions are shifted back for the
     * wrapped lookup: with 3 spans, position 4 asks the wrapped lookup about position 3.
     */
    private class SpanSizeLookupWrapper extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager.SpanSizeLookup wrapped;
        private final GridLayoutManager layoutManager;

        SpanSizeLookupWrapper(GridLayoutManager.SpanSizeLookup wrapped, GridLayoutManager layoutManager) {
            this.wrapped = wrapped;
            this.layoutManager = layoutManager;
        }

        @Override
        public int getSpanSize(int position) {
            return position == 0 ? layoutManager.getSpanCount() : wrapped.getSpanSize(position - 1);
        }
    }

    private void addGridBackgroundDecor() {
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Draws beneath the items. If the spacer is not laid out, it has scrolled away and
                // the whole canvas is white. If its bottom is at or below the recycler's bottom,
                // no content is on screen and nothing is drawn. Otherwise only the area below the
                // spacer is filled.
                View spaceView = layoutManager.findViewByPosition(0);
                if (spaceView == null) {
                    c.drawColor(Color.WHITE);
                    return;
                }
                if (spaceView.getBottom() >= parent.getBottom()) {
                    return;
                }
                decoratorRect.set(parent.getLeft(), spaceView.getBottom(), parent.getRight(), parent.getBottom());
                c.drawRect(decoratorRect, whitePaint);
            }
        });
    }

    /**
     * Outside starts transparent. After 32 ms it fades to 0.32 over 200 ms while the list scrolls
     * to its start. The dismissed check covers a dismissal that happens during the delay.
     */
    @Override
    protected void animateShow() {
        outside.setAlpha(0f);
        content.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dismissed) { return; }
                outside.animate()
                        .setInterpolator(decelerateInterpolator)
                        .alpha(0.32f)
                        .setDuration(200);
                scrollToStartPosition();
            }
        }, 32);
    }

    /**
     * With a zero offset, the default smooth scroll brings the target into view. Otherwise
     * calculateDtToFit places the target's start edge at boxEnd minus offset × its height. For
     * example, with boxEnd 1000, viewStart 1400, a height of 200 and an offset of 0.5, dt = 1000 -
     * 1400 - 100 = -500, so the view's top lands at 900 and its upper half shows.
     */
    protected void scrollToStartPosition() {
        if (recycler == null || layoutManager == null) { return; }
        final float initialScrollOffset = initialScrollOffset();
        if (initialScrollOffset == 0) {
            recycler.smoothScrollToPosition(initialScrollToPosition());
        } else {
            RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(getContext()) {
                @Override
                public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                            int snapPreference) {
                    return (int) (boxEnd - viewStart - (viewEnd - viewStart) * initialScrollOffset);
                }
            };
            scroller.setTargetPosition(initialScrollToPosition());
            layoutManager.startSmoothScroll(scroller);
        }
    }

    /**
     * Overridable by subclasses; by default returns the value from setStartScrollParams.
     */
    protected int initialScrollToPosition() {
        return startScrollPosition;
    }

    protected float initialScrollOffset() {
        return startScrollOffset;
    }

    /**
     * The position counts the spacer, and the offset is a fraction of the target item's height;
     * see scrollToStartPosition.
     */
    public void setStartScrollParams(int position, float offset) {
        startScrollPosition = position;
        startScrollOffset = offset;
    }

    @Override
    protected void animateDismiss() {
        // dismissed is set before the scroll back to 0 starts, so onScrolled and checkDismiss
        // ignore that scroll. realDismiss runs only when the outside fade ends.
        if (dismissed) { return; }
        outside.clearAnimation();
        content.clearAnimation();
        dismissed = true;
        outside.animate()
                .setDuration(200)
                .alpha(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        realDismiss();
                    }
        });

        recycler.smoothScrollToPosition(0);
        animateToolbarToAlpha(0f);
    }

    @Override
    public void dismiss() {
        // Over-scroll is turned off before the base dismissal, so later scrolling, such as the
        // scroll back to 0 in animateDismiss, shows no over-scroll edge effect.
        recycler.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        super.dismiss();
    }

    private void animateToolbarToAlpha(float alpha) {
        animateViewToAlpha(alpha, toolbar);
        animateViewToAlpha(alpha, shadow);
    }

    /**
     * animate() returns the view's single animator, so a new alpha target replaces any fade still
     * running.
     */
    private void animateViewToAlpha(float alpha, View view) {
        view.clearAnimation();
        view.animate()
                .setInterpolator(decelerateInterpolator)
                .setDuration(TOOLBAR_ANIM_DURATION)
                .alpha(alpha);
    }

    private class BSOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // When a scroll or fling comes to rest, the sheet closes if no real item is fully
            // visible.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                checkDismiss();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dismissed) return;
            int toolbarHeight = toolbar.getHeight();
            // Null when the spacer is scrolled off screen; the toolbar state then stays as it is.
            View firstView = layoutManager.findViewByPosition(0);
            if (firstView != null) {
                // This is the spacer's bottom edge in recycler coordinates. For example, with a
                // toolbar 150 px high, a bottom of 120 shows the toolbar, and a later bottom of
                // 160 hides it again.
                float bottom = firstView.getHeight() + firstView.getY();
                if (!toolbarShown && bottom < toolbarHeight) {
                    toolbarShown = true;
                    animateToolbarToAlpha(1f);
                } else if (toolbarShown && bottom >= toolbarHeight) {
                    toolbarShown = false;
                    animateToolbarToAlpha(0f);
                }
            }
            if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING && dy < 0) {
                // non-user interaction; e.g. flinging
                checkDismiss();
            }
            super.onScrolled(recyclerView, dx, dy);
        }

        /**
         * Covers GridLayoutManager too, as a LinearLayoutManager subclass. A result of 0 means
         * only the spacer is fully visible, and -1 means nothing is; either way the sheet is
         * dismissed.
         */
        void checkDismiss() {
            if (dismissed) { return; }
            if (layoutManager instanceof LinearLayoutManager) {
                int lastVisible = ((LinearLayoutManager)layoutManager)
                        .findLastCompletelyVisibleItemPosition();
                if (lastVisible <= 0) {
                    dismiss();
                }
            }
        }
    }

    /**
     * Presents the wrapped adapter shifted by one position, with the spacer at 0.
     */
    private class WrapperAdapter extends RecyclerView.Adapter {

        /**
         * Must not collide with any view type returned by the wrapped adapter.
         */
        private static final int EMPTY_STUB_TYPE = -1;
        private final RecyclerView.Adapter wrapped;

        WrapperAdapter(RecyclerView.Adapter adapter) {
            wrapped = adapter;
            // The wrapped adapter's notifications are forwarded shifted past the spacer.
            adapter.registerAdapterDataObserver(
                    new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onChanged() {
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                            notifyItemRangeChanged(positionStart + 1, itemCount, payload);
                        }

                        @Override
                        public void onItemRangeInserted(int positionStart, int itemCount) {
                            notifyItemRangeInserted(positionStart + 1, itemCount);
                        }

                        @Override
                        public void onItemRangeRemoved(int positionStart, int itemCount) {
                            notifyItemRangeRemoved(positionStart + 1, itemCount);
                        }

                        @Override
                        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                            notifyItemMoved(fromPosition + 1, toPosition + 1);
                        }
                    }
            );
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Spacer holders are built here; every other type is created by the wrapped adapter.
            if (viewType == EMPTY_STUB_TYPE) {
                return new EmptyViewHolder();
            } else {
                return wrapped.onCreateViewHolder(parent, viewType);
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return EMPTY_STUB_TYPE;
            } else {
                return wrapped.getItemViewType(position - 1);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The spacer has no data, so position 0 is never bound.
            if (position != 0) {
                wrapped.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public int getItemCount() {
            // Always one more than the content, so an empty content adapter still yields the
            // spacer alone.
            return wrapped.getItemCount() + 1;
        }

        /**
         * The lifecycle callbacks below pass every holder to the wrapped adapter, including spacer
         * holders.
         */
        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            wrapped.onViewRecycled(holder);
        }

        @Override
        public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
            return wrapped.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            wrapped.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            wrapped.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            wrapped.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            wrapped.onDetachedFromRecyclerView(recyclerView);
        }


        /* Screen-high empty spacer before the content; releasing a touch on it dismisses the sheet. */
        private class EmptyViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {

            /**
             * Full width and one screen high; relies on screenHeight having been set in
             * initContent.
             */
            EmptyViewHolder() {
                super(new View(getContext()));
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        screenHeight);
                itemView.setLayoutParams(lp);
                itemView.setOnTouchListener(this);
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the RecyclerView from intercepting the gesture as a scroll, so the spacer
                // receives the whole touch sequence; returning true claims it.
                itemView.getParent().requestDisallowInterceptTouchEvent(true);
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        }
    }
}
