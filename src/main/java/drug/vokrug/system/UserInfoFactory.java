/*
 * Turns server responses, each an ICollection of typed arrays, into user objects. getUser and
 * parseUsers read a compact record whose arrays vary in length. They reuse the UserInfo cached in
 * UsersRepository when one is available and tell the repository about the change. getExtendedUser
 * reads a fixed full-profile layout, computes age from the birth date, and returns a shared
 * ExtendedUser. createCurrentUser copies an ExtendedUser into a new CurrentUserInfo. Every path
 * stores sex as "m" for true and "f" for false.
 */
package drug.vokrug.system;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.common.domain.UserUseCasesKt;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.component.AppStateComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.user.ExtendedUser;
import drug.vokrug.user.IUserProtocol;
import drug.vokrug.user.User;
import drug.vokrug.user.UserRole;
import drug.vokrug.user.UserVipLevel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.jetbrains.annotations.NotNull;

public class UserInfoFactory implements IUserProtocol {

    private static final UserInfoFactory instance = new UserInfoFactory();

    /**
     * Calendar is mutable and calcAge overwrites its fields, so each thread gets its own instance
     * instead of sharing one.
     */
    final CalendarHolder calendarHolder = new CalendarHolder();

    /**
     * One Calendar per thread, so age calculations on different threads don't share one.
     */
    static final class CalendarHolder extends ThreadLocal<Calendar> {
        @Override
        protected Calendar initialValue() {
            return Calendar.getInstance();
        }
    }

    /**
     * The month is passed straight to Calendar.set, which counts months from 0. Fields that set
     * does not touch, such as the time of day, keep whatever this thread's Calendar last held.
     */
    private int calcAge(long year, long mon, long day) {
        Calendar calendar = calendarHolder.get();
        calendar.set((int) year, (int) mon, (int) day);
        return Components.getIDateTimeUseCases().getYearsCountAfterDate(calendar);
    }

    public static synchronized UserInfoFactory getInstance() {
        return instance;
    }

    /**
     * Reads the id from index 0 of the first array in the collection, the same array that
     * parseUser later reads as userInfo.
     */
    private long getUserId(Object response) {
        ICollection params = (ICollection) response;
        Long[] user = (Long[]) params.iterator().next();
        return user[0];
    }

    @SuppressWarnings("unchecked")
    private <T extends UserInfo> T parseUser(T user, Object response, Boolean isVipInfo) {
        Long[] userInfo = null;
        String[] personalInfo = null;
        Boolean sex = null;
        Boolean[] status = null;
        Long[] role = null;
        Long vipCode = null;
        try {
            ICollection params = (ICollection) response;
            Iterator it = params.iterator();
            userInfo = (Long[]) it.next();
            personalInfo = (String[]) it.next();
            sex = (Boolean) it.next();
            // The optional elements are positional, so role can only be present when status is,
            // and the VIP code only when both are.
            if (it.hasNext()) {
                status = (Boolean[]) it.next();
            }
            if (it.hasNext()) {
                role = (Long[]) it.next();
            }
            if (it.hasNext()) {
                // When isVipInfo is false, the VIP element is left unread and the VIP level keeps
                // whatever value the cached object already had.
                if (isVipInfo) {
                    vipCode = (Long) it.next();
                    UserVipLevel vipLevel = UserVipLevel.parseFromCode(vipCode);
                    user.setVipLevel(vipLevel);
                }
            }
        } catch (ClassCastException ignored) {
            throw new IllegalArgumentException("wrong params in user data");
        }

        user.setPhotoId(userInfo[1]);
        // Layout by length. With 5 or more elements it is [id, photo, year, month, day, badge?, -,
        // role?], where index 6 is not read. With 3 or 4 elements it is [id, photo, age, badge?].
        // Example: a length of 4 sets age from index 2 and badge from index 3.
        if (userInfo.length >= 5) {
            user.setBirthday(userInfo[2].intValue(), userInfo[3].intValue(), userInfo[4].intValue());
            if (userInfo.length >= 6) {
                user.setBadgeId(userInfo[5]);
            }
            if (userInfo.length >= 8) {
                UserRole userRole = UserRole.USUAL;
                // Every role is checked and the last match wins; with no match the role stays
                // USUAL.
                for (UserRole r : UserRole.values()) {
                    if (r.getId() == userInfo[7]) {
                        userRole = r;
                    }
                }
                user.setRole(userRole);
            }
        } else if (userInfo.length >= 3) { // нет дня рождения, есть возраст
            user.setAge(userInfo[2].intValue());
            if (userInfo.length >= 4) {
                user.setBadgeId(userInfo[3]);
            }
        }
        user.setNick(personalInfo[0]);
        // With 6 or more strings they are [nick, name, surname, status, city, regionId]; with 2 to
        // 5 they are [nick, status]; with 1 only the nick is set.
        if (personalInfo.length >= 6) {
            user.setName(personalInfo[1]);
            user.setSurname(personalInfo[2]);
            user.setStatus(personalInfo[3]);
            user.setCity(personalInfo[4]);
            user.setRegionId(personalInfo[5]);
        } else if (personalInfo.length >= 2) {
            user.setStatus(personalInfo[1]);
        }
        // Only marks the user as deleted. A false flag leaves the cached object's earlier value in
        // place.
        if (status != null && status[0]) {
            user.setDeleted(Boolean.TRUE);
        }
        // Index 1 of this array holds the role id. When present, it overrides any role already set
        // from userInfo[7].
        if (role != null && role.length > 1) {
            UserRole userRole = UserRole.USUAL;
            for (UserRole r : UserRole.values()) {
                if (r.getId() == role[1]) {
                    userRole = r;
                }
            }
            user.setRole(userRole);
        }
        user.setSex(sex ? "m" : "f");
        return user;
    }

