/*
 * Sends a photo complaint as command 74, carrying the user and photo ids and, optionally, a third
 * id.
 */
package drug.vokrug.system.command;

public class PhotoComplaintCommand extends ComplaintCommand {

    public PhotoComplaintCommand(long uid, long pid) {
        super(74);
        addParam(new long[]{uid, pid});
    }

    public PhotoComplaintCommand(long uid, long pid, long cid) {
        super(74);
        addParam(new long[]{uid, pid, cid});
    }
}
