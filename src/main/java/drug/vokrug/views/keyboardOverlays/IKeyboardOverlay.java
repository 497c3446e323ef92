/*
 * Contract for a popup shown over the soft keyboard area: it exposes its view, a close callback,
 * three ways to dismiss and permission-result handling.
 */
package drug.vokrug.views.keyboardOverlays;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

public interface IKeyboardOverlay {

    View getView();

    void setOnClosed(Runnable onClosed);

    void dismissWithAnimation(long duration);

    void dismissAfterDelay(long delay);

    void dismiss();

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, FragmentActivity activity);
}
