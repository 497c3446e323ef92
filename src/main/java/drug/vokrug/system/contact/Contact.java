/*
 * Phone-book entry, one per phone number, that may be linked to a known user id and can send that
 * user a friendship request. canRequest and sendRequest share the requestSent flag, so a request
 * is sent at most once per object. Equality and hashing use only the given name, family name and
 * phone. This lets a HashSet merge entries that repeat those three values.
 */
package drug.vokrug.system.contact;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.utils.StringUtils;

public class Contact {
    /**
     * Package-private so code in this package can set it directly; null means no matching user was
     * found.
     */
    Long userId;

    /**
     * A request is allowed only for a linked user who is not already a friend or a familiar, and
     * only while this object has not sent one.
     */
    public boolean canRequest(CurrentUserInfo userInfo, IFriendsUseCases friendsUseCases) {
        return userId != null
                && !friendsUseCases.isFriend(userId)
                && userInfo != null
                && !userInfo.getFamiliars().contains(userId)
                && !requestSent;
    }

    private Long contactId;
    private String givenName;
    private String familyName;
    private String displayName;
    private String phone;
    private boolean requestSent;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Contact contact = (Contact) o;

        // Contact id, display name and user id are left out, so two address-book entries with the
        // same names and number count as equal.
        if (givenName != null ? !givenName.equals(contact.givenName) : contact.givenName != null) return false;
        if (familyName != null ? !familyName.equals(contact.familyName) : contact.familyName != null) return false;
        return phone != null ? phone.equals(contact.phone) : contact.phone == null;
    }

    public Long getContactId() {
        return contactId;
    }


    public String getDisplayName() {
        return displayName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getPhone() {
        return phone;
    }

    public String getTrimmedPhone() {
        // Strips every non-digit, e.g. "+7 (912) 345-67" becomes "791234567"; a null phone yields
        // "".
        return StringUtils.nullless(phone).replaceAll("\\D+", "");
    }

    public Long getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, with 0 for null, so equal contacts hash alike.
        int result = givenName != null ? givenName.hashCode() : 0;
        result = 31 * result + (familyName != null ? familyName.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        return result;
    }

    /**
     * Returns false without side effects when canRequest fails; otherwise it marks the request as
     * sent before doing any other work.
     */
    public boolean sendRequest(CurrentUserInfo userInfo, IFriendsUseCases friendsUseCases, UsersRepository usersRepository) {
        if (!canRequest(userInfo, friendsUseCases)) {
            return false;
        }
        requestSent = true;

        // The repository steps are skipped when none is given, but the friendship request and the
        // user-info updates always run.
        if (usersRepository != null) usersRepository.addFamiliars(new Long[]{userId});
        friendsUseCases.addOutgoingFriendshipRequest(userId);
        if (usersRepository != null) usersRepository.clearFreshFamiliars(new Long[]{userId});
        userInfo.removeFromFreshFamiliars(userId);
        userInfo.addFamiliar(userId);

        return true;
    }

    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneLabel(String phoneLabel) {
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // The phone is not included in the text form.
        StringBuilder sb = new StringBuilder("Contact{");
        sb.append("givenName='").append(givenName).append('\'');
        sb.append(", familyName='").append(familyName).append('\'');
        sb.append(", displayName='").append(displayName).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
