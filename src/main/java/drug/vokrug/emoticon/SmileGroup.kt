/*
 * Smile categories, each with a numeric id. The special groups use negative ids, and the others
 * count up from zero.
 */
package drug.vokrug.emoticon

enum class SmileGroup(val id: Long) {
    UNKNOWN(-4),
    LEGACY(-3),
    SYSTEM(-2),
    RECENT(-1),
    PEOPLE(0),
    NATURE(1),
    FOOD(2),
    ACTIVITIES(3),
    TRAVEL(4),
    OBJECTS(5),
    SYMBOLS(6),
    FLAGS(7);
}
