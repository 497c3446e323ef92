package drug.vokrug.common.domain

import drug.vokrug.objects.business.UserInfo
import drug.vokrug.system.component.UsersRepository

/**
 * Builds the base User first, then wraps it with the extended profile fields.
 */
fun UserInfo.toSharedExtendedUser() : drug.vokrug.user.ExtendedUser
        = drug.vokrug.user.ExtendedUser(birthday, name, surname, city, regionId, this.toSharedUser())

fun UserInfo.toSharedUser(): drug.vokrug.user.User {
    // A null userId becomes 0 and a null nick or status becomes an empty string, because the
    // shared User takes non-null values.
    return drug.vokrug.user.User(userId ?: 0, photoId, getAge(false).toLong(), badgeId, nick ?: "", status ?: "", isMale, isDeleted, vipLevel, role)
}

fun drug.vokrug.user.User.toUserInfo(usersRepository: UsersRepository): UserInfo {
    return UserInfo(userId, usersRepository.getDataChangeLock()).apply {
        photoId = this@toUserInfo.photoId
        setAge(this@toUserInfo.age.toInt())
        badgeId = this@toUserInfo.badgeId
        nick = this@toUserInfo.nick
        status = this@toUserInfo.status
        // The shared boolean sex flag maps true to "m" and false to "f".
        setSex(if (this@toUserInfo.sex) "m" else "f")
        isDeleted = this@toUserInfo.deleted
        vipLevel = this@toUserInfo.vipLevel
        role = this@toUserInfo.role
    }
}

fun drug.vokrug.user.ExtendedUser.toUserInfo(usersRepository: UsersRepository): UserInfo
        = user.toUserInfo(usersRepository).apply {
    regionId = this@toUserInfo.regionCode
    setBirthday(this@toUserInfo.birthDay.timeInMillis)
    name = this@toUserInfo.name
    surname = this@toUserInfo.surname
    city = this@toUserInfo.city
}
