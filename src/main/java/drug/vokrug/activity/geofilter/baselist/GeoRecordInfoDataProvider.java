/*
 * Loads geo records for the current request parameters by sending a command to the server on the
 * io scheduler and parsing the reply into one chunk. Each loaded list is cached under the name
 * parts in effect when it arrives; the cache serves getData when nothing is loaded and stops
 * hasMore, so a repeated query is answered from memory. setParams swaps the query, and lookups use
 * its name parts.
 */
package drug.vokrug.activity.geofilter.baselist;

import android.util.LongSparseArray;

import com.ralvilin.util.ICollection;

import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.system.Config;
import drug.vokrug.system.command.Command;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import mvp.list.Chunk;
import mvp.list.ListDataProvider;
import mvp.list.ListState;
import mvp.list.NoFilter;

class GeoRecordInfoDataProvider extends ListDataProvider<GeoRecordInfo> {
    /**
     * Maps name parts to the last list loaded for them; a later load for the same text replaces
     * the earlier one.
     */
    private HashMap<String, List<GeoRecordInfo>> dataCache = new HashMap<>();
    private GeoRecordInfoRequestParams params;

    GeoRecordInfoDataProvider(ListState<GeoRecordInfo> bundle, GeoRecordInfoRequestParams params) {
        super(new NoFilter(), bundle);
        subscribeOnDataToCash();
        this.params = params;
    }

    void setParams(GeoRecordInfoRequestParams params) {
        this.params = params;
    }

    GeoRecordInfoRequestParams getParams() {
        return params;
    }

    /*
     * Falls back to the cached results for the current query when nothing has been loaded yet.
     */
    @Override
    public List<GeoRecordInfo> getData() {
        List<GeoRecordInfo> superData = super.getData();
        if (superData.isEmpty()) {
            if (dataCache.containsKey(params.getNameParts())) {
                return Collections.unmodifiableList(dataCache.get(params.getNameParts()));
            }
        }
        return superData;
    }

    @Override
    protected Observable<Chunk<GeoRecordInfo>> query(List<GeoRecordInfo> currentData, int itemsPerPage) {
        return RxUtils.observableFrom(createCommand())
                .map(this::parse)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public boolean hasMore() {
        // A query whose results are cached reports no more pages, so no further request is made
        // for it.
        return super.hasMore() && !isDataCached();
    }

    private Chunk<GeoRecordInfo> parse(Object[] data){
        // Reply layout: element 0 holds the record collections; elements 1 and 2, when present,
        // hold parallel id and name arrays used to name parents.
        ICollection[] dataCollection = (ICollection[]) data[0];
        LongSparseArray<String> geoIdToNameMap = new LongSparseArray<>();
        if (data.length >= 3) {
            Long[] ids = (Long[]) data[1];
            String[] names = (String[]) data[2];
            // Arrays of unequal length are ignored whole, leaving parents unnamed rather than
            // misaligned.
            if(ids != null && names != null && ids.length == names.length) {
                for (int i = 0; i < ids.length; i++) {
                    geoIdToNameMap.put(ids[i], names[i]);
                }
            }
        }
        ArrayList<GeoRecordInfo> result = new ArrayList<>();
        if(dataCollection != null){
            for(ICollection raw: dataCollection){
                GeoRecordInfo info = new GeoRecordInfo();
                info.setRawData(raw, geoIdToNameMap);
                result.add(info);
            }
        }
        return new Chunk<>(true, false, result);
    }

    private Command createCommand(){
        // Parameters go in fixed order: name parts, a Long array of length, type code and optional
        // parent id, then four Boolean flags.
        Command c = new Command(235);
        c.addParam(params.getNameParts());
        List<Long> ids = new ArrayList<>();
        ids.add((long) params.getLength());
        ids.add((long) params.getType().getTypeCode());
        // A parent id of 0 is left out, so the array has two or three entries.
        if(params.getParentGeoId() != 0){
            ids.add((long) params.getParentGeoId());
        }
        c.addParam(ids.toArray(new Long[ids.size()]));
        List<Boolean> flags = new ArrayList<>();
        flags.add(params.isStrictLocation());
        flags.add(params.isLoadParentsNames());
        flags.add(params.isLoadSubLocationInfo());
        flags.add(params.isLoadNoticeOnlyLocation());
        c.addParam(flags.toArray(new Boolean[flags.size()]));
        return c;
    }

    boolean isEmptySearchParams(){
        // Example: with a configured minimum of 3, "Mo" counts as empty and "Mos" does not.
        return params.getNameParts().length() < Config.GEO_RECORD_SEARCH_MIN_LEN.getInt();
    }

    private boolean isDataCached(){
        return dataCache.containsKey(params.getNameParts());
    }

    private void subscribeOnDataToCash(){
        dataObservable.subscribe(
                chunk -> {
                    List<GeoRecordInfo> oldList = dataCache.put(params.getNameParts(), chunk.chunk.ts);
                },
                RxUtils.LOG_THROWABLE
        );
    }
}