    /**
     * Copies the profile field by field into a new CurrentUserInfo bound to the given lock and app
     * state. The birthday is stored as epoch milliseconds, and the age is narrowed to int.
     */
    public CurrentUserInfo createCurrentUser(ExtendedUser profile, ReadWriteLock rwLock, String country, Long loginCount, AppStateComponent appState) throws IllegalArgumentException {
        User user = profile.getUser();
        CurrentUserInfo cui = new CurrentUserInfo(
                user.getUserId(),
                rwLock,
                appState
        );
        cui.setCountry(country);
        cui.setLoginCount(loginCount);
        cui.setNick(user.getNick());
        cui.setPhotoId(user.getPhotoId());
        Calendar dob = profile.getBirthDay();
        cui.setBirthday(dob.getTimeInMillis());

        cui.setBadgeId(user.getBadgeId());
        cui.setVipLevel(user.getVipLevel());
        cui.setRole(user.getRole());
        int age = (int) user.getAge();
        cui.setAge(age);

        cui.setName(profile.getName());
        cui.setSurname(profile.getSurname());

        cui.setStatus(user.getStatus());
        cui.setCity(profile.getCity());
        cui.setRegionId(profile.getRegionCode());
        cui.setDeleted(user.getDeleted());
        cui.setSex(user.getSex() ? "m" : "f");
        return cui;
    }

    @Override
    @NotNull
    public ExtendedUser getExtendedUser(@NotNull Object response) {
        ICollection params = (ICollection) response;
        Iterator it = params.iterator();
        Long[] image = (Long[]) it.next();
        Long userId = image[0];
        Long photoId = image[1];
        long year = image[2];
        long month = image[3];
        long day = image[4];
        Long badgeId = image[5];
        long vipCode = image.length > 6 ? image[6] : 0;
        UserRole role = UserRole.USUAL;
        if (image.length > 7) {
            for (UserRole r : UserRole.values()) {
                if (r.getId() == image[7]) {
                    role = r;
                }
            }
        }

        String[] personalInfo = (String[]) it.next();
        String nick = personalInfo[0];
        String name = personalInfo[1];
        String surname = personalInfo[2];
        String status = personalInfo[3];
        String city = personalInfo[4];
        String city2 = personalInfo[5];

        boolean sex = (Boolean) it.next();

        Boolean[] deletedInfo = (Boolean[]) it.next();
        boolean deleted = deletedInfo[0];

        // The age is computed from the birth date on this thread's Calendar, not read from the
        // response.
        int age = calcAge(year, month, day);

        UsersRepository userComponent = Components.getUserStorageComponent();
        // Without the repository, a standalone UserInfo with its own lock is built; it is neither
        // cached nor announced.
        UserInfo ui = userComponent == null ? new UserInfo(userId, new ReentrantReadWriteLock()) : userComponent.getOrCreateUser(userId);
        ui.setPhotoId(photoId);
        ui.setAge(age);
        ui.setBadgeId(badgeId);
        ui.setNick(nick);
        ui.setStatus(status);
        ui.setSex(sex ? "m" : "f");
        ui.setDeleted(deleted);
        UserVipLevel vipLevel = UserVipLevel.parseFromCode(vipCode);
        ui.setVipLevel(vipLevel);
        ui.setRole(role);
        ui.setBirthday((int) year, (int) month, (int) day);
        ui.setName(name);
        ui.setSurname(surname);
        ui.setCity(city);
        ui.setRegionId(city2);
        if (userComponent != null) {
            userComponent.notifyUserChange(ui);
        }
        // The conversion happens after the repository has been notified, so the returned snapshot
        // and the cache hold the same values.
        return UserUseCasesKt.toSharedExtendedUser(ui);
    }

    @Override
    @NotNull
    public User getSharedUser(@NotNull Object response) {
        return UserUseCasesKt.toSharedUser(getUser(response));
    }

    public UserInfo getUser(Object data) throws IllegalArgumentException {
        UserInfo ui;
        UsersRepository userComponent = Components.getUserStorageComponent();
        boolean isCurrentUser = false;
        long usrId = getUserId(data);
        if (userComponent == null) {
            ui = new UserInfo(usrId, new ReentrantReadWriteLock());
        } else {
            ui = userComponent.getOrCreateUser(usrId);
            isCurrentUser = userComponent.isCurrentUser(usrId);
        }
        // For the current user, isVipInfo is false, so a VIP code in the response is ignored and
        // the stored VIP level is kept.
        ui = parseUser(ui, data, !isCurrentUser);
        if (userComponent != null) {
            userComponent.notifyUserChange(ui);
        }
        return ui;
    }

    public List<UserInfo> parseUsers(ICollection[] response) {
        // Keeps the response order. A malformed entry throws and stops the whole batch, but users
        // parsed before it have already been updated in the repository.
        List<UserInfo> users = new ArrayList<>(response.length);
        for (ICollection r : response) {
            users.add(getUser(r));
        }
        return users;
    }
}
