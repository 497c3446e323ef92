/*
 * Caches masks and their category lists in memory and as JSON in private shared preferences. The
 * constructor reads both maps back. request() fetches category ids, then starts a second query for
 * each id; masks are stored one by one, then that category's id list is recorded and both maps are
 * written back. All server subscriptions share one CompositeDisposable, so destroy() cancels
 * whatever is still running.
 */
package drug.vokrug.activity.mask;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import drug.vokrug.RxUtilsKt;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.annotations.UserScope;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Flowable;

@UserScope
public class MaskComponent {
    private static final String CATEGORIES_KEY = "categories";
    private static final String MASKS_KEY = "masks";

    private final MaskSerialization serialization = new MaskSerialization();

    private final SharedPreferences prefs;

    /**
     * Both maps stay null until a stored cache parses or the first server item is stored; the
     * readers below treat null like empty.
     */
    private Map<Long, Mask> masks = null;
    private Map<Long, ArrayList<Long>> categories = null;

    /**
     * Holds the outer category request and every per-category subscription, so one dispose stops
     * them all.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    public MaskComponent(Context context) {
        this.prefs = context.getSharedPreferences("MaskCache", Context.MODE_PRIVATE);

        load();
    }

    @SuppressWarnings("unchecked")
    private void load() {
        try {
            String categoriesJson = prefs.getString(CATEGORIES_KEY, null);
            String masksJson = prefs.getString(MASKS_KEY, null);

            // Both values are parsed before either field is set, so if either parse throws, both
            // fields keep their previous values.
            Map<Long, Mask> masks = (Map<Long, Mask>) serialization.json.fromJson(masksJson, serialization.masksType);
            Map<Long, ArrayList<Long>> categories = (Map<Long, ArrayList<Long>>) serialization.json.fromJson(categoriesJson, serialization.categoriesType);

            this.masks = masks;
            this.categories = categories;
        } catch (Exception e) {
            CrashCollector.logException(e);
        }
    }

    private void save() {
        try {
            // keeps the IOException handler below reachable
            if (false) {
                throw (IOException) null;
            }
            String categoriesJson = serialization.json.toJson(categories);
            String masksJson = serialization.json.toJson(masks);
            // Both keys go in one edit; apply() updates the in-memory preferences at once and
            // writes to disk in the background.
            prefs.edit()
                    .putString(CATEGORIES_KEY, categoriesJson)
                    .putString(MASKS_KEY, masksJson)
                    .apply();
        } catch (IOException e) {
            CrashCollector.logException(e);
        }
    }

    public void destroy() {
        // RxJava disposes anything added to a disposed CompositeDisposable, so subscriptions from
        // a later request() are cancelled at once.
        requests.dispose();
    }

    public List<Long> getAllMasks() {
        if (masks == null || masks.isEmpty()) {
            return Collections.emptyList();
        }
        // Returns a copy of the keys, so callers can change the list without touching the cache.
        return new ArrayList<>(masks.keySet());
    }

    public boolean isEmpty() {
        // A cache holding masks but no categories still counts as empty.
        return masks == null || categories == null || masks.isEmpty() || categories.isEmpty();
    }

    // Loads the category ids, then the masks of every category.
    public void request() {
        requests.add(RxUtils.observableFrom(new Command(191, Components.getCommandQueueComponent())
                .addParam((Object[]) new Long[]{100L, 0L}))
                .map(data -> (Long[]) data[1])
                .flatMap(Flowable::fromArray)
                .map(MaskComponent::loadMaskPair)
                .subscribe(this::handleLoadedPair, RxUtilsKt.LOG_THROWABLE)
        );
    }

    /**
     * Each mask is stored as it arrives; once the stream completes the id list is recorded under
     * the pair's first value, and only then is the whole cache saved.
     */
    private void handleLoadedPair(Pair<Long, Flowable<Mask>> loadedPair) {
        Long maskId = loadedPair.first;
        // With three categories, save() runs three times, once as each stream completes; an error
        // in one stream skips that category and its save, but masks already passed to storeMask
        // stay in memory.
        requests.add(loadedPair.second
                .doOnNext(this::storeMask)
                .map(mask -> mask.id)
                .toList()
                .doOnSuccess(ids -> storeCategory(maskId, ids))
                .subscribe(this::saveMasks, RxUtilsKt.LOG_THROWABLE)
        );
    }

    private void storeCategory(@NonNull Long maskId, @NonNull List<Long> ids) {
        if (categories == null) {
            categories = new LinkedHashMap<>();
        }

        // Removing first moves the key to the end of a LinkedHashMap's order; a plain put on an
        // existing key would keep its old position.
        categories.remove(maskId);
        categories.put(maskId, new ArrayList<>(ids));
    }

    private void saveMasks(@NonNull List<Long> saveMasks) {
        // The id list is ignored; its arrival only marks that a category finished.
        save();
    }

    // Every item of the response is a mask given as an array of seven values.
    private static Pair<Long, Flowable<Mask>> loadMaskPair(Long maskId) {
        return new Pair<>(maskId,
                RxUtils.observableFrom(new Command(192, Components.getCommandQueueComponent())
                        .addParam((Object[]) new Long[]{200L, 0L})
                        .addParam(maskId))
                        .flatMap(data -> Flowable.fromArray((Object[]) data[1]))
                        .map(item -> (Long[]) item)
                        .map(longs -> new Mask(longs[0], longs[1], longs[2], longs[3], longs[4], longs[5], longs[6]))
        );
    }

    private void storeMask(@NonNull Mask mask) {
        if (masks == null) {
            masks = new LinkedHashMap<>();
        }
        // A mask that arrives again moves to the end of the insertion order, as in storeCategory.
        masks.remove(mask.id);
        masks.put(mask.id, mask);
    }
}
