/*
 * Presents a list of event items, possibly mixed with ads, on top of BaseListPresenter. Whatever
 * the list holds, even when it is empty, it always shows the recycler and never the empty view.
 */
package drug.vokrug.activity.mian.events.mvp;

import drug.vokrug.activity.material.main.search.ListWithAdsItem;
import drug.vokrug.objects.system.Event;

import java.util.List;

import mvp.list.ListConfig;
import mvp.list.BaseListPresenter;

public class EventListPresenter extends BaseListPresenter<ListWithAdsItem<Event>> {

	public EventListPresenter(ListConfig config) {
		super(config);
	}

	@Override
	public boolean showRecycler(List<ListWithAdsItem<Event>> items) {
		return true;
	}

	@Override
	public boolean showEmptyView(List<ListWithAdsItem<Event>> items) {
		return false;
	}

}
