/*
 * Lists photo complaints from ComplaintStorage as PhotoComplaintItemInfo rows, and returns false
 * from addEmptyListLII.
 */
package drug.vokrug.system.storage;

import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.objects.system.PhotoComplaint;
import drug.vokrug.objects.system.PhotoComplaintItemInfo;
import drug.vokrug.system.ComplaintStorage;

import java.util.List;

public class PhotoComplaintsLIIStorage extends ComplaintsLIIStorage<PhotoComplaint> {

    @Override
    protected List<PhotoComplaint> getComplaints() {
        return ComplaintStorage.getInstance().getPhotoComplaints();
    }

    @Override
    protected IListItemInfo getItemInfo(PhotoComplaint ctc) {
        return new PhotoComplaintItemInfo(ctc);
    }

    @Override
    protected boolean addEmptyListLII() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        // Reads ComplaintStorage directly, so it reflects the stored complaints rather than rows
        // already built.
        return getComplaints().size() == 0;
    }
}
