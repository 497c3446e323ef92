/*
 * Specialises the generic list presenter for a list view of Present items backed by a Present
 * provider.
 */
package drug.vokrug.activity.material.main.presenter;

import drug.vokrug.utils.image.Present;

import mvp.list.IListView;
import mvp.list.ListDataProvider;
import mvp.list.ListPresenter;

public class GiftPresenter extends ListPresenter<IListView<Present>, Present>{
    public GiftPresenter(ListDataProvider<Present> data) {
        super(data);
    }
}
