package drug.vokrug.profile.domain

/**
 * Причина, по которой можно не показывать настройку пользователю
 */
enum class ProfilePref {
    /** Настройка доступна только администраторам */
    Moderation,

    /** Используется только авторизацие по номеру телефона */
    ChangeNumber,
}
