/*
 * Renders live-chat complaints as list rows with the author's nick and avatar, the
 * complained-about message with smiles, and one fast action that blocks that message. Rows already
 * considered get color level 2. The fast button carries the row's ViewHolder as tag, and one
 * shared listener reads the complaint back from it.
 */
package drug.vokrug.activity.mian.events;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.objects.system.ActionItem;
import drug.vokrug.objects.system.LiveComplaint;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.widget.BaseAdapter;
import drug.vokrug.widget.BaseViewHolder;

public class WallComplaintAdapter extends BaseAdapter<LiveComplaint> {

    public class ViewHolder extends BaseViewHolder {
        TextView fast_action;
        public ViewHolder(View convertView) {
            super(convertView);
            this.fast_action = (TextView) convertView.findViewById(R.id.btn_fast_action);
        }
    }

    public WallComplaintAdapter(Context context) {
        super(context, "ComplaintLiveChat");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getViewFactory().inflate(R.layout.list_item_with_fast_menu, parent, false);
            Assert.assertNotNull(convertView);
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder vh = (ViewHolder) convertView.getTag();
        LiveComplaint complaint = getItem(position);

        // Sets the holder's id object, which blockLiveMessageAction later casts back to
        // LiveComplaint.
        vh.setId(complaint);
        vh.setNickAndAvatar();
        vh.setAfterNick();
        vh.mainText.setText(getMainText(complaint));
        if (complaint.isConsidered()) {
            vh.root.setColorLevel(2);
        } else {
            // The reset matters because a recycled row may still carry the tint of a considered
            // complaint.
            vh.root.setDefaultColor();
        }

        vh.fast_action.setTag(vh);
        vh.fast_action.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_om_delete_message, 0, 0);
        vh.fast_action.setText(L10n.localize("action_button_block"));
        vh.fast_action.setOnClickListener(blockLiveMessageAction);

        // The base adapter's getView runs after all binding here, and its result is what the list
        // receives.
        return super.getView(position, convertView, parent);
    }

    private View.OnClickListener blockLiveMessageAction = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewHolder vh = (ViewHolder) v.getTag();
            LiveComplaint lc = (LiveComplaint) vh.getIdObject();
            Long messageId = lc.getMessageId();
            ActionItem.performBlockLiveChatMessage(vh.getUserId(), messageId, lc, "fast menu");
        }
    };

    public CharSequence getMainText(LiveComplaint liveComplaint) {
        CharSequence completeText;

        // The localized prefix comes first, then the message text rendered with smiles;
        // TextUtils.concat keeps the spans of the rendered text.
        completeText = TextUtils.concat(L10n.localize("complaint_live"), MessageBuilder.build(getContext(), liveComplaint.getLiveMessageText(), MessageBuilder.BuildType.SMILES));

        return completeText;
    }

}
