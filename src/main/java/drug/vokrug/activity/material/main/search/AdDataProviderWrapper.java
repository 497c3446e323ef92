/*
 * Presents another ListConfig's items as ListWithAdsItem entries, with ads from an AdsComponent
 * zone inserted at a fixed period. It subscribes to the wrapped provider at construction and again
 * after reset, and it delegates hasMore and query to that provider. Each setter stores its ad
 * parameters, then rebuilds data from the provider's current items through fillWithAd. Ads are
 * inserted only while adRealPeriod * adSizeToDataSize is positive and the zone returns an ad.
 */
package drug.vokrug.activity.material.main.search;

import androidx.annotation.NonNull;

import drug.vokrug.ad.IAd;
import drug.vokrug.activity.material.DataProviderCallback;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.component.ads.AdsComponent;

import java.util.LinkedList;
import java.util.List;

import mvp.list.ListConfig;
import mvp.list.NoFilter;
import mvp.list.ListState;

/**
 * ListConfig wrapper to insert ads(IAd) in data list
 */


public class AdDataProviderWrapper<T> extends ListConfig {
    /**
     * With either factor left at NO_AD, the period product is 0 and fillWithAd adds nothing.
     */
    static final int NO_AD = 0;

    private final ListConfig dataProvider;
    private final String adZone;
    private final AdsComponent adsComponent;

    private int adSizeToDataSize = NO_AD;
    private int adRealPeriod = NO_AD;
    private int firstAppearIndex = NO_AD;

    public AdDataProviderWrapper(@NonNull ListConfig dataProvider, ListState listState, String adZone) {
        super(new NoFilter(), listState);
        this.dataProvider = dataProvider;
        this.adsComponent = Components.getAdsComponent();

        subscribeOnDataProvider();

        this.adZone = adZone;
    }

    public final void fillWithAd(@NonNull List<ListWithAdsItem<T>> data) {
        // This is the distance between ads, scaled by adSizeToDataSize. A product of 0 or less
        // skips insertion entirely.
        final int realPeriodSize = adRealPeriod * adSizeToDataSize;
        int i = firstAppearIndex * adSizeToDataSize;

        if (realPeriodSize > 0) {
            int dataSize = getDataSize();
            // When this wrapper already holds real items, the start index continues the period
            // across them. For example, with period 5 and 7 held items, 7 % 5 = 2, so i = 3. The
            // setters clear data before calling here, so for them the count is 0 and the
            // firstAppearIndex start stays.
            if (dataSize != 0) {
                i = realPeriodSize - dataSize % realPeriodSize;
            }

            // Using <= lets an ad be appended at the very end. Example with period 5, start 2 and
            // 12 items: ads go to 2, 8 and 14, leaving five items between each pair. A null ad
            // skips that slot without the extra i++.
            while (i <= data.size()) {
                if (i >= 0) {
                    IAd offerAd = adsComponent.getAd(adZone);
                    if (offerAd != null) {
                        data.add(i, new ListWithAdsItem<>(offerAd));
                        i++;
                    }
                }
                i += realPeriodSize;
            }
        }
    }

    private int getDataSize() {
        int size = 0;
        int i = 0;
        while (i < getData().size()) {
            // Every element of data is cast to ListWithAdsItem, so data must hold only wrapped
            // items. Ads are left out of the count.
            if (!((ListWithAdsItem) getData().get(i)).isAd()) {
                size++;
            }
            i++;
        }
        return size;
    }

    private void subscribeOnDataProvider() {
        dataProvider.subscribe(false, new DataProviderCallback(this, 1));
    }

    @Override
    public boolean hasMore() {
        return dataProvider.hasMore();
    }

    @Override
    public io.reactivex.Flowable query(List data, int offset) {
        // Ignores data and offset: the wrapped provider does the loading, and this config's own
        // Flowable emits nothing.
        dataProvider.query();
        return io.reactivex.internal.operators.flowable.FlowableEmpty.INSTANCE;
    }

    @Override
    public void reset() {
        super.reset();
        dataProvider.reset();
        // Registers a new DataProviderCallback once both this config and the wrapped provider have
        // been reset.
        subscribeOnDataProvider();
    }

    public void setAdSizeToDataSize(int adSizeToDataSize) {
        this.adSizeToDataSize = adSizeToDataSize;
        // reload data

        data.clear();

        // Each current provider item is wrapped as a non-ad entry, ads are inserted, and the
        // result refills the cleared data.
        LinkedList<ListWithAdsItem<T>> wrappedList = new LinkedList<>();
        for (Object usualData : dataProvider.getData()) {
            wrappedList.add(new ListWithAdsItem<>((T) usualData));
        }

        fillWithAd(wrappedList);
        data.addAll(wrappedList);
    }

    public void setAdPeriod(int firstAppearIndex, int adRealPeriod) {
        this.firstAppearIndex = firstAppearIndex;
        this.adRealPeriod = adRealPeriod;

        data.clear();

        // This is the same rebuild as in setAdSizeToDataSize, now using the new start index and
        // period.
        LinkedList<ListWithAdsItem<T>> wrappedList = new LinkedList<>();
        for (Object usualData : dataProvider.getData()) {
            wrappedList.add(new ListWithAdsItem<>((T) usualData));
        }

        fillWithAd(wrappedList);
        data.addAll(wrappedList);
    }

    @Override
    public int getMinChunkSize() {
        return 0;
    }
}
