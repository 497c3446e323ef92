/*
 * Base MVP fragment that passes every options menu through Utils.localize and reports entering and
 * leaving to Statistics on start and stop. onCreateOptionsMenu is final, so subclasses build menus
 * in onCreateLocalizedOptionsMenu, whose items are localized after it returns.
 */
package drug.vokrug.activity.material.main.search;

import android.view.Menu;
import android.view.MenuInflater;

import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.Utils;

import mvp.Presenter;
import mvp.support_v4.BaseMVPFragment;

public abstract class DgvgBaseMVPFragment<PRESENTER extends Presenter, VIEW> extends BaseMVPFragment<PRESENTER, VIEW> {

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        onCreateLocalizedOptionsMenu(menu, inflater);
        Utils.localize(menu);
    }

    public void onCreateLocalizedOptionsMenu(Menu menu, MenuInflater inflater) {

    }

    @Override
    public void onStart() {
        super.onStart();
        Statistics.trackEnter(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Statistics.trackExit(this);
    }
}
