/*
 * Contract for a store of image streams keyed by resource reference: write, read, delete and check
 * presence.
 */
package drug.vokrug.utils.cache;

import drug.vokrug.utils.cache.mem.ResourceRef;

import java.io.InputStream;

public interface IBitmapStorage {
    boolean store(InputStream is, ResourceRef ref, long timestamp);
    InputStream get(ResourceRef ref);
    boolean delete(ResourceRef ref);
    boolean isCached(ResourceRef ref);
}
