/*
 * Holds a read-only snapshot of one user's public profile, set once through the constructor. Two
 * instances are equal when they are the same object or carry the same userId, and no other field
 * takes part. UserDataParser builds these as ExtendedUserData, and UserInfoCacheAdapter copies
 * their fields into the user cache.
 */
package drug.vokrug.activity.material.main.search.todo;

import drug.vokrug.user.UserRole;

/**
 * Почему-тот еще класс, использовать осторожно и не пытайся его улучшат, он SuperDeprecated
 */
@Deprecated
public class BaseUserData {
    /**
     * Identifies the user, and it is the only field that equals compares.
     */
    public final long userId;
    public final long photoId;
    public final long age;
    public final long badgeId;
    public final String nick;
    public final String status;
    public final boolean sex;
    public final boolean deleted;
    public final long vip;
    public final UserRole role;

    public BaseUserData(final long userId,
                        final long photoId,
                        final long age,
                        final long badgeId,
                        final String nick,
                        final String status,
                        final boolean sex,
                        final boolean deleted,
                        final long vip,
                        UserRole role) {
        this.userId = userId;
        this.photoId = photoId;
        this.age = age;
        this.badgeId = badgeId;
        // A null nick or status stops construction here with a NullPointerException carrying this
        // message, so both are non-null afterwards; role gets no such check.
        java.util.Objects.requireNonNull(nick, "nick should not be null");
        this.nick = nick;
        java.util.Objects.requireNonNull(status, "status should not be null");
        this.status = status;
        this.sex = sex;
        this.deleted = deleted;
        this.vip = vip;
        this.role = role;
    }

    /**
     * A true sex value means male, and UserInfoCacheAdapter maps it to "m" the same way.
     */
    public boolean isMale() {
        return sex;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        // Object's equals is an identity check, so the same instance returns true before any field
        // is read.
        if (super.equals(o)) {
            return true;
        } else if(null == o) {
            return false;
        } else if(o instanceof BaseUserData){
            return userId == ((BaseUserData)o).userId;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "BaseUserData{" +
                "userId=" + userId +
                ", photoId=" + photoId +
                ", age=" + age +
                ", badgeId=" + badgeId +
                ", nick='" + nick + '\'' +
                ", status='" + status + '\'' +
                ", sex=" + sex +
                ", deleted=" + deleted +
                ", vip=" + vip +
                ", role=" + role +
                '}';
    }
}
