/*
 * Resource queue task that also carries a time-to-live and an optional bitmap storage. When
 * compared with another caching task, it puts already-cached resources first.
 */
package drug.vokrug.system;

import drug.vokrug.utils.cache.IBitmapStorage;
import drug.vokrug.utils.cache.mem.ResourceRef;

public class CachingResourceQueueTask extends ResourceQueueTask<CompleteResourceListener> {
	private long ttl;
	private IBitmapStorage storageCache;
	
	public CachingResourceQueueTask(ResourceRef rr, CompleteResourceListener listener, int priority, long ttl, IBitmapStorage key) {
		super(priority, rr, listener);
		this.ttl = ttl;
		this.storageCache = key;
	}

	public IBitmapStorage getStorageCache() {
		return storageCache;
	}
	
	public long getTtl() {
		return ttl;
	}
	
	public boolean isCached() {
		return storageCache != null && storageCache.isCached(resourceRef);
	}

	public boolean isNeedCache() {
		return storageCache != null;
	}

	/**
	 * If this task's resource is cached and the other's is not, the result is -1, so this task
	 * sorts first. When both or neither are cached, or the other is a plain task, the base
	 * ordering decides.
	 */
	@Override
	public int compareTo(ResourceQueueTask task) {
		if (!(task instanceof CachingResourceQueueTask)) {
			return super.compareTo(task);
		}
		CachingResourceQueueTask cachingTask = (CachingResourceQueueTask) task;
		if (isCached() && !cachingTask.isCached()) {
            return -1;
        }
		if (!isCached() && cachingTask.isCached()) {
            return 1;
        }
		return super.compareTo(task);
	}
}
