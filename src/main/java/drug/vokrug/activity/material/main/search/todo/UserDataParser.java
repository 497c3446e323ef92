/*
 * Turns server answer collections into ExtendedUserData objects and hands each one to the cache as
 * soon as it is built. An answer is read by position: a Long array, a String array, a single
 * Boolean for sex, then a Boolean array whose first entry is the deleted flag. Age is not read
 * from the answer; it is computed from the birth date against the current date.
 */
package drug.vokrug.activity.material.main.search.todo;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.dagger.Components;
import drug.vokrug.user.UserRole;

import java.util.ArrayList;
import java.util.Calendar;

public class UserDataParser {
    /**
     * Each thread gets its own Calendar, because calcAge overwrites its date on every call.
     */
    final ThreadLocal<Calendar> calendarHolder = new ThreadLocal<Calendar>() {
        @Override
        protected Calendar initialValue() {
            return Calendar.getInstance();
        }
    };
    final IBaseUserDataCache cache;

    public UserDataParser(IBaseUserDataCache cache) {
        this.cache = cache;
    }

    private int calcAge(long birthYear, long birthMonth, long birthDay) {
        Calendar calendar = calendarHolder.get();
        // Only year, month and day are overwritten; the time of day stays as it was when this
        // thread's Calendar was created.
        calendar.set((int) birthYear, (int) birthMonth, (int) birthDay);
        return Components.getIDateTimeUseCases().getYearsCountAfterDate(calendar);
    }

    public ExtendedUserData parseExtendedUser(ICollection cc) {
        Iterator iterator = cc.iterator();
        Long[] longs = (Long[]) iterator.next();
        final long userId;
        final long photoId, birthYear, birthMonth, birthDay, badgeId;
        long vip = 0;
        UserRole role;
        userId = longs[0];
        photoId = longs[1];
        birthYear = longs[2];
        birthMonth = longs[3];
        birthDay = longs[4];
        badgeId = longs[5];
        // The vip entry is optional, so with only six numbers vip stays 0.
        if (longs.length > 6) {
            vip = longs[6];
        }
        role = UserRole.USUAL;
        // Role is read only when an eighth number exists. An id that matches no role keeps USUAL,
        // and because the loop has no break, the last role in values() with that id wins.
        if (longs.length >= 8) {
            for (UserRole r : UserRole.values()) {
                if (r.getId() == longs[7]) {
                    role = r;
                }
            }
        }

        String[] strings = (String[]) iterator.next();
        String nick = strings[0];
        String name = strings[1];
        String surname = strings[2];
        String status = strings[3];
        String city = strings[4];
        String regionCode = strings[5];

        boolean sex = (Boolean) iterator.next();

        Boolean[] b = (Boolean[]) iterator.next();
        boolean deleted = b[0];

        long age = calcAge(birthYear, birthMonth, birthDay);

        ExtendedUserData user = new ExtendedUserData(userId, photoId, age, badgeId, nick, status, sex,
                deleted, vip, birthYear, birthMonth, birthDay, name, surname, city, regionCode, role);
        // Deleted users reach the cache too; only parseList filters them out.
        cache.cacheUser(user);
        return user;

    }

    /**
     * Every entry is parsed and cached, and skipDeleted only decides which ones are returned, so
     * the result can be shorter than ccs.
     */
    public ArrayList<ExtendedUserData> parseList(ICollection[] ccs, boolean skipDeleted) {
        ArrayList<ExtendedUserData> users = new ArrayList<>(ccs.length);
        for (ICollection cc : ccs) {
            BaseUserData user = parseExtendedUser(cc);
            if (skipDeleted) {
                if (!user.deleted) {
                    users.add((ExtendedUserData) user);
                }
            } else {
                users.add((ExtendedUserData) user);
            }
        }
        return users;
    }


}
