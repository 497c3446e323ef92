package drug.vokrug.system;

import android.util.Log;

import com.ralvilin.net.client.IResourceListener;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Accumulates chunks of a resource and hands the whole body over once the reported size is
 * reached.
 */
public abstract class ByteResourceListener implements IResourceListener {
	
	private byte[] data;
	
	@Override
	public void chunkReceived(long receivedBytes, long resourceSize, Object receivedData) {
		byte[] chunk = (byte[]) receivedData;
		if (data == null) {
			data = new byte[0];
		}
		// Each chunk copies everything received so far, so total work grows quadratically with the
		// number of chunks.
		byte[] temp = new byte[data.length + chunk.length];
		System.arraycopy(data, 0, temp, 0, data.length);
		System.arraycopy(chunk, 0, temp, data.length, chunk.length);
		data = temp;
		
		// Completion depends on the received count matching the size exactly; if it never does,
		// onData is never called and the buffer is kept.
		if (resourceSize == receivedBytes) {
			dataReceived(data);
		}
	}
	
	@Override
	public void timeout() {
		Log.d("ByteResourceListener", "timeout!");
		someProblem();
	}
	
	@Override
	public void error(long error) {
		Log.d("ByteResourceListener", "error! " + error);
		someProblem();
	}
	
	/**
	 * Older name of the failure hook, which subclasses of that form override; it reaches onFailure.
	 */
	protected void someProblem() {
		onFailure();
	}

	/**
	 * Default ignores timeouts and errors; subclasses override to react.
	 */
	public void onFailure() {}

	/**
	 * The whole body; subclasses of the older form take the bytes here, the others take the
	 * stream in onData.
	 */
	protected void dataReceived(byte[] data) {
		onData(new ByteArrayInputStream(data));
	}

	public void onData(final InputStream inputStream) {}
}
