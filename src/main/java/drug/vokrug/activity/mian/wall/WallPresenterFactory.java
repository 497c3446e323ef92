/*
 * Creates a WallPresenter with a fresh, empty WallDataProvider and keeps its region id across
 * recreation. In create, a region saved under REGION takes precedence over the one given to the
 * constructor. adPeriod always comes from the constructor.
 */
package drug.vokrug.activity.mian.wall;

import android.os.Bundle;

import drug.vokrug.activity.material.main.search.ListWithAdsItem;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.LiveChatItem;

import java.util.Collections;

import mvp.PresenterFactory;
import mvp.list.IListView;
import mvp.list.ListState;

public class WallPresenterFactory implements PresenterFactory<WallPresenter, IListView<ListWithAdsItem<LiveChatItem>>> {

	private static final String REGION = "region";
	private final String regionId;

	private int adPeriod;

	public WallPresenterFactory(String regionId, int adPeriod) {
		this.regionId = regionId;
		this.adPeriod = adPeriod;
	}

	@Override
	public WallPresenter create(Bundle savedInstanceState) {
		String region;
		// A saved bundle without the key yields a null region.
		if(savedInstanceState != null){
			region = savedInstanceState.getString(REGION);
		} else {
			region = regionId;
		}
		return new WallPresenter(new WallDataProvider(new ListState<ListWithAdsItem<LiveChatItem>>(Collections.<ListWithAdsItem<LiveChatItem>>emptyList(), true, 0), region, Components.getAdsComponent()), region, adPeriod);
	}

	@Override
	public void save(WallPresenter p, Bundle outState) {
		outState.putString(REGION, p.getRegionId());
	}
}
