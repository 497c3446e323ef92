/*
 * Specialises ListPresenter for status events: it only hands the data provider to the base class.
 */
package drug.vokrug.activity.profile.statuslist;

import drug.vokrug.objects.system.Event;

import mvp.list.IListView;
import mvp.list.ListDataProvider;
import mvp.list.ListPresenter;

public class StatusListPresenter extends ListPresenter<IListView<Event>, Event> {

    public StatusListPresenter(ListDataProvider<Event> dataProvider) {
        super(dataProvider);
    }
}
