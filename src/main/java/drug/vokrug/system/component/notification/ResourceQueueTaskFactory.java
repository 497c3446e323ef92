/*
 * Assigns a load priority to each resource ref by its type key, where a smaller number loads
 * earlier, and wraps refs into queue tasks that carry that priority. The constructor builds a
 * fixed type-to-priority map once from the static avatar, present, photo-message and video-preview
 * types plus the supplied sticker descriptor's types. getPriority looks the type up in that map,
 * and both task factories then adjust the result for preloading and for the ref's own offset
 * before building the task.
 */
package drug.vokrug.system.component.notification;

import drug.vokrug.imageloader.ImageLoaderListener;
import drug.vokrug.system.CachingResourceQueueTask;
import drug.vokrug.system.ResourceQueueTask;
import drug.vokrug.system.chat.PhotoMessage;
import drug.vokrug.system.chat.VideoMessage;
import drug.vokrug.utils.cache.IBitmapStorage;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.image.AvatarDescription;
import drug.vokrug.utils.image.PresentDescription;
import drug.vokrug.utils.sticker.StickersImageDescriptor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Defines order in which resources are loaded
 *
 */
public class ResourceQueueTaskFactory {

    /**
     * Smaller values are served first, and unknown types fall back to Integer.MAX_VALUE. Photo
     * messages and video previews share 1, the smallest value defined here.
     */
    public static final int PRIORITY_BIG_PHOTO = 5;
    public static final int PRIORITY_BIG_GIFT = 10;
    public static final int PRIORITY_STICKER_COVER = 7;
    public static final int PRIORITY_STICKER_MESSAGE = 11;
    public static final int PRIORITY_SMALL_GIFT = 15;
    public static final int PRIORITY_STICKER_CHOICE = 19;
    public static final int PRIORITY_SMALL_PHOTO = 21;
    public static final int PRIORITY_PHOTO_MESSAGE = 1;
    public static final int PRIORITY_STICKER_LIST = 2;
    public static final int PRIORITY_VIDEO_PREVIEW = 1;

    private final Map<String, Integer> priorityMapping;

    public ResourceQueueTaskFactory(StickersImageDescriptor stickersImageDescriptor) {
        this.priorityMapping = createTaskPriorityMapping(stickersImageDescriptor);
    }

    /**
     * If two types share a key, the later put overwrites the earlier one. The map is wrapped
     * unmodifiable, so it stays fixed after construction.
     */
    private Map<String, Integer> createTaskPriorityMapping(StickersImageDescriptor stickersImageDescriptor) {
        Map<String, Integer> map = new HashMap<>();
        map.put(AvatarDescription.smallPhotoType.resourceName, PRIORITY_SMALL_PHOTO);
        map.put(AvatarDescription.searchPhotoType.resourceName, PRIORITY_BIG_PHOTO);
        map.put(AvatarDescription.bigPhotoType.resourceName, PRIORITY_BIG_PHOTO);
        map.put(PresentDescription.bigPresent.resourceKey, PRIORITY_BIG_GIFT);
        map.put(PresentDescription.smallPresent.resourceKey, PRIORITY_SMALL_GIFT);
        map.put(stickersImageDescriptor.choiceType.resourceKey, PRIORITY_STICKER_CHOICE);
        map.put(stickersImageDescriptor.textType.resourceKey, PRIORITY_STICKER_LIST);
        map.put(stickersImageDescriptor.messageType.resourceKey, PRIORITY_STICKER_MESSAGE);
        map.put(PhotoMessage.photoType, PRIORITY_PHOTO_MESSAGE);
        map.put(VideoMessage.previewType, PRIORITY_VIDEO_PREVIEW);
        return Collections.unmodifiableMap(map);
    }

    /**
     * An exact type match wins. Otherwise any type starting with "cover" gets the sticker cover
     * priority 7, and every other type gets Integer.MAX_VALUE; e.g. an unmapped type "foo" is
     * loaded last.
     */
    public int getPriority(ResourceRef ref) {
        Integer priority = priorityMapping.get(ref.type);

        if (priority != null) {
            return priority;
        } else if (ref.type.startsWith("cover")) {
            return PRIORITY_STICKER_COVER;
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Priority is computed the same way as in createTask, but this task also receives an
     * expiration and a bitmap storage.
     */
    public CachingResourceQueueTask createCachingTask(ResourceRef ref,
                                                      ImageLoaderListener listener,
                                                      boolean isPreload,
                                                      long expiration,
                                                      IBitmapStorage saver) {
        int priority = getPreloadAwarePriority(ref, isPreload);
        return new CachingResourceQueueTask(ref, listener, priority, expiration, saver);
    }

    public ResourceQueueTask createTask(ResourceRef ref,
                                        ImageLoaderListener listener,
                                        boolean isPreload) {
        int priority = getPreloadAwarePriority(ref, isPreload);
        return new ResourceQueueTask(priority, ref, listener);
    }

    /**
     * A preload adds 1 and ref.lowerPriority adds its own offset, so a small photo at 21 becomes
     * 22 when preloaded. The sum is capped at Integer.MAX_VALUE, the lowest priority.
     */
    private int getPreloadAwarePriority(ResourceRef ref, boolean isPreload) {

        /**
         * Preload tasks are raised by 1, so that specific task (e.g. small avatar) can win over generic one (e.g. avatar)
         */
        long priority = (long) ResourceQueueTaskFactory.this.getPriority(ref) + (isPreload ? 1 : 0) + ref.lowerPriority;
        // The sum is done in long because adding 1 or a positive offset to Integer.MAX_VALUE as an
        // int would wrap to a negative value. That would put an unknown type ahead of every mapped
        // one.
        return (int) Math.min(priority, Integer.MAX_VALUE);
    }
}
