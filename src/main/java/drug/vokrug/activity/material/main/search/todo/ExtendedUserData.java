/*
 * Adds birth date, real name, city and region fields to the base profile, as filled by
 * UserDataParser from a server answer. Like its parent, it is read-only and inherits equality by
 * userId alone, so two instances with the same id but different names still compare equal.
 */
package drug.vokrug.activity.material.main.search.todo;

import drug.vokrug.user.UserRole;

public final class ExtendedUserData extends BaseUserData {

    public final long birthYear;
    public final long birthMonth;
    public final long birthDay;
    public final String name;
    public final String surname;
    public final String city;
    public final String regionCode;

    public ExtendedUserData(final long userId,
                            final long photoId,
                            final long age,
                            final long badgeId,
                            final String nick,
                            final String status,
                            final boolean sex,
                            final boolean isDeleted,
                            final long vip,
                            final long birthYear,
                            final long birthMonth,
                            final long birthDay,
                            final String name,
                            final String surname,
                            final String city,
                            final String regionCode,
                            UserRole role) {
        // The parent checks nick and status for null first; name, surname, city and regionCode are
        // stored unchecked and may be null.
        super(userId, photoId, age, badgeId, nick, status, sex, isDeleted, vip, role);
        this.birthYear = birthYear;
        this.birthMonth = birthMonth;
        this.birthDay = birthDay;
        this.name = name;
        this.surname = surname;
        this.city = city;
        this.regionCode = regionCode;
    }
}
