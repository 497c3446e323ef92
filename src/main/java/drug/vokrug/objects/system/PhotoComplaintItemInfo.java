/*
 * Grid cell for a complaint about a user's photo. It shows the nick and two actions, block photo
 * and mark user, and turns the cell the blocked color once the complaint is considered.
 * markAsConsidered changes only the complaint; the new color and disabled state appear on the next
 * bind.
 */
package drug.vokrug.objects.system;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.R;
import drug.vokrug.activity.LIIAdapter;
import drug.vokrug.system.ComplaintStorage;

import java.util.ArrayList;
import java.util.List;

public class PhotoComplaintItemInfo extends GridItemInfo {

    private final PhotoComplaint complaint;

    public PhotoComplaintItemInfo(PhotoComplaint complaint) {
        super(complaint.getUserId());
        this.complaint = complaint;
    }

    @Override
    protected String getNameText() {
        return getUser().getNick();
    }

    @Override
    protected List<ActionItem> getActions(Activity activity) {
        List<ActionItem> list = new ArrayList<ActionItem>();
        ActionItem blockPhotoAction = ActionItem.getBlockPhoto(super.uid, activity, this, "grid menu");
        blockPhotoAction.setIconId(R.drawable.ic_block_photo);
        // Blocking is disabled once the complaint has been considered.
        blockPhotoAction.setEnabled(!complaint.isConsidered());
        list.add(blockPhotoAction);
        ActionItem markAction = ActionItem.getMarkUser(super.uid, activity, "grid menu");
        markAction.setIconId(R.drawable.ic_mark);
        // Marking is disabled once ComplaintStorage reports the user as marked; this is checked on
        // every bind.
        markAction.setEnabled(!ComplaintStorage.getInstance().isMarked(super.uid));
        list.add(markAction);
        return list;
    }
    
    @Override
    public View getView(LIIAdapter adapter, FragmentActivity activity, int menuScrollPosition, View convertView, ViewGroup parent) {
        View v = super.getView(adapter, activity, menuScrollPosition, convertView, parent);

        Resources resources = v.getContext().getResources();
        // The color is set after the base binding on every call, so recycled cells always get the
        // right one.
        if (complaint.isConsidered()){
            v.setBackgroundColor(resources.getColor(R.color.blocked_list_element));
        }else{
            v.setBackgroundColor(resources.getColor(R.color.list_element));
        }

        return v;
    }

    public void markAsConsidered(){
        complaint.markAsConsidered();
    }
}
