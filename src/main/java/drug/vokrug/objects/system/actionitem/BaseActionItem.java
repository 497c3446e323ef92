/*
 * Base for menu actions: a click builds a statistics name from statName and param.from, logs and
 * reports it, then hands off to the subclass's performAction. The view passed on is the view
 * holder's icon when a holder was supplied, otherwise the clicked view; perform() runs the same
 * path from code.
 */
package drug.vokrug.objects.system.actionitem;

import android.view.View;

import drug.vokrug.L10n;
import drug.vokrug.objects.system.ActionItem;
import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.stats.Statistics;
import drug.vokrug.widget.BaseViewHolder;

import timber.log.Timber;

public abstract class BaseActionItem extends ActionItem {
    public final ActionItemParam param;
    public final String statName;
    public final BaseViewHolder viewHolder;

    public BaseActionItem(String infoMessage, int image, String statName, ActionItemParam param) {
        this(infoMessage, image, statName, param, null);
    }

    public BaseActionItem(String infoMessage, int image, String statName, ActionItemParam param, BaseViewHolder vh) {
        // The message string is localized here before it reaches ActionItem together with the
        // image.
        super(L10n.localize(infoMessage), image);
        this.statName = statName;
        this.param = param;
        this.viewHolder = vh;
    }

    @Override
    public final void onClick(View view) {
        // No separator is inserted, so statName "profile." followed by a from value "x" gives
        // "profile.x".
        String sName = statName + param.from;
        Timber.d(sName);
        Statistics.userAction(sName);
        performAction(viewHolder != null ? viewHolder.icon : view);
    }

    public void perform() {
        // With a null view and no view holder, performAction receives null, so subclasses must not
        // depend on the view.
        onClick(null);
    }

    protected abstract void performAction(View view);
}
