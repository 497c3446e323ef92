package drug.vokrug.wish.data.entity

/**
 * Steps of the wish constructor, from the unset state to choosing a point on the map.
 */
enum class WishConstructorState {

    CONSTRUCTOR_STATE_UNSET,
    /**возможность настройки времени и кол-ва
     * устанавливает [WishInCreateInfo]wishType
     * @see WishType
     * После выбора [WishConstructorTypeListView] предлагает изменить настройки [WishType]*/
    CONSTRUCTOR_STATE_TYPE_LIST,
    /**текущий wishType
     * @see CONSTRUCTOR_STATE_TYPE_LIST
     * редактирует поля
     * @see WishInCreateInfo*/
    CONSTRUCTOR_STATE_FILTER_OUT,
    CONSTRUCTOR_STATE_CHOOSE_MAP_POINT
}
