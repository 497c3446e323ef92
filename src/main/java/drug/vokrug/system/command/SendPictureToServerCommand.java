/*
 * Sends one chunk of picture bytes with its index and the total chunk count, and ignores the
 * reply.
 */
package drug.vokrug.system.command;

import drug.vokrug.objects.system.Updates;

public class SendPictureToServerCommand extends Command {

	public SendPictureToServerCommand(Integer currentIndex, Integer totalSize, byte[] data) {
		super(62);
		// The index and total go as one Long array ahead of the raw bytes.
		addParam(new Long[] { (long) (int) currentIndex, (long) (int) totalSize });
		addParam(data);
	}

	@Override
	protected void parseAnswer(long cid, Object[] data) {
		return;
	}
}
