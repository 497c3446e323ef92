package drug.vokrug.views.profileData.impl

/**
 * Controls the edit icon. Only VIEW_EDIT can show it, and only while the field has no content and
 * no hint.
 */
enum class ProfileDataFuncMode {
    /** только просмотр */
    VIEW,

    /** редактирование и/или добавление данных */
    VIEW_EDIT
}
