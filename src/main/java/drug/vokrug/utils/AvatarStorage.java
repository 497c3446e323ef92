/*
 * Loads, caches and hands out user avatar bitmaps at three sizes: small for list rows, grid for
 * search tiles and big for profiles. Each getter reads the user's photo id and returns a stock
 * male or female picture when the id is null or 0. Otherwise it checks its memory cache and, on a
 * miss, queues a download through ByteResourceQueue and returns a fallback in the meantime.
 * Downloads end in avaterReceived, which files the bitmap into every slot whose size code matches
 * and then posts a UI update. The constructor must run first, because it sets the size codes,
 * pixel sizes and stock bitmaps that every static method reads.
 */
package drug.vokrug.utils;

import drug.vokrug.stats.Statistics;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.collection.LruCache;
import android.util.Pair;

import drug.vokrug.R;
import drug.vokrug.objects.business.BTDeviceInfo;
import drug.vokrug.objects.business.PhoneInfo;
import drug.vokrug.objects.system.Updates;
import drug.vokrug.system.ByteResourceListener;
import drug.vokrug.system.ByteResourceQueue;
import drug.vokrug.system.ByteResourceQueueTask;
import drug.vokrug.system.ClientCore;
import drug.vokrug.dagger.Components;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.views.GridViewWithUpdates;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class AvatarStorage {
	
	/**
	 * These are entry counts, not bytes: LruCache counts each entry as 1 by default, so
	 * SMALL_AVATARS holds at most 200 bitmaps and GRID_AVATARS at most 30.
	 */
	private static final int SMALL_AVATAR_CACHE_COUNT = 200;
	
	private static final int SEARCH_AVATAR_CACHE_COUNT = 30;

	/**
	 * Size codes are sent as the task type in sendAvatarRequest, form part of the CURRENT_REQUESTS
	 * key, and are compared in avaterReceived to decide which slots a downloaded bitmap fills.
	 */
	private final static int AVATAR_SIZE_40_40 = 1;

	private final static int AVATAR_SIZE_60_60 = 2;

	private final static int AVATAR_SIZE_120_120 = 3;
	
	/**
	 * Pixel sizes for small avatars by screen class; the constructor copies one of them into
	 * smallAvaSizePx, and avaterReceived scales grid photos down to it.
	 */
	public static final int VERY_SMALL_SCREEN_AVA_SIZE = 28;
	
	public static final int SMALL_SCREEN_AVA_SIZE = 40;
	
	public static final int NORMAL_SCREEN_AVA_SIZE = 60;
	
	public static final int BIG_SCREEN_AVA_SIZE = 90;
	
	public static final int XBIG_SCREEN_AVA_SIZE = 120;
	
	public static final int XXBIG_SCREEN_AVA_SIZE = 180;
	
	private final static int AVATAR_SIZE_222_222 = 6;

	private final static int AVATAR_SIZE_296_296 = 7;
	
	private final static int AVATAR_SIZE_592_592 = 8;
	
	private static final String AVATAR_DOWLOADING = "avaRequest";
	
	/**
	 * Chosen per screen class in the constructor and shared by the getters, avaterReceived and the
	 * key of the saved small photo.
	 */
	private static int smallAvaSizeCode;
	
	private static int smallAvaSizePx;
	
	private static int searchAvaSizeCode;
	
	private static int bigAvaSizeCode;
	
	private static Bitmap standartMAvatar;
	
	private static Bitmap standartWAvatar;
	
	private static PhoneInfo.ScreenSize screenSize;
	
	/**
	 * Keyed by photo id, not user id, as are SMALL_AVATARS and CURRENT_REQUESTS.
	 */
	private static final LruCache<Long, Bitmap> GRID_AVATARS = new LruCache<Long, Bitmap>(SEARCH_AVATAR_CACHE_COUNT);
	
	private static final LruCache<Long, Bitmap> SMALL_AVATARS = new LruCache<Long, Bitmap>(SMALL_AVATAR_CACHE_COUNT) {		
		// keeps the current user's avatar in the cache by reloading it from the database
		protected void entryRemoved(boolean evicted, Long key, Bitmap oldValue, Bitmap newValue) {
			// This runs on every removal, including the explicit remove in setSmallAvatar and
			// deleteAvatar, where newValue is null, so the current user's small photo is put back
			// from storage. When nothing is saved, getSavedPhoto returns null, LruCache.put throws
			// on a null value, and the empty catch leaves the entry out.
			if (newValue == null && UserInfoStorage.getCurrentUser2() != null && key.equals(UserInfoStorage.getCurrentUser2().getPhotoId())) {
				try {
					put(key, getSavedPhoto(null, key));
				} catch (Throwable e) {
				}
			}
		};
	};

	/**
	 * The single big-avatar slot for users other than the current one: first.first is the user id
	 * and first.second the photo id. Each big download for another user replaces it.
	 */
	private static Pair<Pair<Long, Long>, Bitmap> bigAva;
	
	/**
	 * The current user's big photo, held as photo id and bitmap in its own slot, so opening
	 * another profile does not replace it.
	 */
	private static Pair<Long, Bitmap> currentUserBigAva;
	
	/**
	 * Downloads in flight, keyed by photo id and size code, so repeated calls share one task. An
	 * entry is removed when its listener gets data or a failure. Every access locks on this map.
	 */
	private static final Map<Pair<Long, Integer>, ByteResourceQueueTask> CURRENT_REQUESTS = new HashMap<Pair<Long, Integer>, ByteResourceQueueTask>();

	public AvatarStorage(Context context, PhoneInfo phone) {						
		
		screenSize = phone.getScreenSize();
		// Big, XBig and XXBig all ask for code AVATAR_SIZE_120_120 for small avatars but want 90,
		// 120 and 180 px. Any class not listed falls to the 60 code with 60 px.
		switch (screenSize) {
			case XXBig: 
				smallAvaSizePx = XXBIG_SCREEN_AVA_SIZE;
				smallAvaSizeCode = AVATAR_SIZE_120_120;
				bigAvaSizeCode = AVATAR_SIZE_592_592;
				break;
			case XBig: 
				smallAvaSizePx = XBIG_SCREEN_AVA_SIZE;
				smallAvaSizeCode = AVATAR_SIZE_120_120;
				bigAvaSizeCode = AVATAR_SIZE_592_592;
				break;
			case Big: 
				smallAvaSizeCode = AVATAR_SIZE_120_120;
				smallAvaSizePx = BIG_SCREEN_AVA_SIZE;
				bigAvaSizeCode = AVATAR_SIZE_592_592;
				break;
			case Small: 
				smallAvaSizePx = SMALL_SCREEN_AVA_SIZE;
				smallAvaSizeCode = AVATAR_SIZE_40_40;				
				bigAvaSizeCode = AVATAR_SIZE_222_222;
				break;
			default: 
				smallAvaSizePx = NORMAL_SCREEN_AVA_SIZE;
				smallAvaSizeCode = AVATAR_SIZE_60_60;
				bigAvaSizeCode = AVATAR_SIZE_296_296;
				break;
		}
		
		standartMAvatar = BitmapFactory.decodeResource(
        		context.getResources(), 
        		R.drawable.user_m);
        standartWAvatar = BitmapFactory.decodeResource(
        		context.getResources(), 
        		R.drawable.user_f);
        
        // The grid code is the first threshold the cell width fits under. For example, a width of
        // 100 fails the 40 and 60 tests and gets AVATAR_SIZE_120_120; anything over 120 gets the
        // 222 code.
        int desiredSearchPhotoSize = GridViewWithUpdates.getGridItemWidthPx(context);
        if (desiredSearchPhotoSize <= 40) {
        	searchAvaSizeCode = AVATAR_SIZE_40_40;
        } else if (desiredSearchPhotoSize <= 60) {
        	searchAvaSizeCode = AVATAR_SIZE_60_60;
        } else if (desiredSearchPhotoSize <= 120) {
        	searchAvaSizeCode = AVATAR_SIZE_120_120;
        } else {
        	searchAvaSizeCode = AVATAR_SIZE_222_222;
        }
	}    

    /**
     * A new bitmap is decoded from resources on every call, with no caching. A null device or an
     * unknown type string gives the phone picture, and winmob shares the smart picture.
     */
    public static Bitmap getDeviceAvatar(Context context, BTDeviceInfo deviceInfo) {
        Bitmap bmp;
        if (deviceInfo == null) {
            bmp = BitmapFactory.decodeResource(
            		context.getResources(), 
            		R.drawable.device_phone);
        } else {
            if (deviceInfo.getDeviceType().equals("phone")) {
                bmp = BitmapFactory.decodeResource(
                		context.getResources(), 
                		R.drawable.device_phone);
            } else if (deviceInfo.getDeviceType().equals("smart")) {
                bmp = BitmapFactory.decodeResource(
                		context.getResources(), 
                		R.drawable.device_smart);
            } else if (deviceInfo.getDeviceType().equals("comp")) {
                bmp = BitmapFactory.decodeResource(
                		context.getResources(), 
                		R.drawable.device_comp);
            } else if (deviceInfo.getDeviceType().equals("winmob")) {
                bmp = BitmapFactory.decodeResource(
                		context.getResources(), 
                		R.drawable.device_smart);
            } else if (deviceInfo.getDeviceType().equals("note")) {
                bmp = BitmapFactory.decodeResource(
                		context.getResources(), 
                		R.drawable.device_laptop);
            } else {
                bmp = BitmapFactory.decodeResource(
                		context.getResources(), 
                		R.drawable.device_phone);
            }
        }
        return bmp;
    }
    
    /**
     * The shared bigAva slot is checked before the current user's slot. On a miss, an urgent big
     * download is queued and the grid photo is shown meanwhile, or its small fallback, without
     * sending a grid request.
     */
    public static Bitmap getBigPhoto(Long userId) {
    	Bitmap result;
        Long photoId = UserInfoStorage.getUser2(userId).getPhotoId();
        if (!isRealPhotoId(photoId)) {
        	result = getStandartAvatar(userId);
        } else if (isThisUserBigPhotoAvailable(bigAva, photoId)) {
            Statistics.trackAction("system.action", "photo.big.cache");            
            result = bigAva.second;
        } else if (UserInfoStorage.isCurrentUserLong(userId) 
        		&& currentUserBigAva != null 
        		&& currentUserBigAva.first.equals(photoId)) {
            Statistics.trackAction("system.action", "photo.big.cache");            
            result = currentUserBigAva.second;
        } else {
            Statistics.trackAction("system.action", "photo.big.net");
            sendAvatarRequest(photoId, bigAvaSizeCode, userId, true);
            result = getGridPhoto(userId, false);
        }
        return result;
    }
    
    /**
     * Only the photo id is compared, so the cached big bitmap serves any user whose photo id
     * equals the stored one.
     */
    private static boolean isThisUserBigPhotoAvailable(Pair<Pair<Long, Long>, Bitmap> bigAva, Long photoId) {
    	return bigAva != null && bigAva.first != null && bigAva.first.second.equals(photoId);
    }

    public static Bitmap getSmallPhoto(Long userId, boolean needRightNow) {
    	return getSmallPhoto(userId, needRightNow, true);
    }
    
    /**
     * Lookup order: stock picture when there is no photo, then the memory cache, then saved
     * storage for the current user and friends, then the network. With sendRequest false,
     * getGridPhoto can use this as a fallback without queuing a small download.
     */
    private static Bitmap getSmallPhoto(Long userId, boolean needRightNow, boolean sendRequest) {
    	Bitmap result;
        Long photoId = UserInfoStorage.getUser2(userId).getPhotoId();
        if (!isRealPhotoId(photoId)) {
        	result = getStandartAvatar(userId);
        } else if (SMALL_AVATARS.get(photoId) != null) {
            Statistics.trackAction("system.action", "photo.small.cache");
            result = SMALL_AVATARS.get(photoId);
        } else {
        	if (isSaveableAvatar(userId)) {
        		result = getSavedPhoto(userId, photoId);
        		if (result != null) {
        			Statistics.trackAction("system.action", "photo.small.db");                
                    // A hit in storage is copied into memory and returned early, so no request is
                    // sent.
                    SMALL_AVATARS.put(photoId, result);
                    return result;
                }
        	}        	
            if (sendRequest) {
            	Statistics.trackAction("system.action", "photo.small.net");                
                sendAvatarRequest(photoId, smallAvaSizeCode, userId, needRightNow);
            }
            result = getStandartAvatar(userId);
        }
        return result;
    }
    
    /**
     * Only the current user's and friends' avatars are read from or written to storage; with no
     * current user, nothing is.
     */
    private static boolean isSaveableAvatar(Long userId) {
    	return UserInfoStorage.getCurrentUser2() != null && (UserInfoStorage.isCurrentUserLong(userId) || UserInfoStorage.isFriend2(userId));
    }
    
    private static Bitmap getSavedPhoto(Long userId, Long photoId) {
		// Saved small avatars live in the app's bitmap storage, keyed by photo id and size code.
		InputStream stream = Components.getImageStorageComponent().getBitmapStorage().get(new ResourceRef("photo" + smallAvaSizeCode, photoId));
		// Nothing saved gives null, which callers treat as a miss.
		if (stream == null) {
			return null;
		}
		try {
			return BitmapFactory.decodeStream(stream);
		} finally {
			// The stream is closed whether or not decoding succeeds, and any failure to close is
			// ignored.
			try {
				stream.close();
			} catch (IOException e) {
			}
		}
	}
    
    private static void savePhoto(Long userId, Long photoId, Bitmap photo) {
		// The key "photo" plus smallAvaSizeCode matches the one getSavedPhoto reads, so only
		// photos saved under the current small size code are found.
		Components.getImageStorageComponent().getBitmapStorage().store(new ByteArrayInputStream(drug.vokrug.utils.image.BitmapUtils.toByteArray(photo)), new ResourceRef("photo" + smallAvaSizeCode, photoId), Long.MAX_VALUE);
	}    
    
    private static Bitmap getStandartAvatar(Long userId) {
    	// isMale picks the male stock picture; every other user gets the female one.
    	return UserInfoStorage.getUser2(userId.longValue()).isMale() ? standartMAvatar : standartWAvatar;
    }

    /**
     * The three checks are separate ifs, so one bitmap can fill several slots. For example, on a
     * Small screen with a grid cell of 40 px or less, the small and grid codes are both
     * AVATAR_SIZE_40_40, and the photo is stored as small twice.
     */
    private static void avaterReceived(Long userId, Long photoId, int photoType, Bitmap photo) {
        if (photoType == smallAvaSizeCode) {
        	// Big and XXBig ask for the 120 code but want 90 and 180 px, so the bitmap is scaled
        	// to those sizes; other classes use it as received.
        	if (screenSize == PhoneInfo.ScreenSize.Big) {        			
        		photo = BitmapUtils.scaleBitmap(photo, 90, 90, true);
        	} else if (screenSize == PhoneInfo.ScreenSize.XXBig) {        			
        		photo = BitmapUtils.scaleBitmap(photo, 180, 180, true);
        	}
        	setSmallAvatar(userId, photoId, photo);
        }        
        if (photoType == bigAvaSizeCode) {
        	if (UserInfoStorage.isCurrentUserLong(userId)) {
        		currentUserBigAva = new Pair<Long, Bitmap>(photoId, photo);
        	} else {
        		bigAva = new Pair<Pair<Long, Long>, Bitmap>(new Pair<Long, Long>(userId, photoId), photo);
        	}
        }
        if (photoType == searchAvaSizeCode) {
            // The lock on the cache keeps this remove and put from interleaving with other code
            // that locks the same cache.
            synchronized (GRID_AVATARS) {
            	GRID_AVATARS.remove(photoId);
            	GRID_AVATARS.put(photoId, photo);
            }
            // A grid download also refreshes the small avatar, scaled to smallAvaSizePx, so lists
            // get a picture without a request of their own.
            photo = BitmapUtils.scaleBitmap(photo, smallAvaSizePx, smallAvaSizePx, true);
            setSmallAvatar(userId, photoId, photo);
        }
    }
    
    private static void setSmallAvatar(Long userId, Long photoId, Bitmap photo) {
    	// The bitmap is rounded once here, so every small avatar in the cache or in storage
    	// already has rounded corners.
    	Bitmap bitmap = BitmapUtils.roundBitmap(photo);
    	synchronized (SMALL_AVATARS) {
        	// Removing first fires entryRemoved with a null new value; for the current user that
        	// reloads the saved copy, which the next put then replaces.
        	SMALL_AVATARS.remove(photoId);
        	SMALL_AVATARS.put(photoId, bitmap);
		}
    	
    	if (isSaveableAvatar(userId)) {
    		savePhoto(userId, photoId, bitmap);
    	}
    }

    private static void clearCurrentRequest(Long photoId, int photoType) {
    	synchronized (CURRENT_REQUESTS) {
    		CURRENT_REQUESTS.remove(new Pair<Long, Integer>(photoId, photoType));
		}
    }
    
    /**
     * Requests are deduplicated by photo id and type. An existing task only has its time refreshed
     * and is handed back to the queue when needRightNow is set; otherwise the call does nothing. A
     * new task is registered before it is queued, all under the CURRENT_REQUESTS lock, so two
     * callers cannot both create one.
     */
    private static void sendAvatarRequest(final long photoId, final int type, final long userId, boolean needRightNow) {
    	synchronized (CURRENT_REQUESTS) {
            ByteResourceQueueTask task = CURRENT_REQUESTS.get(new Pair<Long, Integer>(photoId, type));
            if (task != null && needRightNow) {
            	task.updateTime();
            	ByteResourceQueue.getInstance().updateTask(task);
            } else if (task == null) {
            	task = new ByteResourceQueueTask(
                        "photo",
                        type,
                        String.valueOf(photoId),
                        new ByteResourceListener() {
                            protected void dataReceived(byte[] bytes) {
                            	Statistics.trackServerActionFinish(AVATAR_DOWLOADING + "." + type, String.valueOf(photoId));
                                // Decode and cache errors are logged rather than thrown, and
                                // finally clears the request in every case so a later call can try
                                // again.
                                try {
                                    Bitmap picture = BitmapUtils.getPictureFromBytes(bytes);
                                    avaterReceived(userId, photoId, type, picture);
                                    // The UI update is posted only after the caches are filled, so
                                    // a redraw finds the new bitmap.
                                    ClientCore.getInstance().updateUI(new Updates().addUpdate(userId, 256));
                                } catch (Exception e) {
                                    CrashCollector.logException(e);
                                } finally {
                                    clearCurrentRequest(photoId, type);
                                }
                            }
                            protected void someProblem() {
                            	super.someProblem();
                            	// Clearing on failure as well lets the next getter call queue a
                            	// fresh download.
                            	clearCurrentRequest(photoId, type);
                            };
                        },
                        new Runnable() {
							@Override
							public void run() {
								// This runs when the task starts and records the start under the
								// same key that dataReceived uses to record the finish.
								Statistics.trackServerActionStart(AVATAR_DOWLOADING + "." + type, "" + photoId);
							}							
						},
                        0
                    );
                    CURRENT_REQUESTS.put(new Pair<Long, Integer>(photoId, type), task);
                    ByteResourceQueue.getInstance().add(task);
            	
            }
		}
    }

    /**
     * Drops the user's current photo id from both memory caches, and clears the shared big slot if
     * it belongs to this user. Stored copies and currentUserBigAva are kept, and for the current
     * user the small entry is reloaded from storage.
     */
    public static void deleteAvatar(Long userId) {
        Long photoId = UserInfoStorage.getUser2(userId).getPhotoId();
        synchronized (SMALL_AVATARS) {
    		SMALL_AVATARS.remove(photoId);
		}
        synchronized (GRID_AVATARS) {
            GRID_AVATARS.remove(photoId);
		}
        if (bigAva != null && bigAva.first.first.equals(userId)) {
            bigAva = null;
        }
    }
    
    /**
     * Queues a non-urgent small download, and a big one only when the user owns the shared big
     * slot or is the current user. No cache is cleared, so the old bitmap stays until the new one
     * arrives.
     */
    public static void avatarChanged(Long userId) {
        Long photoId = UserInfoStorage.getUser2(userId).getPhotoId();
        sendAvatarRequest(photoId, smallAvaSizeCode, userId, false);
        if ((bigAva != null && bigAva.first.first.equals(userId)) || (UserInfoStorage.isCurrentUserLong(userId))) {
            sendAvatarRequest(photoId, bigAvaSizeCode, userId, false);
        }
    }
    
    public static boolean isBigPhotoDownloaded(Long userId) {
    	Long photoId = UserInfoStorage.getUser2(userId).getPhotoId();
        // A user with no real photo counts as downloaded, because the stock picture needs no
        // download. For the current user, only the slot's presence is checked, not its photo id.
        return !isRealPhotoId(photoId) 
        		|| (bigAva != null 
        				&& bigAva.first != null
        				&& bigAva.first.second.equals(photoId)) 
				|| ((currentUserBigAva != null && UserInfoStorage.isCurrentUserLong(userId)));
    }

    public static boolean isSmallPhotoDownloaded(Long userId) {
    	Long photoId = UserInfoStorage.getUser2(userId).getPhotoId();        
        // Unlike the big check, having no photo counts as not downloaded, and only memory is
        // checked, not saved storage.
        return isRealPhotoId(photoId) && SMALL_AVATARS.get(photoId) != null;
    }
    
    private static boolean isRealPhotoId(Long photoId) {
    	// Both null and 0 mean the user has no photo.
    	return photoId != null && !photoId.equals(0L);
    }
    
    public static Bitmap getGridPhoto(long userId) {
    	return getGridPhoto(userId, true);
    }
    
    /**
     * A cache hit returns the grid bitmap. A miss queues an urgent grid download when sendRequest
     * is set, and meanwhile returns the small avatar without queuing a small request.
     */
    private static Bitmap getGridPhoto(long userId, boolean sendRequest) {
        Bitmap result;
        Long photoId = UserInfoStorage.getUser2(userId).getPhotoId();
        if (!isRealPhotoId(photoId)) {
        	result = getStandartAvatar(userId);
        } else {
            result = GRID_AVATARS.get(photoId);
            if (result != null) {
                Statistics.trackAction("system.action", "photo.search.cache");
            } else {
                if (sendRequest) {
                	Statistics.trackAction("system.action", "photo.search.net");                    
                    sendAvatarRequest(photoId, searchAvaSizeCode, userId, true);
                }
                result = getSmallPhoto(userId, false, false);                
            }
        }
        return result;
    }

	/**
	 * Empties only the grid cache; the small cache and both big slots are kept.
	 */
	public static void clearSearchPhotoCache() {
		GRID_AVATARS.evictAll();
	}
}
