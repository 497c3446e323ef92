/*
 * An informational row with a caller-supplied Button under its text. The first getView call builds
 * the parent's layout, stretches the text to full width and centres it, then adds the button
 * centred below the text. The result is cached in rl, and every later call returns that same
 * layout.
 */
package drug.vokrug.objects.system;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.activity.LIIAdapter;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.MessageBuilder;

public class ButtonInfoItem extends InformationalItemInfo {
    private RelativeLayout rl;
    private final Button button;

    public ButtonInfoItem(String textOfInformation, int tag, IRichTextInteractor.BuildType bt, Button b) {
        // The row has a transparent background, black text and the default typeface.
        super(textOfInformation, tag, android.R.color.transparent, Color.BLACK , Typeface.DEFAULT, bt);
        this.button = b; 
    }

    @Override
    public View getView(LIIAdapter adapter, FragmentActivity activity, int menuScrollPosition) {
        // The cached layout is returned so that addView is not called again with a Button that
        // already has a parent, which Android rejects.
        if(rl != null){
            return rl;
        } else {
            // The cast assumes the parent's view has a RelativeLayout root.
            rl = (RelativeLayout)super.getView(adapter, activity, menuScrollPosition);  
            ((TextView)rl.findViewById(R.id.list_info_item_text)).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            ((TextView)rl.findViewById(R.id.list_info_item_text)).setGravity(Gravity.CENTER_HORIZONTAL);

            RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rllp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // The button is placed below the text view by id, so the text needs its full-width
            // params from the lines above.
            rllp.addRule(RelativeLayout.BELOW, R.id.list_info_item_text);
            button.setLayoutParams(rllp);

            rl.addView(button);
            
            return rl;
        }
    }

}
