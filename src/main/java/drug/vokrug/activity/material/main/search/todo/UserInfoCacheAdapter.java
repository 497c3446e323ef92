/*
 * Stores parsed users in the application's user repository. For each user id it asks the
 * repository for a fresh UserInfo, copies the parsed fields onto it and hands it back to be
 * cached.
 */
package drug.vokrug.activity.material.main.search.todo;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.component.UsersRepository;

@Deprecated
public class UserInfoCacheAdapter implements IBaseUserDataCache {
    private void cloneBaseUser(BaseUserData user, UserInfo userInfo) {
        userInfo.setPhotoId(user.photoId);
        userInfo.setBadgeId(user.badgeId);
        userInfo.setAge((int) user.age);
        userInfo.setNick(user.nick);
        userInfo.setStatus(user.status);
        // UserInfo keeps sex as a letter: "m" when sex is true, otherwise "f".
        userInfo.setSex(user.sex ? "m" : "f");
        userInfo.setDeleted(user.deleted);
    }

    private void cloneExtendedUser(ExtendedUserData user, UserInfo userInfo){
        userInfo.setBirthday((int) user.birthYear, (int) user.birthMonth, (int) user.birthDay);
        userInfo.setName(user.name);
        userInfo.setSurname(user.surname);
        userInfo.setCity(user.city);
        userInfo.setRegionId(user.regionCode);
    }

    @Override
    public void cacheUser(BaseUserData user) {
        UsersRepository storage = Components.getUserStorageComponent();
        UserInfo userInfo = storage.newUserForCache(user.userId);

        // Extended fields are copied first, then the base fields; a plain BaseUserData gets only
        // the base fields.
        if (user instanceof ExtendedUserData) {
            cloneExtendedUser((ExtendedUserData) user, userInfo);
        }

        cloneBaseUser(user, userInfo);

        storage.cache(userInfo);
    }
}
