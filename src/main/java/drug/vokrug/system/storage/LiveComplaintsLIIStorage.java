/*
 * Lists live complaints from ComplaintStorage, wrapping each one in a LiveComplaintItemInfo row.
 * Unlike the photo variant, it returns true from addEmptyListLII.
 */
package drug.vokrug.system.storage;

import drug.vokrug.objects.system.ComplaintItemInfo;
import drug.vokrug.objects.system.LiveComplaint;
import drug.vokrug.objects.system.LiveComplaintItemInfo;
import drug.vokrug.system.ComplaintStorage;

import java.util.List;

public class LiveComplaintsLIIStorage extends ComplaintsLIIStorage<LiveComplaint> {
    
    @Override
    protected List<LiveComplaint> getComplaints() {
        return ComplaintStorage.getInstance().getLiveComplaints();
    }
    
    @Override
    protected ComplaintItemInfo<LiveComplaint> getItemInfo(LiveComplaint complaint) {
        return new LiveComplaintItemInfo(complaint);
    }
    
    @Override
    protected boolean addEmptyListLII() {
        return true;
    }
}
