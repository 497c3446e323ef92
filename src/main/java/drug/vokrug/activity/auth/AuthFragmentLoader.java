/*
 * Shows a frameless dialog that cannot be cancelled and holds a spinning progress indicator,
 * tinted with the app's main and orange colours. onCreate fixes the style, retention and cancel
 * behaviour before any view exists. onCreateView then inflates the layout, builds the drawable and
 * starts it.
 */
package drug.vokrug.activity.auth;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import drug.vokrug.uikit.widget.progressbar.MaterialProgressDrawable;
import drug.vokrug.R;

public class AuthFragmentLoader extends DialogFragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View result = inflater.inflate(R.layout.dialog_auth_loader, container, false);

        final ImageView loader = (ImageView) result.findViewById(R.id.loader);
        // The drawable is built against the ImageView it will animate and is started before being
        // set as that view's image.
        final MaterialProgressDrawable progress = new MaterialProgressDrawable(getActivity(), loader);
        progress.setBackgroundColor(Color.TRANSPARENT);
        Resources res = getResources();
        progress.setColorSchemeColors(res.getColor(R.color.dgvg_main),
                res.getColor(R.color.dgvg_main_orange));
        progress.showArrow(false);
        progress.start();
        loader.setImageDrawable(progress);

        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);

        // The style has to be set in onCreate, before the dialog is created. Retaining the
        // instance keeps this same fragment across configuration changes, and setCancelable(false)
        // stops back presses and outside touches from dismissing it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog_Window);
        setRetainInstance(true);
        setCancelable(false);
    }
}
