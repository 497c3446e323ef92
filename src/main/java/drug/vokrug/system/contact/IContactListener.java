/*
 * Receives contact-list updates with a completeness flag and progress percent.
 */
package drug.vokrug.system.contact;

import java.util.List;

public interface IContactListener {
    void onContactsChange(List<Contact> contacts, boolean complete, int percent);
}
