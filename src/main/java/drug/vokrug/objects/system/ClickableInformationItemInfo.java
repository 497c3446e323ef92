/*
 * An informational row styled as a category divider that runs a caller-supplied Runnable when
 * tapped. Each getView call builds a fresh view. It sets a minimum height from the screen-size
 * class, shows arrow_down when opened and arrow_left otherwise, and attaches the click listener.
 * setState only changes the flag, so the arrow follows it on the next getView call.
 */
package drug.vokrug.objects.system;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import drug.vokrug.R;
import drug.vokrug.activity.LIIAdapter;
import drug.vokrug.objects.business.PhoneInfo;
import drug.vokrug.system.ClientCore;

public class ClickableInformationItemInfo extends InformationalItemInfo {

    private final Runnable onClick;
    private View view;
    /**
     * Starts true, so a new row shows the down arrow until setState(false) is called.
     */
    private boolean opened = true;

    
    public ClickableInformationItemInfo(String textOfInformation, int tag, Runnable onClick) {
        super(textOfInformation, tag, R.drawable.category_divider_background, R.color.catagory_divider_text , Typeface.DEFAULT_BOLD);
        this.onClick = onClick;
    }

    @Override
    public View getView(LIIAdapter adapter, FragmentActivity activity, int menuScrollPosition) {
        view = super.getView(adapter, activity, menuScrollPosition);
        // Minimum height grows with the screen-size class: 20 for Small, 33, 50, 66, up to 99 for
        // XXBig. Any other class keeps the parent's minimum height.
        switch(PhoneInfo.obtain(activity).getScreenSize()){
        case XXBig:
            view.setMinimumHeight(99);
            break;
        case XBig:
            view.setMinimumHeight(66);
            break;
        case Big:
            view.setMinimumHeight(50);
            break;
        case Medium:
            view.setMinimumHeight(33);
            break;
        case Small:
            view.setMinimumHeight(20);
            break;
        }
        ((ImageView)view.findViewById(R.id.list_info_item_picture)).setImageResource((opened)?R.drawable.arrow_down:R.drawable.arrow_left);
        view.setOnClickListener(
                new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                            // The whole tap is handed to the Runnable; this row does not change
                            // its own arrow state.
                            onClick.run();
                    }
                });
        return view ;
    }

    
    
    public void setState(boolean state){
        this.opened = state;
    }
    
}
