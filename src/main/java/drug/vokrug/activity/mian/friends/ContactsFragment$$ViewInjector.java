/*
 * Fills the fragment's view fields by looking each id up in the source. It must run before the
 * fragment touches these fields, and each cast fails if the found view has a different class.
 */
package drug.vokrug.activity.mian.friends;

import butterknife.Views.Finder;

import drug.vokrug.R;
import drug.vokrug.l10n.app.views.LocalizedTextView;
import drug.vokrug.views.sticky.StickyListHeadersListView;

public class ContactsFragment$$ViewInjector {
    public static void inject(Finder finder, ContactsFragment target, Object source) {
        target.loadingView = (LoadingView) finder.findById(source, R.id.loading);
        target.emptyView = (LocalizedTextView) finder.findById(source, android.R.id.empty);
        target.contentView = finder.findById(source, R.id.contentView);
        target.listView = (StickyListHeadersListView) finder.findById(source, android.R.id.list);
        target.syncButton = finder.findById(source, R.id.sync);
    }
}
