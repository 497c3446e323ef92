/*
 * Keeps the in-memory catalogue of sticker packs and loads their images. At construction it
 * restores the last catalogue from SharedPreferences as Gson JSON. A server request through
 * StickerChunkHelper replaces the catalogue in memory and writes it back to preferences. Reads and
 * swaps of the three catalogue fields happen under stickersLock. Image loads go through one
 * ImageLoader, using ResourceRef keys built from the StickersImageDescriptor sizes.
 */
package drug.vokrug.utils.sticker;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvilin.util.ICollection;

import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.app.DVApplication;
import drug.vokrug.imageloader.CallbackRefType;
import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.system.Config;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.command.chunk.ChunkHelper;
import drug.vokrug.system.component.ImageStorageComponent;
import drug.vokrug.system.component.ResourceQueueComponent;
import drug.vokrug.system.db.StickersDB;
import drug.vokrug.utils.cache.mem.BitmapCache;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.BitmapUtils;
import drug.vokrug.utils.smile.IRated;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StickersProvider {

    public static final String STICKERS_CACHE = "StickersCache3";
    public static final String PREF_STICKERS_CACHE = "pref_stickers_cache";

	private final ImageLoader imageLoader;
	private final StickersImageDescriptor imagesDescriptor;
	private final SharedPreferences cache;
	private final MySerialization serialization = new MySerialization();
    /**
     * Loaded once, when the provider is created; saveToMemory copies each stored rating onto the
     * matching Sticker.
     */
    private final Map<Long, Integer> ratings = StickersDB.getRatings();

    /**
     * Guards stickers2 and both id maps; saveToMemory swaps all three together, so readers always
     * see a list and maps built from the same data.
     */
    final Object stickersLock = new Object();
    List<StickerCategory> stickers2 = new ArrayList<>();
    Map<Long, Sticker> stickerIdToSticker2 = Collections.emptyMap();
    Map<Long, StickerCategory> categoryIdToCategory2 = Collections.emptyMap();

	/**
	 * Restores the catalogue before any caller can read it, so pack lookups work before the first
	 * server response; a failed deserialize is logged and the catalogue stays empty.
	 */
	public StickersProvider(Context context, BitmapCache memCache, ResourceQueueComponent resourceQueue) {
		imageLoader = new ImageLoader(context, memCache, ImageStorageComponent.get().getBitmapStorage(),
				Config.STICKER_CACHE_TTL.getLong(), resourceQueue);

		DVApplication app = DVApplication.from(context);
		imagesDescriptor = app.stickersDescriptor;

        cache = context.getSharedPreferences(STICKERS_CACHE, Context.MODE_PRIVATE);
        String cached = cache.getString(PREF_STICKERS_CACHE, null);
        if (cached != null) {
            try {
                saveToMemory(serialization.deserialize(cached));
            } catch (IOException e) {
                CrashCollector.logException(e);
            }
        }
	}

	@NotNull
	public static StickersProvider getInstance() {
		return Components.getImageCacheComponent().getStickersProvider();
	}

	/**
	 * Получаем список паков
     * Сначала промо-паки, затем купленные.
	 * 
	 * @return список паков
	 */
	public List<StickerCategory> getCategories() {
        // Sorts a copy, so callers never reorder the shared list. When promo flags differ and both
        // packs are purchased, the lower id comes first; otherwise promo packs go first. With
        // equal promo flags, purchased packs go before unpurchased ones.
        synchronized (stickersLock) {
            List<StickerCategory> copy = new ArrayList<>(stickers2);
            Collections.sort(copy, (c1, c2) -> {
                if (c1.isPromo() != c2.isPromo()) {
                    if (c1.isPurchased() && c2.isPurchased()) {
                        return c1.id >= c2.id ? 1 : -1;
                    }
                    return c1.isPromo() ? -1 : 1;
                } else {
                    if (c1.isPurchased() != c2.isPurchased()) {
                        return !c1.isPurchased() ? 1 : -1;
                    } else {
                        return 1;
                    }
                }
            });
            return copy;
        }
    }

	/**
	 * Недавние стикеры
	 */
	public List<Sticker> getRecent() {
		List<Sticker> recent;
        // Collects every sticker with a positive rating from all packs; the collected list is
        // private, so it is sorted after the lock is released.
        synchronized (stickersLock) {
            recent = new ArrayList<>();
            for (StickerCategory category : stickers2) {
                List<Sticker> categoryStickers = category.getStickers();
                for (Sticker sticker : categoryStickers) {
                    if (sticker.getRating() > 0) {
                        recent.add(sticker);
                    }
                }
            }
        }

        Collections.sort(recent, IRated.COMPARATOR);
		return recent;
	}

	@Nullable
	public Sticker getSticker(Long id) {
        synchronized (stickersLock) {
            return stickerIdToSticker2.get(id);
        }
    }

	@Nullable
	public StickerCategory getCategory(long id) {
        synchronized (stickersLock) {
            return categoryIdToCategory2.get(id);
        }
    }

	/**
	 * If load returns false, the callback still gets a quick image: first the cached choice-size
	 * bitmap, then the text-size one, each scaled to message size; if neither is cached, no
	 * fallback is delivered.
	 */
	public void loadMessageImage(long stickerId, drug.vokrug.imageloader.Callback callback) {
		ResourceRef requestCode = new ResourceRef(imagesDescriptor.messageType.resourceKey, stickerId);
        // The callback is held under the CallbackRefType named here, so the caller must not let it
        // keep a larger object such as an activity alive.
        boolean notLoadedFromWeb = imageLoader.load(requestCode, callback, CallbackRefType.I_PROMISE_I_AM_NOT_CREATING_A_MEMORY_LEAK_HARD_REFERENCE);
		if (!notLoadedFromWeb) {
			Bitmap alternativeBitmap = getAlternativeResourceFromCache(imagesDescriptor.choiceType, stickerId);
			if (alternativeBitmap != null) {
				callback.onTaskComplete(alternativeBitmap, new ResourceRef(imagesDescriptor.choiceType.resourceKey, stickerId), true);
			} else {
				alternativeBitmap = getAlternativeResourceFromCache(imagesDescriptor.textType, stickerId);
				if (alternativeBitmap != null) {
					callback.onTaskComplete(alternativeBitmap, new ResourceRef(imagesDescriptor.textType.resourceKey, stickerId), true);
				}
			}
		}
	}

	/**
	 * Same fallback order as the callback variant, but the found bitmap is set straight on the
	 * view over the loader placeholder.
	 */
	public void loadMessageImage(long stickerId, ImageView view) {
		ResourceRef code = new ResourceRef(imagesDescriptor.messageType.resourceKey, stickerId);
        boolean notLoadedFromWeb = imageLoader.load(code, view, R.drawable.loader_new);
		if (!notLoadedFromWeb) {
			boolean bitmapFound = tryAlternativeResourceFromCache(imagesDescriptor.choiceType, stickerId, view);
			if (!bitmapFound) {
				tryAlternativeResourceFromCache(imagesDescriptor.textType, stickerId, view);
			}
		}
	}

	/**
	 * Returns whether a cached bitmap of this type was found and shown, so the caller knows
	 * whether to try the next type.
	 */
	boolean tryAlternativeResourceFromCache(StickersImageDescriptor.StickerType choiceType, long stickerId, ImageView view) {
		Bitmap alternativeBitmap = getAlternativeResourceFromCache(choiceType, stickerId);
		if (alternativeBitmap != null) {
			view.setImageBitmap(alternativeBitmap);
			return true;
		}
		return false;
	}

	private Bitmap getAlternativeResourceFromCache(StickersImageDescriptor.StickerType stickerType, long stickerId) {
		ResourceRef code = new ResourceRef(stickerType.resourceKey, stickerId);
		Bitmap bitmap = imageLoader.getFromCache(code);
		if (bitmap == null) {
			return null;
		}
		// Scales by message size over the source size; for example, a message size of 200 and a
		// choice size of 100 gives 2.0, so the bitmap doubles.
		return BitmapUtils.scaleBitmap(bitmap, (float) imagesDescriptor.messageType.size / stickerType.size, true);
	}

	public void loadChoiceImage(long stickerId, ImageView view) {
		loadChoiceImage(stickerId, view, false);
	}

	public  void loadChoiceImage(long stickerId, ImageView view, boolean big) {
		ResourceRef code;
		if (big) {
			// The extra short 1 marks the big variant, so small and big choice images get
			// different cache keys.
			code = new ResourceRef(imagesDescriptor.choiceType.resourceKey, stickerId, (short) 1);
		} else {
			code = new ResourceRef(imagesDescriptor.choiceType.resourceKey, stickerId);
		}
        imageLoader.load(code, view, R.drawable.loader_new);
	}

	public void loadCategoryCover(StickerCategory category, ImageView view) {
		ResourceRef code = createCategoryCoverResourceRef(category);

        // A zero placeholder means no loader drawable is shown while the cover loads.
        imageLoader.load(code, view, 0);
	}

    public ResourceRef createCategoryCoverResourceRef(StickerCategory category) {
        long categoryId = category.getId();
        String costChar = category.getPrice() > 0 ? "B":"C";
        // Purchased packs and non-promo packs use "F"; unpurchased promo packs use "B" when priced
        // and "C" when free. For example, a promo pack priced above 0 and not purchased gives
        // "coverB" followed by strCoverSizeCode.
        String coverCode = String.format("cover%s%s", !category.isPromo() || category.isPurchased() ? "F" : costChar, imagesDescriptor.strCoverSizeCode);
        return new ResourceRef(coverCode, categoryId);
    }

	public int getChoiceImageSize() {
		return imagesDescriptor.choiceType.size;
	}

    public ImageLoader getImageLoader() {
		return imageLoader;
	}

	public StickersImageDescriptor getImagesDescriptor() {
		return imagesDescriptor;
	}

	public boolean isStickerPurchased(Sticker sticker) {
		StickerCategory category = getCategory(sticker.categoryId);
		return category != null && category.isPurchased();
	}


	public StickerCategory findCategory(Sticker sticker) {
		return getCategory(sticker.getCategoryId());
	}

	/**
	 * Запрос списка паков
	 */
	public void requestCategoriesList() {
		// The callback stores the result in memory first and then persists it, so the cache holds
		// whatever was last applied.
		new StickerChunkHelper().get(new ChunkHelper.Callback<StickerCategory>() {
			@Override
			public void loaded(List<StickerCategory> result) {
				saveToMemory(result);
                saveToCache(result);
			}
		});
	}

    private void saveToCache(List<StickerCategory> categories) {
        try {
            String serialized = serialization.serialize(categories);
            // apply() writes in the background; a serialize failure is logged and the previous
            // cached JSON is left as it was.
            cache.edit().putString(PREF_STICKERS_CACHE, serialized).apply();
        } catch (IOException e) {
            CrashCollector.logException(e);
        }
    }

    private void saveToMemory(List<StickerCategory> categories) {
        // The maps are built outside the lock; a duplicate sticker or pack id keeps the last one
        // seen.
        Map<Long, Sticker> stickers = new HashMap<>();
        Map<Long, StickerCategory> categoryMap = new HashMap<>();
        for (StickerCategory category : categories) {
            categoryMap.put(category.getId(), category);
            for (Sticker sticker : category.getStickers()) {
                stickers.put(sticker.getId(), sticker);
                Integer rating = ratings.get(sticker.getId());
                if (rating != null) {
                    sticker.setRating(rating);
                }
            }
        }

        // Assigns the new objects instead of changing the old ones, so maps already handed to
        // earlier readers stay unchanged.
        synchronized (stickersLock) {
            stickerIdToSticker2 = stickers;
            categoryIdToCategory2 = categoryMap;
            stickers2 = categories;
        }
    }

	/**
	 * Добавление нового пака в список паков
	 */
	public void addNewCategory(StickerCategory category, Long[] stickers) {
        synchronized (stickersLock) {
            // A pack whose id is already known is ignored, so repeated notifications do not add
            // duplicates.
            if (getCategory(category.id) == null) {
                fillCategoryWithStickers(category, stickers);
                this.stickers2.add(category);
                // Rebuilds both id maps from the enlarged list and persists it; the lock is
                // reentrant, so the nested lock in saveToMemory is fine.
                saveToMemory(stickers2);
                saveToCache(stickers2);
            }
        }
	}

    @Nullable
	public StickerCategory categoryPurchased(long categoryId, long endTimestamp) {
        synchronized (stickersLock) {
            // The pack object is changed in place, so the list and the id map see the change
            // without a rebuild; only the preference cache is rewritten.
            StickerCategory category = getCategory(categoryId);
            if (category == null) {
                // этот пак должен был был добавлен ранее
                CrashCollector.logException(new IllegalStateException("unknown pack id" + categoryId));
                return null;
            }
            category.setPurchased(true);
            category.setEndTimestamp(endTimestamp);
            saveToCache(stickers2);
            return category;
        }
	}

	@NonNull
    private static ArrayList<Sticker> fillCategoryWithStickers(StickerCategory category, Long[] stickers) {
        ArrayList<Sticker> stickerList = new ArrayList<>();
        for (Long stickerId : stickers) {
            stickerList.add(new Sticker(stickerId, category.getId()));
        }
        return stickerList;
    }

    /**
     * An inner class, because it needs the provider's imageLoader and cover key builder to preload
     * covers as packs arrive.
     */
    class StickerChunkHelper extends ChunkHelper<StickerCategory, Sticker> {

        protected StickerChunkHelper() {
            super(126, 127, Config.CHUNK_LIMIT_STICKERS.getInt(), "Stickers");
        }

        @Override
        public StickerCategory createCategory(StickerCategory category, List<Sticker> stickers) {
            category.addStickers(stickers);
            return category;
        }

        @Override
        public List<Sticker> createMedias(StickerCategory category, Object media) {
            Long[] stickers = (Long[]) media;
            return fillCategoryWithStickers(category, stickers);
        }

        @Override
        public void createMediaCommandParameters(int key, int count, long id, drug.vokrug.server.data.Command command) {
            // Adds the key and count as one long array, then the pack id; this order forms the
            // command parameters.
            command.addParam(new long[]{key, count});
            command.addParam(id);
        }

        @Override
        public List<StickerCategory> createCategoryList(Object list) {
            ICollection[] collections = (ICollection[]) list;
            List<StickerCategory> categories = new ArrayList<StickerCategory>();
            // Each column is turned into a pack, and its cover preload starts at once, before the
            // sticker lists are filled.
            for (ICollection column : collections) {
                StickerCategory category = new StickerCategory(column);
                categories.add(category);

                ResourceRef code = createCategoryCoverResourceRef(category);
                imageLoader.preload(code);
            }
            return categories;
        }
    }

    static class MySerialization {

        final Gson gson;
        /**
         * The TypeToken keeps the generic element type, so Gson rebuilds a List of StickerCategory
         * rather than of generic maps.
         */
        final Type type = new TypeToken<List<StickerCategory>>() {
        }.getType();

        MySerialization() {
            gson = new Gson();
        }

        public String serialize(List<StickerCategory> object) throws IOException {
            return gson.toJson(object);
        }

        public List<StickerCategory> deserialize(String object) throws IOException {
            return gson.fromJson(object, type);
        }
    }
}
