/*
 * Shows stickers as a grid of images through an inner ArrayAdapter that reads this view's settings
 * each time it binds a cell. Callers add stickers, then set cell size, item alpha, purchase
 * checking, a click callback and, optionally, the ViewPager page this grid sits on. Because the
 * adapter reads these fields at bind time, a change only shows on cells bound afterwards. A
 * wrapping scroll listener keeps listOnTop current, and draw() paints a thin line along the top
 * edge whenever content has scrolled up under it.
 */
package drug.vokrug.views.stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import drug.vokrug.R;
import drug.vokrug.utils.emptyness.ScrollListenerDecorator;
import drug.vokrug.utils.sticker.Sticker;
import drug.vokrug.utils.sticker.StickersProvider;

import java.util.List;

public class ImagesGridView extends GridView {

    private final Adapter adapter;
    private final StickersProvider stickersProvider;
    /**
     * 255 is fully opaque; this value is used for every cell unless per-item purchase checking is
     * on.
     */
    private int alpha = 255;
    private boolean checkIsPurchasedForEachItem = false;
    private OnImageClick onImageClick;
    private int imageSize;
    private ViewPager viewPager;
    private int pageNumber;
    private final Paint topDividerPaint;
    /**
     * Written by the scroll decorator and read in draw(); the divider stays hidden while this is
     * true.
     */
    boolean listOnTop = true;

    public ImagesGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new Adapter(context, 0);
        setAdapter(adapter);
        topDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        topDividerPaint.setColor(context.getResources().getColor(R.color.stickers_top_divier));
        topDividerPaint.setStrokeWidth(1f);
        // Installs the tracking decorator at construction, before any caller supplies a listener
        // of its own.
        setOnScrollListener(null);
        stickersProvider = StickersProvider.getInstance();
    }

    /**
     * Appends one sticker at a time through ArrayAdapter.add, which by default notifies the grid
     * after each item.
     */
    public void addImageGetters(List<Sticker> getters) {
        for (Sticker getter : getters) {
            adapter.add(getter);
        }
    }

    public void setItemsAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setCheckIsPurchasedForEachItem(boolean checkIsPurchasedForEachItem) {
        this.checkIsPurchasedForEachItem = checkIsPurchasedForEachItem;
    }

    public void setOnImageClick(OnImageClick onImageClick) {
        this.onImageClick = onImageClick;
    }

    /**
     * The same value sets the column width and the height of each newly inflated cell, so cells
     * come out square. Recycled cells keep the height they were inflated with.
     */
    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
        setColumnWidth(imageSize);
    }

    /**
     * getView compares the pager's current item with pageNumber to choose how each image is
     * loaded.
     */
    public void setPager(int pageNumber, ViewPager viewPager) {
        this.pageNumber = pageNumber;
        this.viewPager = viewPager;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        super.setOnScrollListener(new ScrollListenerDecorator(l) {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                View v = ImagesGridView.this.getChildAt(0);
                // Both conditions are needed. If the first item is visible but scrolled 10px up,
                // its top is -10, so the flag is false and the divider shows.
                listOnTop = firstVisibleItem == 0 && v != null && v.getTop() == 0;
            }
        });
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!listOnTop) {
            canvas.drawLine(0, 0, getWidth(), 0, topDividerPaint);
        }
    }

    private class Adapter extends ArrayAdapter<Sticker> {

        public Adapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Height is set only when a cell is first inflated. Recycled cells are reused as they
            // are.
            if (convertView == null) {
                LayoutInflater factory = LayoutInflater.from(getContext());
                convertView = factory.inflate(R.layout.grid_image_item, parent, false);
                LayoutParams layoutParams = (LayoutParams) convertView.getLayoutParams();
                layoutParams.height = imageSize;
                convertView.setLayoutParams(layoutParams);
            }
            ImageView view = (ImageView) convertView;
            final Sticker gifter = getItem(position);
            // With no pager, or when this grid's page is the current one, the two-argument load is
            // used. Otherwise the three-argument form is called with true.
            if (viewPager == null || viewPager.getCurrentItem() == pageNumber) {
                stickersProvider.loadChoiceImage(gifter.getId(), view);
            } else {
                stickersProvider.loadChoiceImage(gifter.getId(), view, true);
            }
            // With checking on, only cells whose category is not purchased are set to 102 of 255,
            // which is 40% opacity. With checking off, every cell gets the alpha from
            // setItemsAlpha.
            if (checkIsPurchasedForEachItem) {
                long categoryId = gifter.getCategoryId();
                if (!StickersProvider.getInstance().getCategory(categoryId).isPurchased()) {
                    view.setAlpha(102);
                }
            } else
                view.setAlpha(alpha);
            convertView.setFocusable(false);
            convertView.setFocusableInTouchMode(false);
            // A new listener is made on each bind and captures the current position, so a recycled
            // cell reports the item it now shows. A click does nothing while no callback is set.
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageClick != null)
                        onImageClick.onClick(position);
                }
            });
            return convertView;
        }
    }

    public interface OnImageClick {
        void onClick(int position);
    }
}
