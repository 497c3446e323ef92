/*
 * Renders one badge cell. It picks a fallback image: the no-badge icon for id 0, a loader image
 * for other ids. It then shows either a store look with a price or a free label, or an owned look
 * that dims the badge the user currently wears and marks it. setup must run before setBadge, and
 * the child views are found in onFinishInflate, so the view has to come from layout inflation.
 */
package drug.vokrug.activity.profile.badges;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import drug.vokrug.R;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.badges.Badge;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.utils.test.Assert;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class BadgeItemView extends FrameLayout {

    TextView cost;
    ImageView img;
    View currentBadgeMark;
    View free_text;
    CurrentUserInfo user;
    /**
     * Ids of the badges the user owns, read only by isMyBadge to choose between the store look and
     * the owned look.
     */
    Set<Long> myBadges;
    View noBadgeLabel;

    public BadgeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBadge(@Nullable Badge badge, long categoryId) {
        // Both checks stop setBadge from running before setup; without setup the later reads of
        // user and myBadges would hit null.
        Assert.assertNotNull(user, "call setup before this call");
        Assert.assertNotNull(myBadges, "call setup before this call");
        if (badge == null) {
            // INVISIBLE rather than GONE keeps the cell's space, so an empty slot does not shift
            // the other cells in a row.
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
            // Id 0 is the no-badge entry: the no-badge icon becomes the fallback drawable and the
            // label is shown. Any other id gets the loader image as its fallback and hides the
            // label.
            if(badge.id == 0) {
                final Bitmap emptyBadge = BitmapFactory.decodeResource(getResources(), R.drawable.ic_no_badge);
                ImageHelperKt.showServerImage(img, ImageType.BADGE.getMiddleRef(badge.id), ShapeProvider.ORIGINAL, new BitmapDrawable(getResources(), emptyBadge));
                noBadgeLabel.setVisibility(VISIBLE);
            } else {
                final Bitmap stabBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.loader_new);
                ImageHelperKt.showServerImage(img, ImageType.BADGE.getMiddleRef(badge.id), ShapeProvider.ORIGINAL, new BitmapDrawable(getResources(), stabBitmap));
                noBadgeLabel.setVisibility(GONE);
            }


            // The store look needs both a non-zero category and an unowned badge. For example,
            // category 5 with an unowned badge shows its price, while category 0 or an owned badge
            // goes to showMyBadge.
            if (categoryId != 0 && !isMyBadge(badge)) {
                showMagazineBadge(badge);
            } else {
                showMyBadge(categoryId, badge);
            }
        }
    }

    private void showMyBadge(long categoryId, Badge badge) {
        // The current-badge mark and the 0.3 alpha appear only in category 0, so a worn badge
        // listed inside a store category shows at full opacity with no mark.
        if (user.getBadgeId() == badge.id && categoryId == 0) {
            img.setAlpha(0.3f);
            currentBadgeMark.setVisibility(VISIBLE);
        } else {
            img.setAlpha(1f);
            currentBadgeMark.setVisibility(GONE);
        }
        cost.setVisibility(GONE);
        free_text.setVisibility(GONE);
    }

    private void showMagazineBadge(Badge badge) {
        img.setAlpha(1f);
        currentBadgeMark.setVisibility(GONE);
        // A cost of 0 or less shows the free label instead of a number.
        if (badge.cost > 0) {
            cost.setText(cost(badge));
            cost.setVisibility(VISIBLE);
            free_text.setVisibility(GONE);
        } else {
            free_text.setVisibility(VISIBLE);
            cost.setVisibility(GONE);
        }
    }

    @NotNull
    private String cost(Badge badge) {
        return String.valueOf(badge.cost);
    }

    private boolean isMyBadge(Badge badge) {
        return myBadges.contains(badge.id);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        cost = findViewById(R.id.cost);
        img = findViewById(R.id.img);
        free_text = findViewById(R.id.free_badge);
        currentBadgeMark = findViewById(R.id.ic_ok);
        noBadgeLabel = findViewById(R.id.label_no_badge);
    }

    /**
     * Must be called before the first setBadge, because the stored user and set are read on every
     * bind.
     */
    public void setup(CurrentUserInfo user, Set<Long> myBadges) {
        this.user = user;
        this.myBadges = myBadges;
    }
}
