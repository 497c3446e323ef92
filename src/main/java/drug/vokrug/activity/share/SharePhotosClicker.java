/*
 * Click handler for menu items in the photo-sharing flow. Both click and long click read the user
 * id from the view's holder tag and open that user's profile, passing along the photo URIs given
 * at construction.
 */
package drug.vokrug.activity.share;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.IOrangeMenu;
import drug.vokrug.widget.OrangeMenu$CommonItemClickListener;

import java.util.ArrayList;

public class SharePhotosClicker extends OrangeMenu$CommonItemClickListener {

    private final ArrayList<Uri> photoUris;

    public SharePhotosClicker(IOrangeMenu menu, ArrayList<Uri> photoUris) {
        super(menu);
        this.photoUris = photoUris;
    }

    @Override
    public boolean onItemLongClick(View view) {
        openProfileOfTag(view);
        // Returning true marks the long click as handled.
        return true;
    }

    @Override
    public void onItemClick(View view) {
        openProfileOfTag(view);
    }

    /**
     * Does nothing when the view has no holder tag or the holder has no user id.
     */
    private void openProfileOfTag(View view) {
        BaseViewHolder holder = (BaseViewHolder) view.getTag();
        if(holder != null) {
            Long userId = holder.getUserId();
            if(userId != null) {
                openProfile(view.getContext(), userId);
            }
        }
    }

    private void openProfile(Context context, long userId) {
        // The false argument and the shared photo list go unchanged to ProfileActivity.start.
        ProfileActivity.start(context, userId,false, photoUris);
    }
}
