/*
 * Uploads a byte array in chunks of CHUNK_SIZE from a background thread and reports progress to a
 * listener. upload resets the static state and starts the thread, which sends chunk 0 and then
 * polls every 100 ms. Each reply sends the next chunk, or restarts from chunk 0 when the server
 * answers 1. The loop ends when the last chunk succeeds, the restarts reach MAX_TRIES, or a
 * timeout or server error sets uploadError. The static flags are shared by every chunk command,
 * and that is how the thread learns of replies.
 */
package drug.vokrug.system.command;

import drug.vokrug.objects.system.Updates;
import drug.vokrug.system.ConfigManager;

public class UploadPhotoCommand extends Command {

	public interface IUploadListener {
		public void onUploadComplete();

		public void onUploadFail();

		public void onProgress(int p);

		public void onUploadCanceled();
	}

	/**
	 * Both limits are read from configuration once, when the class loads.
	 */
	private static final int MAX_TRIES = (int) ConfigManager.getInstance().getLongValue(
			"photo.upload.attempts");
	private static final int CHUNK_SIZE = (int) ConfigManager.getInstance().getLongValue("photo.upload.chunk");

	private int chunkIndex;
	private int totalChunksCount;
	private byte[] fullData;
	private static Thread uploadThread;
	private static volatile boolean upload = false;
	private static volatile boolean uploadError = false;
	/**
	 * Counts full restarts from chunk 0. When it reaches MAX_TRIES, the polling loop stops with a
	 * failure.
	 */
	private static volatile int tries = 0;
	/**
	 * The index of the last acknowledged chunk, used only for progress. It drops back to 0 on a
	 * restart.
	 */
	private static volatile int uploadedChunkIndex = 0;
	/**
	 * Cleared on cancel, so replies still arriving do not send further chunks.
	 */
	private static volatile boolean continueUploading = true;

	private UploadPhotoCommand(byte[] fullData, Integer chunkIndex, Integer totalChunksCount) {
		super(62);
		this.chunkIndex = chunkIndex;
		this.totalChunksCount = totalChunksCount;
		this.fullData = fullData;
		addParam(new Long[] { (long) (int) chunkIndex, (long) (int) totalChunksCount });
		// For example, with CHUNK_SIZE 1000 and 2500 bytes, chunk 2 covers bytes 2000 to 2499, so
		// oneChunk holds 500 bytes.
		int startIndex = chunkIndex * CHUNK_SIZE;
		int finishIndex = Math.min((chunkIndex + 1) * CHUNK_SIZE, fullData.length) - 1;
		byte[] oneChunk = new byte[finishIndex - startIndex + 1];
		System.arraycopy(fullData, startIndex, oneChunk, 0, oneChunk.length);
		addParam(oneChunk);
	}

	@Override
	public void send() {
		// A timeout or server error only sets the shared error flag, which the polling loop turns
		// into onUploadFail.
		super.send(new OnParseFinished() {

			@Override
			public void timeout() {
				uploadError();
			}

			@Override
			public void serverError(long errorCode) {
				uploadError();
			}

			private void uploadError() {
				uploadError = true;
			}

			@Override
			public void onParseFinished(long cid, Object[] obj) {
			}

		});
	}

	@Override
	protected void parseAnswer(long cid, Object[] data) {
		Long result = (Long) data[0];
		// A result of 1 restarts from chunk 0 and counts one try. No chunk is sent once tries
		// reach MAX_TRIES.
		if (result == 1) {
			uploadedChunkIndex = 0;
			tries++;
			if (tries < MAX_TRIES) {
				new UploadPhotoCommand(fullData, 0, totalChunksCount).send();
			}
		} else {
			uploadedChunkIndex = chunkIndex;
			if (chunkIndex == totalChunksCount - 1) {
				upload = true;
			} else {
				if (continueUploading) {
					new UploadPhotoCommand(fullData, chunkIndex + 1, totalChunksCount).send();
				}
			}
		}
		return;
	}

	public static void upload(final byte[] data, final IUploadListener listener) {
		// All shared flags are reset before the thread starts, since the previous upload leaves
		// them set.
		upload = false;
		uploadError = false;
		continueUploading = true;
		tries = 0;
		uploadedChunkIndex = 0;
		uploadThread = new Thread(new Runnable() {
			@Override
			public void run() {
				// This is ceiling division: 2500 bytes in chunks of 1000 gives 2, plus 1 for the
				// remainder, so 3.
				int totalChunksCount = data.length / CHUNK_SIZE;
				if (data.length % CHUNK_SIZE != 0) {
					totalChunksCount++;
				}
				new UploadPhotoCommand(data, 0, totalChunksCount).send();
				while (!upload && tries < MAX_TRIES && !uploadError) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						// An interrupt from cancelUpload ends the thread with onUploadCanceled
						// instead of onUploadFail.
						continueUploading = false;
						listener.onUploadCanceled();
						return;
					}
					int progress = 0;
					if (totalChunksCount != 0) {
						// For example, after chunk 1 of 3 is acknowledged, progress is 1 * 100 / 3
						// = 33.
						progress = uploadedChunkIndex * 100 / totalChunksCount;
					}
					listener.onProgress(progress);
				}
				if (upload && !uploadError) {
					listener.onUploadComplete();
				} else {
					listener.onUploadFail();
				}
			}
		}, "uploadPhotoThread");
		uploadThread.start();
	}

	public static void cancelUpload() {
		if (uploadThread != null) {
			// The interrupt takes effect at the thread's next sleep.
			uploadThread.interrupt();
		}
	}

}
