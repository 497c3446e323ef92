/*
 * Rating row. Its avatar view is a horizontal layout with a bold rank number to the left of a
 * standard avatar image. Its main text is a localized plural of the meeting count, and the text
 * after the nick is sex and age. Equality also requires the same rank.
 */
package drug.vokrug.objects.system;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;

public class RatingItemInfo extends ListItemInfo {
    
    public RatingItemInfo(Long uid, int meetingsCount, int rank){
        super(uid);
        this.rank = rank;
        this.meetingsCount = meetingsCount;
    }
    
    /**
     * Id of the rank text view; subclasses use it to find and remove that view.
     */
    protected static final int RANK_TEXT_ID = 230485;
    private final int rank;
    private final int meetingsCount;
    

    @Override
    public View getAvatarView(Context context) {
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        TextView rankTV = new TextView(context);
        // A minimum width of one em keeps short rank numbers from collapsing the column.
        rankTV.setMinEms(1);
        rankTV.setId(RANK_TEXT_ID);
        rankTV.setText(MessageBuilder.build(context, MessageBuilder.wrapWithBoldTag(String.valueOf(rank)), MessageBuilder.BuildType.TAGS));
        rankTV.setTextColor(Color.BLACK);
        rankTV.setPadding(1, 0, 1, 0);
        rankTV.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        rankTV.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ll.addView(rankTV);
        ImageView iv = new ImageView(context);
        // The image comes from standartAvatar, not from a per-user photo lookup in this class.
        iv.setImageBitmap(standartAvatar());
        ll.addView(iv);
        return ll;
    }
    
    @Override
    public SpannableString getMainText(final Context context) {
        // localizePlural chooses the plural form from meetingsCount.
        return new SpannableString(L10n.localizePlural("rating_meetings_count", meetingsCount));
    }
    
    @Override
    public String getAfterNickText(Context context) {
        return StringUtils.getSexAgePair(getUser());
    }

    @Override
    public boolean equals(Object o) {
        // Rank must match too, so one user listed at two ranks counts as two items.
        return super.equals(o) &&
               ((RatingItemInfo) o).rank == rank;
    }
    
}
