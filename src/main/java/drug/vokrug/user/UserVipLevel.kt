package drug.vokrug.user

enum class UserVipLevel(val levelCode: Long) {

    NONE(0), LEVEL_1(1), LEVEL_2(2), LEVEL_3(3),
    LEVEL_4(4), LEVEL_5(5), LEVEL_6(6), LEVEL_7(7),
    LEVEL_8(8), LEVEL_9(9);

    companion object {
        @JvmStatic
        fun parseFromCode(code: Long) : UserVipLevel {
            // Codes above the highest known level map to the top level, unknown lower codes to NONE
            val defaultLevel = if (code > entries.last().levelCode) LEVEL_9 else NONE
            // The top-level fallback relies on entries being declared in ascending code order. For
            // example, 5 gives LEVEL_5, 12 gives LEVEL_9, and -1 gives NONE.
            return entries.firstOrNull { it.levelCode == code } ?: defaultLevel
        }
    }
}
