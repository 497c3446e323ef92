/*
 * Reads the newest images, and optionally videos, from the device media store and loads their
 * thumbnails. The private query methods run synchronously and turn cursor rows into plain lists.
 * The public Observables wrap them in defer with subscribeOn(io), so each subscription runs a
 * fresh query off the calling thread. Thumbnails are fetched through a Maybe that completes empty
 * when no bitmap can be produced.
 */
package drug.vokrug.bottomsheet;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import drug.vokrug.utils.crash.CrashCollector;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GalleryService {
	/**
	 * Default row cap used by recentImages(ctx) and recentMedia.
	 */
	public static final int LIMIT = 20;

	public static class Media {
		public long id;
		public String path;
		public int type;
		public long duration;

		Media(long id, String path, int type, long duration) {
			this.id = id;
			this.path = path;
			this.type = type;
			this.duration = duration;
		}
	}

	/**
	 * Returns at most limit rows, newest first by DATE_ADDED; a null cursor gives an empty list.
	 */
	private static List<Media> getRecentMedia(Context ctx, int limit, boolean recordVideos) {
		String[] projection = new String[] {
				MediaStore.Files.FileColumns._ID,
				MediaStore.Files.FileColumns.DATA,
				MediaStore.Files.FileColumns.DATE_ADDED,
				MediaStore.Files.FileColumns.MEDIA_TYPE,
				MediaStore.Files.FileColumns.DURATION
		};
		// With recordVideos the filter becomes "type is image OR type is video"; without it, only
		// images match.
		String sel = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
		if (recordVideos) {
			sel += " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
		}
		Uri uri = MediaStore.Files.getContentUri("external");
		ContentResolver resolver = ctx.getContentResolver();
		Cursor cursor = resolver.query(
				uri,
				projection,
				sel,
				null,
				MediaStore.Files.FileColumns.DATE_ADDED + " DESC LIMIT " + limit);
		if (cursor == null) return Collections.emptyList();
		List<Media> result = new ArrayList<>();
		int idIdx = cursor.getColumnIndex(MediaStore.Images.Media._ID);
		int dataIdx = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
		int typeIdx = cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE);
		int durationIdx = cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION);

		while (cursor.moveToNext()) {
			int type = cursor.getInt(typeIdx);
			long duration = cursor.getLong(durationIdx);
			// Videos with no positive duration are skipped, so a result can hold fewer than limit
			// items.
			if(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO == type && duration <= 0) continue;
			result.add(new Media(cursor.getLong(idIdx), cursor.getString(dataIdx), type, duration));
		}
		cursor.close();
		return result;
	}

	/**
	 * Returns only the file paths of the newest images, ordered by DATE_TAKEN rather than
	 * DATE_ADDED.
	 */
	private static List<String> getRecentImages(Context ctx, int limit) {
		String[] projection = new String[] { MediaStore.Images.Media.DATA };
		ContentResolver resolver = ctx.getContentResolver();
		Cursor cursor = resolver.query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				projection,
				null,
				null,
				MediaStore.Images.Media.DATE_TAKEN + " DESC LIMIT " + limit);
		if (cursor == null) return Collections.emptyList();
		List<String> result = new ArrayList<>();
		while (cursor.moveToNext()) result.add(cursor.getString(0));
		cursor.close();
		return result;
	}

	public static Observable<List<Media>> recentMedia(final Context ctx, final boolean recordVideos) {
        // Because of defer, the query runs only when subscribed and runs again for every new
        // subscriber.
        return Observable.defer(() -> Observable.just(getRecentMedia(ctx, LIMIT, recordVideos))).subscribeOn(Schedulers.io());
	}

	static Observable<List<String>> recentImages(Context ctx) { return recentImages(ctx, LIMIT); }

	public static Observable<List<String>> recentImages(Context ctx, final int limit) {
        return Observable.defer(() -> Observable.just(getRecentImages(ctx, limit))).subscribeOn(Schedulers.io());
	}

	/**
	 * Finds the image's row id by its exact stored path and returns null if no row matches.
	 */
	static Bitmap getImageThumbnail(ContentResolver resolver, String path, int kind) throws Exception {
		Cursor cursor = resolver.query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID },
				MediaStore.Images.Media.DATA + "=?",
				new String[] {path}, null);

		if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
			cursor.close();
			return MediaStore.Images.Thumbnails.getThumbnail(resolver, id, kind, null);
		}
		if (cursor != null) cursor.close();
		return null;
	}

	public static Maybe<Bitmap> getMediaThumbnail(ContentResolver resolver, Media m, int kind){
		// Errors from the lookup are logged, not emitted: a subscriber sees either a bitmap or an
		// empty completion. No scheduler is set, so the lookup runs on the subscribing thread.
		return Maybe.create(emitter -> {
			Bitmap b = null;
			try{
				b = slowGetMediaThumbnail(resolver, m, kind);
			} catch(Throwable e) {
                CrashCollector.logException(e);
            }
			if(b != null){
				emitter.onSuccess(b);
			} else emitter.onComplete();
		});
	}

	private static Bitmap slowGetMediaThumbnail(ContentResolver resolver, Media m, int kind) {
		// The media type picks the video or image thumbnail store, and both are looked up by the
		// row id from the query.
		boolean isVideo = m.type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
		if(isVideo){
			return MediaStore.Video.Thumbnails.getThumbnail(resolver, m.id, kind, null);
		} else {
			return MediaStore.Images.Thumbnails.getThumbnail(resolver, m.id, kind, null);
		}
	}
}
