/*
 * Lays out a horizontal row of fixed-size avatar views followed by one overflow view. The
 * constructor reads the maximum count, avatar size and margin, then builds every child once.
 * showUsers hides all avatars and shows the first users in order. When the total exceeds the
 * maximum, the last slot holds a "+N" counter instead.
 */
package drug.vokrug.views.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import drug.vokrug.R;
import drug.vokrug.imageloader.ColoredTextShapeDrawable;

import java.util.ArrayList;
import java.util.Collection;

public class AvatarsRowLayout extends LinearLayout {

    private final int avaMargin;
    private final int maxAvasCount;
    private final int[] avaSize = new int[2];

    private final ArrayList<AvatarView> views;
    private ImageShapedView overflowView;

    public AvatarsRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AvatarsRowLayout);
        maxAvasCount = a.getInteger(0, 0);
        avaSize[0] = a.getDimensionPixelSize(2, 0);
        avaSize[1] = a.getDimensionPixelSize(1, 0);
        avaMargin = a.getDimensionPixelSize(3, 0);
        a.recycle();

        setOrientation(HORIZONTAL);
        views = new ArrayList<>(maxAvasCount);
        createLayout(maxAvasCount);
    }

    private void createLayout(int maxCount) {
        // Each slot is the avatar size plus the margin on both sides, because the margin is
        // applied as content padding inside the child rather than as a layout margin.
        LayoutParams lps = new LayoutParams(avaSize[0] + avaMargin * 2, avaSize[1] + avaMargin * 2);

        for (int i = 0; i < maxCount; ++i) {
            AvatarView view = new AvatarView(getContext(), null);
            view.setBadgeEnabled(false, null);
            view.setContentPadding(avaMargin, avaMargin, avaMargin, avaMargin);
            addView(view, lps);
            views.add(view);
        }

        overflowView = new ImageShapedView(getContext(), null);
        overflowView.setContentPadding(avaMargin, avaMargin, avaMargin, avaMargin);
        addView(overflowView, lps);
    }

    public void showUsers(Collection<Long> users, final int usersCount) {
        // usersCount may exceed the collection size, so the counter can include users the
        // collection does not hold.
        showUsers(new ArrayList<Long>(users).toArray(new Long[users.size()]), usersCount);
    }

    public void showUsers(Collection<Long> users) {
        showUsers(new ArrayList<Long>(users).toArray(new Long[users.size()]));
    }

    public void showUsers(Long[] users) {
        showUsers(users, users.length);
    }

    public void showUsers(Long[] users, final int usersCount) {
        boolean hasMore = usersCount > maxAvasCount;

        if (hasMore) {
            overflowView.setVisibility(View.VISIBLE);
            // For example, with maxAvasCount 4 and usersCount 10, hasMore is true and the counter
            // reads 10 - 4 + 1 = 7. Three avatars are shown and the counter takes the fourth slot,
            // so 3 + 7 = 10.
            overflowView.setContentDrawable(new ColoredTextShapeDrawable("+" + (usersCount - maxAvasCount + 1)));
        } else {
            overflowView.setVisibility(View.GONE);
        }

        for (AvatarView view : views) {
            view.setVisibility(View.GONE);
        }

        // If fewer users are passed than there are free slots, only that many avatars are shown.
        final int shownAvasCount = Math.min(users.length, maxAvasCount - (hasMore ? 1 : 0));

        for (int i = 0; i < shownAvasCount; ++i) {
            final AvatarView view = views.get(i);
            view.showUser(users[i]);
            view.setVisibility(View.VISIBLE);
        }
        invalidate();
    }
}
