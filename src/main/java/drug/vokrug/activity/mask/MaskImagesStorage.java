/*
 * Serves mask images and small previews of them, using a disk-backed BitmapStorage plus the
 * app-wide in-memory BitmapCache. A preview is kept under a second ref of type "maskFakePreview"
 * with the same id, in memory and in longStorage, apart from the full image. request returns a
 * memory-cached preview at once; otherwise it queues one CachingResourceQueueTask per ref, tracked
 * in requestingRefs, so repeat requests share that task and only the latest listener hears of the
 * result. When data arrives, the listener looks for a preview in memory, then on disk, then scales
 * one down from the full image. Listeners are held weakly, so results for collected listeners are
 * dropped.
 */
package drug.vokrug.activity.mask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import drug.vokrug.app.DVApplication;
import drug.vokrug.system.CachingResourceQueueTask;
import drug.vokrug.system.CompleteResourceListener;
import drug.vokrug.system.ResourceQueueTask;
import drug.vokrug.system.component.ResourceQueueComponent;
import drug.vokrug.utils.ClientCoreUtils;
import drug.vokrug.IOUtils;
import drug.vokrug.utils.cache.BitmapStorage;
import drug.vokrug.utils.cache.mem.BitmapCache;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.image.ImageUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MaskImagesStorage {

	/*package*/ interface PreviewListener {
		void onImageLoaded(ResourceRef ref, Bitmap bitmap);
	}

	/**
	 * Seven days in milliseconds: 7*24*60*60*1000 = 604,800,000.
	 */
	private final long ttl = 7 * 24 * 60 * 60 * 1000L;
	private final Context context;
	private final BitmapStorage longStorage;
	private final BitmapCache cache;
	private final ResourceQueueComponent resourceQueueComponent;
	private final int previewSize;

	/**
	 * The map is concurrent, but request and dataReceived also lock on it, so the
	 * lookup-then-insert and the remove-then-read steps happen as single steps.
	 */
	private Map<ResourceRef, ResourceQueueTask> requestingRefs = new ConcurrentHashMap<>();

	/*package*/ MaskImagesStorage(Context context,
								  ResourceQueueComponent resourceQueueComponent,
								  BitmapStorage longStorage,
								  int previewSize) {
		this.context = context;
		this.resourceQueueComponent = resourceQueueComponent;
		this.longStorage = longStorage;
		this.previewSize = previewSize;
		// This cache is shared with the rest of the app, so its entries can be evicted outside
		// this class.
		cache = DVApplication.from(context).bitmapCache;
	}

	/*package*/ boolean haveFull(ResourceRef ref) {
		return longStorage.isCached(ref);
	}

	@Nullable
	/*package*/ Bitmap getFull(ResourceRef ref) {
		// Full images are decoded at full size on each call and never go into the memory cache.
		if (!longStorage.isCached(ref)) return null;
		return getBitmap(ref);
	}

    private Bitmap getCachedPreview(ResourceRef ref) {
		ResourceRef fakeRef = createFakeRef(ref);
		return cache.get(fakeRef);
	}

	private void cache(ResourceRef ref, Bitmap bitmap) {
		cache.put(ref, bitmap);
	}

	public void request(ResourceRef ref, PreviewListener previewListener) {
		Bitmap previewBitmap = getCachedPreview(ref);
		if (previewBitmap != null) {
			previewListener.onImageLoaded(ref, previewBitmap);
			return;
		}

		// A pending task does not keep the caller alive; if the listener is collected before data
		// arrives, the preview is not delivered.
		WeakReference<PreviewListener> weakReference = new WeakReference<>(previewListener);
		synchronized (requestingRefs) {
			// Joining an in-flight task replaces its listener, so an earlier caller for the same
			// ref will not be notified.
			ResourceQueueTask existing = requestingRefs.get(ref);
			if (existing != null) {
				((MyCompleteResourceListener) existing.getListener()).weakListener = weakReference;
			} else {
				// dataReceived ignores its stream and reads from longStorage, so it depends on
				// this task having put the resource there.
				ResourceQueueTask task = new CachingResourceQueueTask(
						ref,
						new MyCompleteResourceListener(ref, weakReference),
						100,
						ttl,
						longStorage);
				requestingRefs.put(ref, task);
				resourceQueueComponent.add(task);
			}
		}
	}

	@NonNull
	private ResourceRef createFakeRef(ResourceRef ref) {
		// Keeps the id but changes the type, so a preview never overwrites the full image under
		// the same key.
		return new ResourceRef("maskFakePreview", ref.id);
	}

	@Nullable
	private Bitmap createPreview(ResourceRef ref) {
		InputStream in = longStorage.get(ref);
		// The first read of the stream only measures the image, so the stream is closed and
		// reopened for the actual decode.
		BitmapFactory.Options opt = ImageUtils.calculateSampleSize(in, previewSize, previewSize);
		IOUtils.closeQuietly(in);
		Bitmap bitmap = null;
		try {
			in = longStorage.get(ref);
			bitmap = BitmapFactory.decodeStream(in, null, opt);
		} catch (OutOfMemoryError e) {
			CrashCollector.logException(e);
			ClientCoreUtils.trimCache(context);
			return null;
		} finally {
			IOUtils.closeQuietly(in);
		}
		if (bitmap != null) {
			// The preview is persisted under the fake ref so later loads can skip the scaled
			// decode.
			putNow(createFakeRef(ref), bitmap);
		}

		return bitmap;
	}

	@Nullable
	private Bitmap getBitmap(ResourceRef ref) {
		InputStream in = longStorage.get(ref);
		try {
			return BitmapFactory.decodeStream(in);
		} catch (OutOfMemoryError e) {
			CrashCollector.logException(e);
			ClientCoreUtils.trimCache(context);
			return null;
		} finally {
			IOUtils.closeQuietly(in);
		}
	}

	private void putNow(ResourceRef ref, Bitmap bitmap){
		final ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// PNG is lossless, so Android ignores the quality value 0 here.
		bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
		final byte[] bitmapdata = bos.toByteArray();
		final ByteArrayInputStream bis = new ByteArrayInputStream(bitmapdata);
		longStorage.store(bis, ref, ttl);
		IOUtils.closeQuietly(bis);
		IOUtils.closeQuietly(bos);
	}

	private class MyCompleteResourceListener extends CompleteResourceListener {

		private final ResourceRef ref;
		private WeakReference<PreviewListener> weakListener;

		MyCompleteResourceListener(ResourceRef ref, WeakReference<PreviewListener> weakListener) {
			this.ref = ref;
			this.weakListener = weakListener;
		}

		@Override
		public void dataReceived(InputStream inputStream) {
			PreviewListener previewListener;
			// Same lock as in request: a request that races with completion either changes the
			// listener before it is read here or finds the ref gone and starts a new task.
			synchronized (requestingRefs) {
				requestingRefs.remove(ref);
				previewListener = weakListener.get();
			}
			if (previewListener != null) {
				ResourceRef fakeRef = createFakeRef(ref);
				// Checks memory again, since another path may have cached the preview after
				// request found nothing.
				Bitmap bitmap = cache.get(fakeRef);
				if (bitmap == null) {
					bitmap = getStoredPreview(ref);
				}
				if (bitmap != null) {
					previewListener.onImageLoaded(ref, bitmap);
				}
			}
		}

		@Override
		public void fail() {
			// Only removes the ref, so the waiting listener is never told, and the next request
			// for this ref starts a new task.
			requestingRefs.remove(ref);
		}

		private Bitmap getStoredPreview(ResourceRef ref) {
			ResourceRef fakeRef = createFakeRef(ref);
			// Tries the stored preview first; scaling down from the full image is the costlier
			// fallback, and either result is placed in the memory cache.
			if (longStorage.isCached(fakeRef)) {
				Bitmap bitmap = getBitmap(fakeRef);
				if (bitmap != null) {
					cache(fakeRef, bitmap);
					return bitmap;
				}
			}
			if (longStorage.isCached(ref)) {
				Bitmap preview = createPreview(ref);
				if (preview != null) {
					cache(fakeRef, preview);
					return preview;
				}
			}
			return null;
		}
	}

}
