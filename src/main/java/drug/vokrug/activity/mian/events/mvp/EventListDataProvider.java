/*
 * Supplies pages of events to a list that interleaves ads. query finds the oldest server time
 * among the events already held, sends an event-list command for the next chunk below it, parses
 * the raw reply into events on the IO scheduler and wraps it as a chunk. addData then merges each
 * incoming item into the held list in order and lets the base class place ads again. Ad placement
 * comes from the ads config when one exists, and shown-for-user flags are set on parse and can be
 * set again per event or for all.
 */
package drug.vokrug.activity.mian.events.mvp;

import com.ralvilin.util.ICollection;

import drug.vokrug.IOScheduler;
import drug.vokrug.activity.material.main.search.AdListDataProvider;
import drug.vokrug.activity.material.main.search.ListWithAdsItem;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.activity.mian.events.EventsListDataUtils;
import drug.vokrug.activity.mian.events.eventdetails.domain.IEventsConfigUseCases;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.EventFactory;
import drug.vokrug.objects.system.events.UnsupportedEvent;
import drug.vokrug.system.command.EventListCommand;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.system.component.ads.config.AdsConfig;

import java.util.ArrayList;
import java.util.List;

import mvp.list.DataChunk;
import mvp.list.DuplicateFilter;
import mvp.list.ListState;
import mvp.list.QueryResult;

import io.reactivex.Flowable;

public class EventListDataProvider extends AdListDataProvider<Event> {
	public EventListDataProvider(ListState initialState, AdsComponent adsModule) {
		super(new DuplicateFilter(), initialState, adsModule, "events");
		AdsConfig adsConfig = adsModule.getAdsConfig();
		// With no ads config, the base class keeps its own first ad index and ad period.
		if (adsConfig != null) {
			setFirstAdIndex(adsConfig.getEventsFirstIndex());
			setAdPeriod(adsConfig.getEventsFrequency());
		}
	}

	/**
	 * The reply holds flags at index 0 and raw items at index 1, and the second flag is passed
	 * into QueryResult unchanged. With no user storage, an empty chunk is returned with the same
	 * flag rather than failing. Null and unsupported events are dropped, and every kept event
	 * starts marked as shown.
	 */
	private QueryResult parse(Object[] result) {
		Boolean[] flags = (Boolean[]) result[0];
		ICollection[] data = (ICollection[]) result[1];
		ArrayList<Event> list = new ArrayList<>();
		UsersRepository userStorage = Components.getUserStorageComponent();
		if (userStorage == null) {
			return new QueryResult(flags[1], list);
		}
		for (int i = 0; i < data.length; i++) {
			Event e = EventFactory.getEvent(data[i], userStorage);
			if (e == null || e instanceof UnsupportedEvent) {
				continue;
			}
			e.setShownForUser(true);
			list.add(e);
		}
		return new QueryResult(flags[1], list);
	}

	@Override
	public void addData(DataChunk chunk) {
		// Merging and ad insertion run on a copy, and the field is replaced in one assignment at
		// the end.
		List<ListWithAdsItem<Event>> data = new ArrayList<>(this.data);
		List<ListWithAdsItem<Event>> list = (List<ListWithAdsItem<Event>>) chunk.result.items;
		for (ListWithAdsItem<Event> item : list) {
			EventsListDataUtils.insertItemWithOrder(item, data);
		}
		addAds(data);
		this.data = data;
	}

	@Override
	public int getMinChunkSize() {
		IEventsConfigUseCases configUseCases = Components.getUserComponent().getEventsConfigUseCases();
		// The configured chunk size is a long narrowed to int. The base size applies when no
		// events config is available.
		return configUseCases == null
				? super.getMinChunkSize()
				: (int) configUseCases.getEventsListChunkSize();
	}

	public void markAllAsSwown() {
		for (ListWithAdsItem<Event> i : data) {
			if (!i.isAd()) {
				Event event = i.data;
				event.setShownForUser(true);
			}
		}
	}

    /**
     * Every held item with that server id is marked, not only the first. Null items, null data and
     * null ids are skipped before the Long is unboxed for the comparison.
     */
    public void markEventAsShown(long eventServerId) {
        for (ListWithAdsItem<Event> item : data) {
            if (item != null
                    && item.data != null
                    && item.data.getServerId() != null
                    && item.data.getServerId() == eventServerId) {
                item.data.setShownForUser(true);
            }
        }
    }

    @Override
    public Flowable query(List<ListWithAdsItem<Event>> data, int headAdsCount) {
        // MAX_VALUE acts as "no event seen". Ads and events with negative ids are skipped, and the
        // smallest server time wins: times 500 and 300 give 300. If nothing qualifies, null is
        // sent, which asks for the first page.
        Long lastId = Long.MAX_VALUE;
        for (ListWithAdsItem<Event> item : data) {
            if (item.isAd()) {
                continue;
            }
            Event event = item.data;
            if (event != null && event.getId() >= 0 && event.getServerTime() < lastId) {
                lastId = event.getServerTime();
            }
        }
        final int chunkSize = getMinChunkSize();
        final EventListCommand command = new EventListCommand(chunkSize, (lastId == Long.MAX_VALUE) ? null : lastId);
        return RxUtils.observableFrom(command)
                .map(r -> parse(r))
                .compose(wrapChunkTransformer())
                .subscribeOn(IOScheduler.Companion.ioScheduler());
    }

}
