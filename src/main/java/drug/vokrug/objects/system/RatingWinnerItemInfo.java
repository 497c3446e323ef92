/*
 * Rating row for a winner: the rank is fixed at 0 and the rank text is removed from the avatar
 * view, which leaves only the image.
 */
package drug.vokrug.objects.system;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class RatingWinnerItemInfo extends RatingItemInfo {

    public RatingWinnerItemInfo(Long uid, int meetingsCount) {
       super(uid, meetingsCount, 0);
    }
    
    @Override
    public View getAvatarView(final Context context){
        ViewGroup v = (ViewGroup)super.getAvatarView(context);
        v.removeView(v.findViewById(RANK_TEXT_ID));
        return v;
    }
}
