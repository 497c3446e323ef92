/*
 * Keeps the gift catalogue in static state: category ids, present ids per category, per-category
 * "full list" flags and a bounded cache of Present objects that hold one picture per size code. A
 * picture lookup tries the memory cache, then PresentsDB, then queues a download through
 * ByteResourceQueue. While the picture is missing it falls back to a smaller size or to a
 * placeholder bitmap. The constructor must run before any picture call, because it sets the size
 * codes and loads the placeholder. Pending downloads are recorded so the same (id, size) is not
 * queued twice; a finished download writes the picture to the cache and the database and asks the
 * UI to refresh.
 */
package drug.vokrug.utils;

import drug.vokrug.stats.Statistics;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.collection.LruCache;
import androidx.fragment.app.FragmentActivity;
import android.util.Pair;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.objects.business.PhoneInfo;
import drug.vokrug.objects.business.Present;
import drug.vokrug.objects.business.PresentCategory;
import drug.vokrug.objects.system.Updates;
import drug.vokrug.system.ByteResourceListener;
import drug.vokrug.system.ByteResourceQueue;
import drug.vokrug.system.ByteResourceQueueTask;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.ConfigManager;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.command.PresentCategoryListCommand;
import drug.vokrug.system.db.PresentsDB;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PresentsProvider {
	
	/**
	 * Prefix for statistics action keys; the size code is appended, giving for example
	 * "giftRequest.2".
	 */
	private static final String PRESENT_DOWLOADING = "giftRequest";
	
	/**
	 * Size codes used as picture keys in Present, PresentsDB and the download task.
	 */
	private static final int SMALL_PRESENT_SIZE = 1;
	private static final int MEDIUM_PRESENT_SIZE = 2;
	private static final int BIG_PRESENT_SIZE = 3;
	private static final int XBIG_PRESENT_SIZE = 4;
	
	/**
	 * Both are set only by the constructor and stay 0 until it runs.
	 */
	private static int smallPresentSize;
	private static int bigPresentSize;
	
	/**
	 * Returned when no picture exists at any size tried.
	 */
	private static Bitmap standartPresent; 
	
	/**
	 * An empty list means the categories are treated as not downloaded.
	 */
	private static List<Long> categoriesIds = new ArrayList<Long>();
	private static Map<Long, List<Long>> presentIdsByCategoryId = new HashMap<Long, List<Long>>();
	private static Map<Long, Boolean> fullListByCategoryId = new HashMap<Long, Boolean>();

	/**
	 * Holds at most 102 entries. Because create is overridden, get never returns null: an unknown
	 * or evicted id yields a fresh Present with only its id set. An evicted entry loses its
	 * in-memory pictures, and the next lookup reloads them from PresentsDB.
	 */
	private static LruCache<Long, Present> presents = new LruCache<Long, Present>(102){
		@Override
		protected Present create(Long key) {
			Present cache = new Present();
			cache.setId(key);
			return cache;
		}
		
	};
	/**
	 * Downloads already queued, as (present id, size code). Pair equality compares both members.
	 */
	private static List<Pair<Long, Integer>> requestedPresents = new ArrayList<Pair<Long,Integer>>(); 
	
	/**
	 * Maps screen size to (big, small) codes: Small and Medium give (2, 1), Big gives (3, 2), XBig
	 * and XXBig give (4, 2). The fields are static, so each construction overwrites the values for
	 * all callers.
	 */
	public PresentsProvider(Context context, PhoneInfo info) {
		switch (info.getScreenSize()) {
		case Small:
			bigPresentSize = MEDIUM_PRESENT_SIZE;
			smallPresentSize = SMALL_PRESENT_SIZE;
			break;
		case Medium:
			bigPresentSize = MEDIUM_PRESENT_SIZE;
			smallPresentSize = SMALL_PRESENT_SIZE;
			break;
		case Big:
			bigPresentSize = BIG_PRESENT_SIZE;
			smallPresentSize = MEDIUM_PRESENT_SIZE;
			break;		
		case XBig:
		case XXBig:
			bigPresentSize = XBIG_PRESENT_SIZE;
			smallPresentSize = MEDIUM_PRESENT_SIZE;
			break;
		}
		
		standartPresent = BitmapFactory.decodeResource(context.getResources(), R.drawable.downloading_present);
	}
		public static int getSmallPresentSize() {
			return smallPresentSize;
		}

		public static boolean categoriesDownloaded() {
		return categoriesIds.size() > 0;
	}
	
	/**
	 * Returns null rather than an empty list when nothing is downloaded. Names come from the
	 * localization key "present.category." followed by the id.
	 */
	public static List<PresentCategory> getCategories() {
		List<PresentCategory> result = null;
		if (categoriesDownloaded()) {
			result = new ArrayList<PresentCategory>();
			for (Long id : categoriesIds) {
				result.add(new PresentCategory(id, L10n.localize("present.category." + id)));
			}
		}
		return result;
	}
	
	/**
	 * Replaces the category list; passing an empty list makes categoriesDownloaded false again.
	 */
	public static void setCategories(List<Long> categories) {
		categoriesIds = categories;
	}
	
	public static Bitmap getSmallPresent(Long pid) {
		// There are no fallback sizes here, so a miss returns the placeholder and queues a
		// download.
		Pair<Integer, Bitmap> result = getPresentPicture(pid, smallPresentSize, new int [] {});
		return result.second;
	}
	
	/**
	 * Tries the big size first, then the small one. Any result not at the big size, including the
	 * placeholder, is scaled by 2. For example, on a Big screen with code 3 missing and code 2
	 * cached, the code-2 bitmap is returned doubled.
	 */
	public static Bitmap getBigPresent(Long pid) {
		Pair<Integer, Bitmap> result = getPresentPicture(pid, bigPresentSize, new int [] {smallPresentSize});
		if (result.first == bigPresentSize) {
			return result.second;
		} else {
			return BitmapUtils.scaleBitmap(result.second, 2, true);
		}
	}
	
	/**
	 * Returns the size actually found paired with its bitmap, or -1 with the placeholder. On each
	 * miss it queues a download for that size and then retries with the first remaining fallback
	 * size.
	 */
	private static Pair<Integer, Bitmap> getPresentPicture(Long pid, int size, int [] sizes) {
		Pair<Integer, Bitmap> result = null;
		Present present = presents.get(pid);
		Bitmap picture = present.getPicture(size);
		if (picture != null) {
			result = new Pair<Integer, Bitmap>(size, picture);
		} else {
			picture = PresentsDB.getPresentPicture(pid, size);
			if (picture != null) {
				present.setPicture(size, picture);
				result = new Pair<Integer, Bitmap>(size, picture);
			} else {
				// Any failure while queueing is ignored, so the lookup still yields a fallback
				// picture.
				try {
					sendPresentRequest(pid, size);
				} catch (Exception e) {}
				if (sizes.length == 0) {
					result = new Pair<Integer, Bitmap>(-1, standartPresent);
				} else {
					// Drops the size being tried from the list; for example, {2} becomes {} and
					// size 2 is looked up next.
					int [] newSizes = new int [sizes.length - 1];
					System.arraycopy(sizes, 1, newSizes, 0, newSizes.length);
					result = getPresentPicture(pid, sizes[0], newSizes);
				}
			}
		}
		return result;
	}

	private static void sendPresentRequest(final Long pid, final int size) throws Exception {
		// When the flag is off, only the big size code is never downloaded. Smaller sizes are
		// still requested.
		boolean allowDownloadBigPresents = ConfigManager.getInstance().getBooleanValue("big.presents.downloading.enabled");
		if (allowDownloadBigPresents || size != bigPresentSize) {
			final Collection<Pair<Long, Integer>> sameRequests = 
				CollectionUtils.find(requestedPresents, new Checker<Pair<Long, Integer>>(){
					@Override
					public boolean check(Pair<Long, Integer> argument) {
						return argument.equals(new Pair<Long, Integer>(pid, size));
					}
				});
			// Queues the task only if the same (id, size) is not already pending.
			if (sameRequests.size() <= 0) {
				ByteResourceQueue.getInstance().add(new ByteResourceQueueTask("gift", size, pid.toString(), new ByteResourceListener(){
					
					@Override
					protected void dataReceived(byte[] b) {
					    Statistics.trackServerActionFinish(PRESENT_DOWLOADING + "." + size, pid.toString());
						// Stores the picture, triggers a non-user UI update, then clears the
						// pending entry so a later miss can request it again.
						setPresent(pid, BitmapUtils.getPictureFromBytes(b), size);
						ClientCore.getInstance().updateUI(new Updates().addNonUserUpdate(512));
						clearRequest(pid, size);
					}
					
					@Override
					protected void someProblem() {
					    Statistics.trackServerActionFail(PRESENT_DOWLOADING + "." + size, pid.toString());
						// Clearing the pending entry on failure lets the next lookup retry the
						// download.
						clearRequest(pid, size);
					}
				}, new Runnable(){
					@Override
					public void run() {
					    Statistics.trackServerActionStart(PRESENT_DOWLOADING + "." + size, pid.toString());
					}
				}));
				requestedPresents.add(new Pair<Long, Integer>(pid, size));
			}
		}
	}
	
	/**
	 * Removes every pending entry equal to (pid, size).
	 */
	private static void clearRequest(final Long pid, final int size) {
		Collection<Pair<Long, Integer>> trash = 
			CollectionUtils.find(requestedPresents, new Checker<Pair<Long, Integer>>(){
				@Override
				public boolean check(Pair<Long, Integer> argument) {
					return argument.equals(new Pair<Long, Integer>(pid, size));
				}
			});
		for (Pair<Long, Integer> trashItem : trash) {
			requestedPresents.remove(trashItem);
		}
	}
	
	/**
	 * Writes the picture to both the memory cache and PresentsDB, so it survives cache eviction.
	 */
	private static void setPresent(Long presentId, Bitmap presentPicture, int size) {
		Present present = presents.get(presentId);
		present.setPicture(size, presentPicture);
		PresentsDB.setPresentPicture(presentId, size, presentPicture);
	}
	
	/**
	 * Returns null for a category whose list was never set.
	 */
	public static List<Long> getPresents(Long categoryId) {
		return presentIdsByCategoryId.get(categoryId);
	}
	
	public static void setPresents(Long categoryId, List<Long> pids) {
		presentIdsByCategoryId.put(categoryId, pids);
	}
	
	/**
	 * Returns null, not false, for a category whose fullness was never set.
	 */
	public static Boolean isFullCategory(Long categoryId) {
		return fullListByCategoryId.get(categoryId);
	}
	
	public static void setCategoryFullness(Long categoryId, boolean isFull) {
		fullListByCategoryId.put(categoryId, isFull);
	}
	
	/**
	 * Only categories in the current category list are searched. Present lists stored under other
	 * ids are ignored.
	 */
	public static boolean isVisiblePresent(long presentId) {
		for (Long categoryId : categoriesIds) {
			List<Long> presents = getPresents(categoryId);
			// A listed category with no present list set yet is skipped.
			if (presents == null) {
				continue;
			}
			for (long pid : presents) {
				if (presentId == pid) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Shows a cancelable progress dialog and requests the category list. An error or timeout
	 * dismisses the dialog and shows a retry message. On success the categories dialog opens only
	 * if the progress dialog is still showing.
	 */
	public static void downloadCategoriesAndShowDialog(final Long userId, final Activity activity, final String from) {
		final ProgressDialog pd = DialogBuilder.createProgressDialog(activity, L10n.localize("circle_progress_text"));
		pd.setCancelable(true);
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				pd.show();
			}
		});
		new PresentCategoryListCommand(false).send(new Command.OnParseFinished() {

			@Override
			public void serverError(long errorCode) {
				showError();
			}
			
			private void showError() {
				activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						pd.dismiss();
						DialogBuilder.showMessage(L10n.localize("server_doesnt_respond_try_again_later"), (FragmentActivity) activity);
					}
				});
			}
			
			@Override
			public void timeout() {
				showError();		
			}
			
			@Override
			public void onParseFinished(long cid, Object[] results) {
				// If the user cancelled the progress dialog, the categories dialog is not opened.
				if (pd.isShowing()) {
					pd.dismiss();
					DialogBuilder.showPresentCategoriesDialog(userId, activity);
				}	
			}
		});
	}
}
