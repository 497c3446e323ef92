/*
 * A single-method callback that receives a selected Media item.
 */
package drug.vokrug.activity.auth;

import drug.vokrug.uikit.bottomsheet.Media;

public interface FileListener {
    void onFileSelected(Media media);
}
