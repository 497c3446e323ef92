/*
 * Rating row for the signed-in user: it uses the current user's id, the given meeting count and
 * rank 0, and its avatar view has no rank number.
 */
package drug.vokrug.objects.system;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.utils.UserInfoStorage;

public class RatingCurrentUserItemInfo extends RatingItemInfo {

    public RatingCurrentUserItemInfo(int meetingsCount) {
       super(UserInfoStorage.getCurrentUser().getId(), meetingsCount, 0);
    }
    
    @Override
    public View getAvatarView(final Context context){
        ViewGroup v = (ViewGroup)super.getAvatarView(context);
        // Removes the rank TextView, found by RANK_TEXT_ID, and leaves only the image.
        v.removeView(v.findViewById(RANK_TEXT_ID));
        return v;
    }
}
