/*
 * An abstract row that wraps a Complaint about a user and takes the row's user id from it. A tap
 * toggles the menu, and equality needs both the parent's match and equal complaints. Both new and
 * recycled views get a background: the blocked colour once the complaint is considered, the normal
 * colour before. markAsConsidered changes only the complaint, so the colour updates on the next
 * getView or refillExistingView.
 */
package drug.vokrug.objects.system;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import drug.vokrug.R;
import drug.vokrug.activity.LIIAdapter;
import drug.vokrug.utils.StringUtils;

public abstract class ComplaintItemInfo<T extends Complaint> extends ListItemInfoWithFastMenu {

    private final T complaint;

    public ComplaintItemInfo(T complaint) {
        // complaint must not be null, because its user id is read before the field is assigned.
        super(complaint.getUserId());
        this.complaint = complaint;
    }

    @Override
    public CharSequence getAfterNickText(Context context) {
        return StringUtils.getSexAgePair(getUser());
    }

    @Override
    protected void standartActionOnViewClick(View view) {
        // An open menu closes; a closed one opens, with 0 passed to showMenu.
        if(isMenuShown){
            closeMenu(false);
        } else {
            showMenu(view, 0);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && ((ComplaintItemInfo<T>)obj).complaint.equals(complaint);
    }

    public T getComplaint() {
        return complaint;
    }
    
    @Override
    public View refillExistingView(View existingView, LIIAdapter adapter, FragmentActivity activity, int menuScrollPosition) {
        // The background is reapplied because a recycled view may still carry the colour from
        // another complaint's state.
        View v = super.refillExistingView(existingView, adapter, activity, menuScrollPosition);
        setupBackground(v);
        return v;
    }

    @Override
    public View getView(LIIAdapter adapter, FragmentActivity activity, int menuScrollPosition) {
        View v = super.getView(adapter, activity, menuScrollPosition);
        setupBackground(v);
        return v;
    }
    
    private void setupBackground(View view) {
        Resources resources = view.getContext().getResources();
        if(complaint.isConsidered()) {
            view.setBackgroundColor(resources.getColor(R.color.blocked_list_element));
        } else {
            view.setBackgroundColor(resources.getColor(R.color.list_element));
        }
    }

    public void markAsConsidered() {
        complaint.markAsConsidered();
    }
}
