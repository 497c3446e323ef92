package drug.vokrug.activity;

/**
 * One phone number of the device's contacts, as SelectFromContactList lists it: a contact with
 * several numbers gives several entries.
 */
public class PhoneContact {
    /** Whether the number is picked for the result. */
    public boolean selected;
    /**
     * The number as the contacts list shows it. It is returned in RESULTS_PHONES.
     */
    public String phone;
    /** The contact's display name. */
    public String name;
    /** The number's type as the system names it ("Mobile", "Home", or the custom label). */
    public String typeLabel;
}
