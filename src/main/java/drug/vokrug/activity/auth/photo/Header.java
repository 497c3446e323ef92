/*
 * Holder for the header row; its bind ignores the value passed in.
 */
package drug.vokrug.activity.auth.photo;

import android.view.View;

class Header extends ViewHolder {
    Header(View itemView) {
        super(itemView);
    }

    @Override
    void bind(String file) {

    }
}
