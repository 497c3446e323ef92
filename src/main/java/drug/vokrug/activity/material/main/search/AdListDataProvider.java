/*
 * Base ListConfig whose items are ListWithAdsItem wrappers and which weaves ads from an
 * AdsComponent zone into its data. Incoming QueryResult chunks are wrapped item by item through
 * wrapChunkTransformer, without ads. addData then lets the superclass append the chunk and runs
 * addAds over a copy of data, which replaces data. addAds keeps existing ads, fills slots before
 * the first one, then continues every adRealPeriod positions after the last. With a period of 0 or
 * less nothing is inserted.
 */
package drug.vokrug.activity.material.main.search;

import androidx.annotation.NonNull;

import drug.vokrug.ad.IAd;
import drug.vokrug.system.component.ads.AdsComponent;

import java.util.ArrayList;
import java.util.List;

import mvp.list.DataChunk;
import mvp.list.ListConfig;
import mvp.list.IChunkFilter;
import mvp.list.ListState;
import mvp.list.QueryResult;

public abstract class AdListDataProvider<T> extends ListConfig<ListWithAdsItem<T>> {
    private static final int NO_POSITION = -1;
    private static final int NO_AD = 0;
    /**
     * Default for the firstAdIndex field, which is used when the list holds no ad yet.
     */
    public static final int FIRST_AD_POSITION = 3;

    /* внутренний период между рекламой в массиве, расчитываемый на основе получаемого периода */
    private int adRealPeriod = NO_AD;
    /* внутренний индекс первой рекламы в массиве, расчитываемый на основе получаемого индекса */
    private int firstAdIndex = FIRST_AD_POSITION;

    private final AdsComponent adsComponent;
    private final String adZone;

    public AdListDataProvider(@NonNull IChunkFilter config, ListState listState, AdsComponent adsComponent, String adZone) {
        super(config, listState);

        this.adsComponent = adsComponent;
        this.adZone = adZone;
    }

    @NonNull
    public List<ListWithAdsItem<T>> wrapDataList(@NonNull List<T> realDataList) {
        List<ListWithAdsItem<T>> wrappedDataList = new ArrayList<>(realDataList.size());
        for (T data : realDataList) {
            wrappedDataList.add(new ListWithAdsItem<>(data));
        }
        return wrappedDataList;
    }

    /**
     * Returns false and leaves the list unchanged when the zone has no ad, so callers shift their
     * indices only on true.
     */
    private boolean addAd(@NonNull List<ListWithAdsItem<T>> dataWithAdsList, int pos) {
        IAd ad = adsComponent.getAd(adZone);
        if (ad != null) {
            dataWithAdsList.add(pos, new ListWithAdsItem<>(ad));
            return true;
        }

        return false;
    }

    @Override
    public void addData(@NonNull DataChunk chunk) {
        super.addData(chunk);

        // Works on a copy and assigns it back, so the list object held before the call is replaced
        // rather than changed in place.
        List<ListWithAdsItem<T>> list = new ArrayList<>(data);
        addAds(list);
        data = list;
    }

    public void addAds(@NonNull List<ListWithAdsItem<T>> adsList) {
        if (adRealPeriod <= 0) return;

        // These locals shadow the firstAdIndex field, which is read below as this.firstAdIndex.
        int firstAdIndex = NO_POSITION;
        int lastAdIndex = NO_POSITION;
        for (int index = 0; index < adsList.size(); index++) {
            ListWithAdsItem<T> item = adsList.get(index);
            if (item.ad != null) {
                if (firstAdIndex == NO_POSITION) {
                    firstAdIndex = index;
                }
                lastAdIndex = index;
            }
        }

        if (firstAdIndex != NO_POSITION) {
            // пробуем отобразить рекламу в начале массива
            int index = firstAdIndex;
            // Walks back from the first ad, inserting at each index above 0. Every insertion
            // shifts the later ads, hence lastAdIndex++. Example: with period 4 and ads at 9 and
            // 13, ads go to 5 and then 1, and lastAdIndex ends at 15.
            while ((index = index - adRealPeriod) > 0) {
                if (addAd(adsList, index)) {
                    lastAdIndex++;
                }
            }
        } else if (adsList.size() >= this.firstAdIndex) {
            // пробуем отобразить рекламу на позиции firstAdIndex
            if (addAd(adsList, this.firstAdIndex)) {
                lastAdIndex = this.firstAdIndex;
            }
        } else {
            return;
        }

        // A list with no ads that is shorter than this.firstAdIndex has already returned. If the
        // insert at firstAdIndex failed, lastAdIndex is still -1, so the next loop starts at
        // adRealPeriod - 1.
        int adsCount = adsList.size();
        // adsCount grows with each insertion, so the bound follows the list. Example: period 4,
        // ten items, no ads, firstAdIndex 3. Ads go to 3 and 7, lastAdIndex becomes 8, and 12 is
        // not below the new size of 12, so the loop stops.
        while ((lastAdIndex += adRealPeriod) < adsCount) {
            if (addAd(adsList, lastAdIndex)) {
                lastAdIndex++;
                adsCount++;
            }
        }

    }

    @SuppressWarnings("SameParameterValue")
    public void setAdPeriod(int adPeriod) {
        // A value of 0 or less makes addAds return at once.
        this.adRealPeriod = adPeriod;
    }

    /**
     * индекс первой рекламы в массиве.
     * <p>
     * например: чтобы отображать первую рекламу после загрузки ответа, передаем - 2(первая реклама буде отображена на индексе 2)
     */
    @SuppressWarnings("SameParameterValue")
    public void setFirstAdIndex(int firstAdIndex) {
        this.firstAdIndex = firstAdIndex;
    }

    @NonNull
    public io.reactivex.FlowableTransformer wrapChunkTransformer() {
        // Maps each QueryResult to one with wrapped items and the same hasNextPage flag.
        return this::flowableTransformer;
    }

    private org.reactivestreams.Publisher flowableTransformer(@NonNull io.reactivex.Flowable flowable) {
        return flowable.map(chunk -> wrapChunk((QueryResult) chunk));
    }

    // wraps every item of the chunk without inserting ads
    private QueryResult wrapChunk(@NonNull QueryResult chunk) {
        List<ListWithAdsItem<T>> list = wrapDataList(chunk.items);
        return new QueryResult(chunk.hasNextPage, list);
    }
}
