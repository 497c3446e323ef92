package drug.vokrug.broadcast

/**
 * Тип собраещния, используется в аналитике
 */
enum class BroadcastType(val stat: String){
    /**
     * The stat strings are the values sent to analytics. Renaming a constant keeps them, but
     * editing a string changes the reported value.
     */
    SELF("self"),
    MAIN("main"),
    /**
     * FREE reports "guest", not its own name.
     */
    FREE("guest"),
    THEMED("themed"),
    UNKNOWN("unknown")
}
