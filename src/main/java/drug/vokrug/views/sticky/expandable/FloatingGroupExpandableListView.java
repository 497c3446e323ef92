package drug.vokrug.views.sticky.expandable;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView whose open group keeps its group row floating over the top of the list
 * while its children scroll under it; the next group's row pushes it up and out. The floating
 * row is drawn only: a touch on it reaches the list row beneath. The adapter must be a
 * WrapperExpandableListAdapter.
 */
public class FloatingGroupExpandableListView extends ExpandableListView {

    private WrapperExpandableListAdapter adapter;
    private View floatingGroupView;
    private int floatingGroupPosition = -1;

    public FloatingGroupExpandableListView(Context context) {
        super(context);
    }

    public FloatingGroupExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingGroupExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        // Anything other than a WrapperExpandableListAdapter, or null, is rejected. The cached
        // floating row is dropped because it came from the previous adapter.
        if (adapter != null && !(adapter instanceof WrapperExpandableListAdapter)) {
            throw new IllegalArgumentException("The adapter must be a WrapperExpandableListAdapter");
        }
        super.setAdapter(adapter);
        this.adapter = (WrapperExpandableListAdapter) adapter;
        floatingGroupView = null;
        floatingGroupPosition = -1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The list is drawn first, so the floating row lies over it.
        super.dispatchDraw(canvas);
        if (adapter == null || getChildCount() == 0) {
            return;
        }
        int firstPosition = getFirstVisiblePosition();
        long packed = getExpandableListPosition(firstPosition);
        int type = getPackedPositionType(packed);
        // Header and footer rows have no group.
        if (type == PACKED_POSITION_TYPE_NULL) {
            return;
        }
        int group = getPackedPositionGroup(packed);
        // Only an expanded group gets a floating row.
        if (!isGroupExpanded(group)) {
            return;
        }
        // The group's own row still fully in view needs no floating copy.
        if (type == PACKED_POSITION_TYPE_GROUP && getChildAt(0).getTop() >= getPaddingTop()) {
            return;
        }
        // The cached view is reused only for the same group; any other group gets a fresh view.
        floatingGroupView = adapter.getGroupView(group, true,
                group == floatingGroupPosition ? floatingGroupView : null, this);
        floatingGroupPosition = group;
        if (floatingGroupView == null) {
            return;
        }
        // Measured at the list's inner width and its own natural height. It is laid out at the
        // origin and only drawn, never added as a child.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        floatingGroupView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = floatingGroupView.getMeasuredHeight();
        floatingGroupView.layout(0, 0, width, height);

        // Push-up: once the next group's row reaches the floating row, the floating row sits just
        // above it. With height 60, padding 0 and the next row's top at 40, the offset is -20, so
        // 20 px are hidden above the top.
        int offset = getPaddingTop();
        if (group + 1 < adapter.getGroupCount()) {
            int nextGroupFlat = getFlatListPosition(getPackedPositionForGroup(group + 1));
            if (nextGroupFlat >= firstPosition && nextGroupFlat <= getLastVisiblePosition()) {
                View nextGroupRow = getChildAt(nextGroupFlat - firstPosition);
                if (nextGroupRow != null && nextGroupRow.getTop() < offset + height) {
                    offset = nextGroupRow.getTop() - height;
                }
            }
        }
        // Restoring to the saved count keeps the translation from reaching later drawing.
        int saved = canvas.save();
        canvas.translate(getPaddingLeft(), offset);
        floatingGroupView.draw(canvas);
        canvas.restoreToCount(saved);
    }
}
