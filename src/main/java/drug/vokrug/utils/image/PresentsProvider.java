/*
 * Keeps the list of present categories, each with its presents, and loads present images by id
 * through one ImageLoader. The list is first read from JSON cached in SharedPreferences when the
 * provider is built. It is replaced when requestPresentsList finishes its server fetch, and
 * written back to disk then and whenever addNewPresent adds a present. Every read or replacement
 * of the list reference happens under categoriesLock. getCategories hands out a copy of the list,
 * while getCategory and getPresents return the live category objects. Small and big images are
 * addressed by a ResourceRef built from the PresentDescription resource key and the present id.
 */
package drug.vokrug.utils.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.events.IEvent;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.system.Config;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.command.chunk.ChunkHelper;
import drug.vokrug.system.component.ImageStorageComponent;
import drug.vokrug.system.component.ResourceQueueComponent;
import drug.vokrug.utils.cache.BitmapStorage;
import drug.vokrug.utils.cache.mem.BitmapCache;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.emptyness.OptionalCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PresentsProvider implements IEvent {
	private final ImageLoader imageLoader;

	public static final String PREF_PRESENTS_CACHE = "presents_cache";

	/**
	 * Ключи ресурсов для получения картинок
	 */
	private final String smallPresentResourceKey;
	private final String bigPresentResourceKey;

	/**
	 * Guards categories2. The reference is swapped whole by saveToMemory, while addNewPresent
	 * appends inside an existing category while holding this lock.
	 */
	private final Object categoriesLock = new Object();
	/**
	 * Stays empty until the disk cache or a server response fills it, so readers get empty results
	 * rather than null before then.
	 */
	private List<PresentCategory> categories2 = Collections.emptyList();
	/**
	 * Preferences file PRESENTS_CACHE, which holds the JSON of the whole category list under the
	 * key PREF_PRESENTS_CACHE.
	 */
	private final SharedPreferences cached;
	public static final String PRESENTS_CACHE = "PresentsProvider2";

	public PresentsProvider(Context context, BitmapCache bitmapCache, ResourceQueueComponent resourceQueueComponent) {
		final long cacheValidityInterval = Config.PRESENT_CACHE_TTL.getLong();
		BitmapStorage diskCache = ImageStorageComponent.get().getBitmapStorage();
		// Image entries use the TTL from Config.PRESENT_CACHE_TTL, with disk storage taken from
		// ImageStorageComponent.
		imageLoader = new ImageLoader(context, bitmapCache, diskCache, cacheValidityInterval, resourceQueueComponent);
		bigPresentResourceKey = PresentDescription.bigPresent.resourceKey;
		smallPresentResourceKey = PresentDescription.smallPresent.resourceKey;

		cached = context.getSharedPreferences(PRESENTS_CACHE, Context.MODE_PRIVATE);
		// With no cached JSON the list stays empty until requestPresentsList completes. Malformed
		// JSON is only logged, so construction still succeeds with an empty list. The
		// serialization field is declared further down, but field initializers run before the
		// constructor body, so it is already set here.
		String presentsCache = cached.getString(PREF_PRESENTS_CACHE, null);
		if (presentsCache != null) {
			try {
				List<PresentCategory> categories = serialization.deserialize(presentsCache);
				saveToMemory(categories);
			} catch (JsonSyntaxException e) {
				CrashCollector.logException(e);
			}
		}
	}

	@NotNull
	public static PresentsProvider getInstance() {
		// Resolves the shared instance from the dagger image cache component on each call.
		return Components.getImageCacheComponent().getPresentsProvider();
	}

	public void loadSmallPresent(@NotNull Long presentId, ImageView imageView) {
		imageLoader.load(new ResourceRef(smallPresentResourceKey, presentId), imageView, R.drawable.loader_new);
	}

	public void loadBigPresent(Long presentId, ImageView imageView) {
		ResourceRef bigPresentRef = new ResourceRef(bigPresentResourceKey, presentId);
		boolean isSmallVisible = imageLoader.load(bigPresentRef, imageView, R.drawable.loader_new);
		if (!isSmallVisible) {
			// начинаем грузить большую картинку -- грузим маленькую и заранее отмасштабируем
			ResourceRef smallPresentRef = new ResourceRef(smallPresentResourceKey, presentId);
			// getFromCache only looks the image up and starts no download, so the placeholder
			// appears only if the small image was loaded earlier.
			Bitmap smallBitmap = imageLoader.getFromCache(smallPresentRef);
			if (smallBitmap != null) {
				// подгрузим маленькую из кэша (увеличим ее в два раза) и поставим на экран
				imageView.setImageBitmap(BitmapUtils.scaleBitmap(smallBitmap, 2d));
			}
		}
	}

	public void loadSmallPresent(Long presentId, OptionalCallback callback) {
		imageLoader.load(new ResourceRef(smallPresentResourceKey, presentId), callback);
	}

	/**
	 * Starts fetching the big image without any view. addNewPresent passes a null callback here.
	 */
	public void preloadBigPresent(Long presentId, OptionalCallback callback) {
		ResourceRef ref = new ResourceRef(bigPresentResourceKey, presentId);
		imageLoader.load(ref, callback);
	}

	/**
	 * True only when the big image is already in the loader's cache. This check never starts a
	 * load.
	 */
	public boolean isBigPresentAvailable(Long presentId) {
		ResourceRef ref = new ResourceRef(bigPresentResourceKey, presentId);
		return imageLoader.getFromCache(ref) != null;
	}

	/**
	 * Получаем список. Возможен пустым, если запрос пока не загрузился
	 */
	public List<PresentCategory> getCategories() {
		synchronized(categoriesLock) {
			// The copy lets callers iterate without the lock and without seeing a later
			// replacement, but the category objects inside are shared.
			return new ArrayList<>(categories2);
		}
	}

	/**
	 * Возвращаем подарки из категории. Возможен пустым, если запрос пока не загрузился или категория не найдена
	 * @param categoryId - уникальный идентификатор категории
	 */
	public List<Present> getPresents(Long categoryId) {
		PresentCategory category = getCategory(categoryId);
		// Returns the category's own list, not a copy, so later additions through addNewPresent
		// show up in it.
		return category == null ? Collections.<Present>emptyList() : category.presents;
	}

	/**
	 * Проверяем, является ли подарок видимым
	 * @param presentId - уникальный идентификатор подарка
	 */
	public boolean isVisiblePresent(long presentId) {
		// Linear scan over every present of every category. It returns true on the first match, so
		// the same id in several categories still counts as visible.
		synchronized(categoriesLock) {
			for (PresentCategory category : categories2) {
				for (Present present : category.presents) {
					if (present.id == presentId) {
						return true;
					}
				}
			}
		}
		return false;
	}


	/**
	 * Запрос на сервер списка подарков (общего, со всеми категориями)
	 */
	public void requestPresentsList() {
		PresentsChunkHelper helper = new PresentsChunkHelper();
		helper.get(new ChunkHelper.Callback<PresentCategory>() {
			// Memory is updated first so readers see the new list at once. The disk copy is
			// written afterwards for the next start.
			@Override public void loaded(List<PresentCategory> categories) {
				saveToMemory(categories);
				saveToDisk(categories);
			}
		});
	}

	/**
	 * Gson wrapper shared by the constructor's read and by saveToDisk.
	 */
	private final MySerialization serialization = new MySerialization();
	private void saveToDisk(List<PresentCategory> categories) {
		String serialize = serialization.serialize(categories);
		// apply() commits asynchronously, so this returns before the file is written.
		cached.edit().putString(PREF_PRESENTS_CACHE, serialize).apply();
	}

	private void saveToMemory(List<PresentCategory> categories) {
		synchronized (categoriesLock) {
			categories2 = categories;
		}
	}

	@Nullable
	public PresentCategory getCategory(long categoryId) {
		synchronized(categoriesLock) {
			for (PresentCategory category : categories2) {
				if (category.id == categoryId) {
					return category;
				}
			}
		}
		return null;
	}

	/**
	 * Добавляет новый подарок в категорию, если его там ещё нет, и начинает подгружать его картинку
	 * @param presentId - уникальный id нового подарка
	 * @param categoryId - категория, в которой появился подарок
	 */
	public void addNewPresent(long presentId, long categoryId) {
		PresentCategory category = getCategory(categoryId);
		// An unknown category ends the call: nothing is added or preloaded and no event is posted.
		if (category == null) return;

		synchronized(categoriesLock) {
			// A present already in this category ends the call the same way, so repeated calls
			// with the same id are harmless.
			if (category.getPresent(presentId) != null) return;

			Present present = new Present(presentId);
			// Checked and added under the lock, so readers that iterate the presents under it
			// never see the change mid-loop.
			category.addNewPresent(present);

			// Saves the full list while still holding the lock, so the JSON includes the present
			// just added.
			saveToDisk(categories2);
		}
		// Начинаем потихоньку грузить картинку
		preloadBigPresent(presentId, null);

		// Posts the provider itself as the event, since it implements IEvent, so subscribers can
		// re-read categories.
		EventBus.instance.post(this);
	}

	/**
	 * Returns the first category containing the present, or null if none does.
	 */
	public PresentCategory getCategoryOfPresent(long presentId) {
		synchronized(categoriesLock) {
			for (PresentCategory category : categories2) {
				if (category.getPresent(presentId) != null) {
					return category;
				}
			}
		}
		return null;
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}


	/**
	 * The TypeToken gives Gson the generic List<PresentCategory> type, so deserialize builds
	 * PresentCategory objects rather than generic maps.
	 */
	static class MySerialization {
		final Gson gson = new Gson();
		final Type type = new TypeToken<List<PresentCategory>>() {}.getType();

		public List<PresentCategory> deserialize(String json) throws JsonSyntaxException {
			return gson.fromJson(json, type);
		}

		public String serialize(List<PresentCategory> categories) {
			return gson.toJson(categories);
		}
	}

	/**
	 * Plugs presents into ChunkHelper. It builds categories from the server's id array, then fills
	 * each one with Present objects from later responses. Each request carries an offset, a limit
	 * and the category id.
	 */
	private static class PresentsChunkHelper extends ChunkHelper<PresentCategory, Present> {

		public PresentsChunkHelper() {
			// The chunk limit comes from Config.CHUNK_LIMIT_PRESENTS.
			super(40, 41,
					Config.CHUNK_LIMIT_PRESENTS.getInt(), "Presents");
		}

		@Override protected void createMediaCommandParameters(int offset, int limit, long categoryId, Command cmd) {
			// Offset and limit travel together as one long[] parameter, followed by the category
			// id. For example, offset 20 and limit 20 for category 3 give the params [20, 20] and
			// then 3.
			cmd.addParam(new long[]{offset, limit});
			cmd.addParam(Long.valueOf(categoryId));
		}

		@Override protected List<PresentCategory> createCategoryList(Object resParam) {
			// The result is read as a Long[] of category ids. Each name is localized from
			// "present.category." plus the id, so id 5 uses "present.category.5". Every category
			// starts with an empty mutable list that createCategory appends to.
			Long[] presentCategoryIds = (Long[]) resParam;
			ArrayList<PresentCategory> res = new ArrayList<>();
			for (Long id : presentCategoryIds) {
				String name = L10n.localize("present.category." + id);
				res.add(new PresentCategory(id, name, new ArrayList<>()));
			}
			return res;
		}

		@Override protected PresentCategory createCategory(PresentCategory category, List<Present> medias) {
			// Appends the chunk into the same category object and returns it, so successive chunks
			// accumulate.
			category.presents.addAll(medias);
			return category;
		}

		@Override protected List<Present> createMedias(PresentCategory category, Object resParam) {
			ArrayList<Present> medias = new ArrayList<>();
			// The result is read as a Long[] of present ids, and each becomes a Present holding
			// only its id.
			for (Long id : (Long[])resParam) {
				medias.add(new Present(id));
			}
			return medias;
		}
	}

}
