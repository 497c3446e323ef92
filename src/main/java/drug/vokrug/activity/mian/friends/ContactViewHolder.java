/*
 * Row holder for unregistered contacts; the adapter reuses a view only when its tag has this
 * class.
 */
package drug.vokrug.activity.mian.friends;

import android.view.View;

import drug.vokrug.widget.BaseViewHolder;

public class ContactViewHolder extends BaseViewHolder {
		
    final ContactsAdapter adapter;
    
    public ContactViewHolder(ContactsAdapter adapter, View itemView) {
    	super(itemView);
    	this.adapter = adapter;
    }
}
