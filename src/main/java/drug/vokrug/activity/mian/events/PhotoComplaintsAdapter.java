/*
 * Lays out photo complaints as grid cells, each showing the user's avatar and nick with buttons to
 * block the photo and mark the user. The count is padded so the last row is full, and item
 * positions are shifted to match, so the row width set by the fragment drives both counting and
 * lookup. Each button carries its cell's ViewHolder as tag, which lets one shared listener per
 * action find the clicked cell's complaint.
 */
package drug.vokrug.activity.mian.events;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.PhotoComplaint;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.system.ComplaintStorage;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.widget.BaseAdapter;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.OrangeMenu;

public class PhotoComplaintsAdapter extends BaseAdapter<PhotoComplaint> {
    public final AvatarStorage avatars;
    int numInARow = 2;

    public PhotoComplaintsAdapter(Context context) {
        super(context, "ComplaintPhoto");
        AvatarStorage avatars = AvatarStorage.getInstance();

        // Fails at construction, not at the first bind, when no avatar storage instance exists.
        if (avatars == null)
            throw new NullPointerException("");

        this.avatars = avatars;
    }

    public void setNumInARow(int numInARow) {
        this.numInARow = numInARow;
    }

    // pads the item count up to a full last row
    @Override
    public int getCount() {
        int count = super.getCount();
        // Example: 5 items in rows of 2 give a remainder of 1, appendCount 1 and a count of 6.
        // With 4 items the remainder is 0 and the count stays 4, and an empty list stays 0.
        int appendCount = numInARow - count % numInARow;

        return count % numInARow == 0 ? count : count + appendCount;
    }

    // leading padding cells repeat the first item
    @Override
    public PhotoComplaint getItem(int position) {
        int count = super.getCount();
        int appendCount = numInARow - count % numInARow;

        if (count % numInARow == 0) {
            return super.getItem(position);
        } else {
            // Example with 5 items and 2 per row: positions 0 and 1 both give item 0, and position
            // 5 gives item 4, so each real item sits one place later.
            return position < appendCount
                    ? super.getItem(0)
                    : super.getItem(position - appendCount);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getViewFactory().inflate(R.layout.view_grid_photo_complaint, parent, false);
            Assert.assertNotNull(convertView);
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder vh = (ViewHolder) convertView.getTag();
        vh.item = getItem(position);
        Long uid = vh.item.getUserId();

        // The user is looked up by the complaint's user id on every bind, since a recycled view
        // may have shown another cell.
        avatars.loadGridImage(vh.avatar, Components.getUserStorageComponent().getUser(uid), false);
        vh.nick.setText(BaseViewHolder.getNick(Components.getUserStorageComponent().getUser(uid), convertView.getContext()));

        vh.btnBlockPhoto.setTag(vh);
        vh.btnBlockPhoto.setOnClickListener(blockPhotoAction);

        // Once the complaint is considered, blocking is disabled; the mark button below likewise
        // turns off once the user is marked.
        vh.btnBlockPhoto.setEnabled(!vh.item.isConsidered());

        vh.btnMarkUser.setTag(vh);
        vh.btnMarkUser.setOnClickListener(markUserAction);
        vh.btnMarkUser.setEnabled(!ComplaintStorage.getInstance().isMarked(uid));

        return convertView;
    }

    private View.OnClickListener blockPhotoAction = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewHolder vh = (ViewHolder) v.getTag();
            Statistics.trackAction("user.action", "block photo.grid menu");
            UserActions.blockPhoto(vh.item.getUserId(), false, null);
        }
    };

    private View.OnClickListener markUserAction = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewHolder vh = (ViewHolder) v.getTag();
            Statistics.trackAction("user.action", "mark.grid menu");
            UserActions.markUser(vh.item.getUserId());
        }
    };

    /**
     * Exposes the bound complaint through OrangeMenu.Identifiable. item is null until the first
     * getView bind, so its getters depend on that bind.
     */
    public class ViewHolder implements OrangeMenu.Identifiable {
        public final View root;
        public final ImageView avatar;
        public final ImageView btnBlockPhoto;
        public final ImageView btnMarkUser;
        public final TextView nick;
        public PhotoComplaint item;

        public ViewHolder(View view) {
            this.avatar = (ImageView) view.findViewById(R.id.view_grid_image);
            this.btnBlockPhoto = (ImageView) view.findViewById(R.id.action_left);
            this.btnMarkUser = (ImageView) view.findViewById(R.id.action_right);
            this.nick = (TextView) view.findViewById(R.id.nick);
            root = view;
        }

        @Override
        public Long getId() {
            return item.getId();
        }

        @Override
        public OrangeMenu.Identifiable getIdObject() {
            return item;
        }

        @Override
        public Long getUserId() {
            return item.getUserId();
        }
    }
}
