/*
 * Grid cell for one visit by another user. It uses the guest_grid_item layout and a holder with
 * extra time and age views, and shows the visit time, the age and a localized nick, with one
 * send-message action. setupViews lets the base class bind first and then overrides the nick
 * padding and width. getViewHolder and setupViewHolder create and fill the subclass holder that
 * setupViews later casts to.
 */
package drug.vokrug.objects.system;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.objects.business.Guest;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.views.GridViewWithUpdates;

import java.util.ArrayList;
import java.util.List;

public class GuestItemInfo extends GridItemInfo {
    
    /**
     * The visit record; its server time tells apart repeated visits by the same user.
     */
    private final Guest guest;

    public GuestItemInfo(Guest guest) {
        super(guest.getUserId());
        this.guest = guest;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) &&
                ((GuestItemInfo) o).guest.getServerTimeOfVisit().equals(guest.getServerTimeOfVisit());
    }

    @Override
    protected String getNameText() {
        return L10n.localize("guest_nick_format", getUser().getNick());
    }

    @Override
    protected List<ActionItem> getActions(Activity activity) {
        List<ActionItem> list = new ArrayList<ActionItem>();
        ActionItem messageToAction = ActionItem.getSendMessageAction(getUid(), activity, "guestsGrid", R.drawable.ic_send_message);
        list.add(messageToAction);
        return list;
    }

    @Override
    protected void setupViews(View convertView, GridItemInfo.ViewHolder viewHolder, Activity activity) {
        super.setupViews(convertView, viewHolder, activity);
        String time = StringUtils.getDate(guest.getServerTimeOfVisit(), true, activity);
        // The cast holds because getViewHolder creates this subclass holder for every view
        // inflated here.
        GuestItemInfo.ViewHolder guestsViewHolder = (GuestItemInfo.ViewHolder) viewHolder;
        guestsViewHolder.timeView.setText(time);
        TextView nickView = guestsViewHolder.name;
        int paddingLeft = nickView.getPaddingLeft();
        // Drops the right padding the base class reserved for action icons and keeps its left
        // padding.
        nickView.setPadding(paddingLeft, 0, 0, 0);
        
        Context context = convertView.getContext();
        int gridItemMaxWidth = GridViewWithUpdates.getGridItemWidthPx(context);
        int guestGridMaxPadding = context.getResources().getDimensionPixelSize(R.dimen.guest_magic_dimen);
        // Caps the nick width at the cell width minus the guest_magic_dimen size in pixels.
        nickView.setMaxWidth(gridItemMaxWidth - guestGridMaxPadding);
        // The age is shown after a comma, e.g. ", 25".
        guestsViewHolder.age.setText(String.format(", %d", getUser().getAge(false)));
    }

    @Override
    protected int getViewLayout() {
        return R.layout.guest_grid_item;
    }

    @Override
    protected GuestItemInfo.ViewHolder getViewHolder() {
        return new GuestItemInfo.ViewHolder();
    }

    @Override
    protected void setupViewHolder(View inflatedView, GridItemInfo.ViewHolder viewHolder) {
        super.setupViewHolder(inflatedView, viewHolder);
        ((GuestItemInfo.ViewHolder)viewHolder).timeView = (TextView) inflatedView.findViewById(R.id.time);
        ((GuestItemInfo.ViewHolder)viewHolder).age = (TextView) inflatedView.findViewById(R.id.age);
    }

    protected class ViewHolder extends GridItemInfo.ViewHolder{
        TextView timeView;
        TextView age;
    }
}
