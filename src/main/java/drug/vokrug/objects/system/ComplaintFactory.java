/*
 * Lazily created singleton that turns a raw server parameter array into a Complaint. Element 0 is
 * a Long type, element 1 is resolved to a UserInfo, and for live complaints element 2 is a
 * collection holding the message id followed by the text. Any other type returns null.
 */
package drug.vokrug.objects.system;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.UserInfoFactory;

public class ComplaintFactory {
    private static final int COMPLAINT_PHOTO = 0;
    private static final int COMPLAINT_LIVE = 1;

    private static ComplaintFactory instance;

    private ComplaintFactory () {
    }

    public synchronized static ComplaintFactory getInstance () {
        if (instance == null) {
            instance = new ComplaintFactory ();
        }
        return instance;
    }

    public Complaint getComplaint (Object[] params) {
        // 0 - type, 1 - user_id, 2... - type dependent params
        UserInfo userInfo = UserInfoFactory.getInstance ().getUser (params [1]);
        Complaint complaint = null;
        // The type arrives boxed as a Long and is narrowed to int for the switch. Any other boxed
        // type throws ClassCastException.
        int type = (int) ((Long)params [0]).longValue ();
        switch (type) {
            case COMPLAINT_PHOTO:
                complaint = new PhotoComplaint (userInfo.getId ());
                break;
            case COMPLAINT_LIVE:
                ICollection c = (ICollection) params [2];
                Iterator it = c.iterator ();
                // Order matters: the first iterator element is the message id and the second is
                // the text.
                Long messageId = (Long) it.next ();
                String text = (String) it.next ();
                complaint = new LiveComplaint (userInfo.getId (), messageId, text);
                break;
        }
        return complaint;
    }
}
