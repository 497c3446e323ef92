/*
 * Save click handler that first resolves the chooser's selector and then submits its selection; it
 * does nothing while no selector can be found.
 */
package drug.vokrug.activity.share;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final DestinationChooser chooser;

    SaveClickListener(DestinationChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onClick(View v) {
        chooser.loadSelector();
        if(chooser.selector != null)
            chooser.selector.submitSelection();
    }
}
