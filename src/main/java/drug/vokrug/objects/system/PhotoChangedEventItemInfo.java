/*
 * Event row for a photo change. Clicking its data area opens BigPhotoActivity for the event's
 * user, and any exception thrown while launching it is ignored.
 */
package drug.vokrug.objects.system;

import android.app.Activity;

import drug.vokrug.activity.BigPhotoActivity;

public class PhotoChangedEventItemInfo extends EventItemInfo {
    
    public PhotoChangedEventItemInfo(Event event) {
        super(event);
    }

    @Override
    public boolean wantDoSpecialActionOnDataViewClick(Activity activity) {
        return true;
    }
    
    @Override
    public void doSpecialActionOnDataViewClick(Activity activity) {
        try{
            BigPhotoActivity.start(activity, getUser().getId());
        }catch(Exception ex){
        }
    }
}
