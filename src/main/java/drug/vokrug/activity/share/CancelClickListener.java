/*
 * Click handler that closes the chooser with a canceled result, so the caller receives
 * RESULT_CANCELED and no selection.
 */
package drug.vokrug.activity.share;

import android.app.Activity;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final DestinationChooser chooser;

    CancelClickListener(DestinationChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onClick(View v) {
        chooser.setResult(Activity.RESULT_CANCELED);
        chooser.finish();
    }
}
