/*
 * Immutable bundle of user id, stat source and FragmentActivity that ActionItem hands to the menu
 * items built by subclasses.
 */
package drug.vokrug.objects.system;

import androidx.fragment.app.FragmentActivity;

public class ActionItemParam {
    public final Long uid;
    public final String from;
    public final FragmentActivity context;

    public ActionItemParam(Long uid, String from, FragmentActivity context) {
        this.uid = uid;
        this.from = from;
        this.context = context;
    }
}
