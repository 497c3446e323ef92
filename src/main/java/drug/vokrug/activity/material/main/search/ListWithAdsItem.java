/*
 * Holds one list row that is either a data item or an ad. Each constructor sets the other field to
 * null, and isAd tells the two apart by the ad field alone. equals first requires the same isAd
 * result, then compares ads when data is null and data otherwise; hashCode mixes both fields.
 */
package drug.vokrug.activity.material.main.search;

import androidx.annotation.Nullable;

import drug.vokrug.ad.IAd;

public class ListWithAdsItem<T> {
    public final @Nullable
    T data;
    public final @Nullable
    IAd ad;

    public ListWithAdsItem(T data) {
        this.data = data;
        this.ad = null;
    }

    public ListWithAdsItem(IAd ad) {
        this.data = null;
        this.ad = ad;
    }

    public boolean isAd() {
        return ad != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ListWithAdsItem<?> item = (ListWithAdsItem<?>) o;

        if (isAd() != item.isAd()) return false;
        if (data == null) return ad != null ? ad.equals(item.ad) : item.ad == null;
        return data.equals(item.data);
    }

    @Override
    public int hashCode() {
        int result = data != null ? data.hashCode() : 0;
        result = 31 * result + (ad != null ? ad.hashCode() : 0);
        return result;
    }
}
