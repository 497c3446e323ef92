/*
 * Adapts rating rows to a sticky-header list. Rows holding a leaderboard score use one layout with
 * a rank view that can be highlighted. Other rows use a plain meetings layout, and both kinds show
 * a pluralized meetings count. Headers group consecutive rows that share a position and show the
 * row's place and localized title.
 */
package drug.vokrug.activity.mian.bluetooth;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.mian.GroupViewHolder;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.sticky.StickyListHeadersAdapter;
import drug.vokrug.widget.BaseAdapter;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.OrangeMenu.Identifiable;

public class RatingAdapter extends BaseAdapter<RatingAdapter.RatingItem> implements StickyListHeadersAdapter {
    /**
     * Resolved once from resources so view holders can read it when highlighting.
     */
    final int highlightColor;

    public RatingAdapter(Context context) {
        super(context);
        highlightColor = context.getResources().getColor(R.color.windowBackground_translucent_dark);
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Yields 0 for leaderboard rows and 1 for the others.
        return getItemAt(position).getItemType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RatingItem item = getItemAt(position);
        int type = getItemViewType(position);

        switch (type) {
            case 0:
                convertView = bindLeaderBoardView(convertView, parent, item);
                break;
            case 1:
                convertView = bindMeetingsView(convertView, parent, item);
                break;
            // Any other type leaves the recycled view unbound before the base getView is called.
            default:

        }
        return super.getView(position, convertView, parent);
    }

    private View bindLeaderBoardView(View convertView, ViewGroup parent, RatingItem item) {
        Assert.assertNotNull(item.top15Score);
        // New views get a holder in their tag and recycled ones reuse it, so the tag for this
        // layout is always a LeaderBoardViewHolder.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.view_rating_list_item_1, parent, false);
            convertView.setTag(new LeaderBoardViewHolder(this, convertView));
        }
        final LeaderBoardViewHolder holder = (LeaderBoardViewHolder) convertView.getTag();
        holder.bind(item);
        holder.updateViews();
        holder.updateState();
        // The rank comes from the leaderboard place, formatted as a plain integer.
        holder.placeView.setText(String.format("%d", item.top15Score.place));

        int meetingsCount = item.top15Score.meetingsCount;
        holder.infoText.setText(L10n.localizePlural("rating_meetings_count", meetingsCount));
        return convertView;
    }

    private View bindMeetingsView(View convertView, ViewGroup parent, RatingItem item) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.view_rating_list_item_2, parent, false);
            convertView.setTag(new BaseViewHolder(convertView));
        }
        BaseViewHolder holder = (BaseViewHolder) convertView.getTag();
        holder.bind(item);
        holder.updateViews();
        holder.updateState();

        int meetingsCount = item.meetingsScore.meetingsCount;
        holder.infoText.setText(L10n.localizePlural("rating_meetings_count", meetingsCount));
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.view_rating_list_item_header, parent, false);
            Assert.assertNotNull(convertView);
            convertView.setTag(new GroupViewHolder(convertView));
        }
        GroupViewHolder holder = (GroupViewHolder) convertView.getTag();
        RatingItem item = getItemAt(position);
        // Shows the place, which for weekly-top rows is the number of such rows and is 1 for the
        // other rows.
        holder.countView.setText(String.format("%d", item.place));
        holder.titleView.setText(item.title);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows with equal position share one header, so all weekly-top rows, each at position 1,
        // sit under a single header.
        return getItemAt(position).position;
    }

    /**
     * Immutable row model; the title key is localized once at construction, so a locale change
     * needs new items.
     */
    public static class RatingItem implements Identifiable {
        public final long position;
        public final int place;
        public final String title;
        final Top15Score top15Score;
        final MeetingsScore meetingsScore;
        private final Long stableId;

        public RatingItem(Long stableId, Top15Score top15Score, MeetingsScore meetingsScore, long position, int place, String titleKey) {
            this.stableId = stableId;
            this.top15Score = top15Score;
            this.meetingsScore = meetingsScore;
            this.position = position;
            this.place = place;
            this.title = L10n.localize(titleKey);
        }

        /**
         * A row with a leaderboard score is type 0 even if it also holds a meetings score.
         */
        public int getItemType() {
            return top15Score != null ? 0 : 1;
        }

        @Override
        public Long getStableId() {
            return stableId;
        }

        @Override
        public Identifiable getParent() {
            return null;
        }

        @Override
        public Long getId() {
            // Prefers the leaderboard score, falls back to the meetings score, and returns null
            // when a row has neither.
            return top15Score != null ? Long.valueOf(top15Score.score) : meetingsScore != null ? Long.valueOf(meetingsScore.score) : null;
        }
    }

    public static class LeaderBoardViewHolder extends drug.vokrug.widget.BaseViewHolder {
        public final TextView placeView;
        final RatingAdapter owner;

        public LeaderBoardViewHolder(RatingAdapter owner, View view) {
            super(view);
            this.owner = owner;
            placeView = (TextView) view.findViewById(R.id.place_view);
            // Registers the rank view for highlighting in the base holder; showNormal and
            // showHighlighted below restyle it.
            addHighlightedView(placeView);
        }

        @Override
        public void showNormal() {
            placeView.setTextColor(0xff000000);
            placeView.setBackgroundColor(0x00000000);
        }

        @Override
        public void showHighlighted() {
            // The highlighted background comes from the color the owning adapter resolved.
            placeView.setTextColor(0xffffffff);
            placeView.setBackgroundColor(owner.highlightColor);
        }
    }
}
