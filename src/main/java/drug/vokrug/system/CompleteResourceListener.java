/*
 * Gathers a resource that arrives in byte-array chunks into one growing buffer. When the received
 * count equals the total, it passes the whole buffer to dataReceived as a stream. Errors and
 * timeouts both go to fail, which does nothing unless overridden.
 */
package drug.vokrug.system;

import com.ralvilin.net.client.IResourceListener;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public abstract class CompleteResourceListener implements IResourceListener {

	protected byte[] receivedData;	

	public CompleteResourceListener() {
		super();
	}

	public void chunkReceived(long received, long total, Object data) {
		byte[] b = (byte[]) data;
		if (receivedData == null) {
			receivedData = new byte[0];
		}
		byte[] tmp = new byte[receivedData.length + b.length];
		System.arraycopy(receivedData, 0, tmp, 0, receivedData.length);
		System.arraycopy(b, 0, tmp, receivedData.length, b.length);
		receivedData = tmp;
		if (total == received) {
			dataReceived(new ByteArrayInputStream(receivedData));
		}
	}

	public void error(long something) {
		fail();
	}

	public void timeout() {
		fail();
	}

	public void fail() {
	}

	public abstract void dataReceived(InputStream in);

}
