package drug.vokrug.reporting

/**
 * Ids are explicit, so reordering constants keeps each reason's id unchanged.
 */
enum class ReportReason(val id: Long) {
    ADS(0),
    ABUSIVE_BEHAVIOR(1),
    ADS_DRUGS(2),
    OBSCENE_CONTENT(3),
    OTHER(4),
    FRAUD(5),
    PHONE_OR_ADDRESS(6), // Указание номера телефона или адреса
    ABSENT(7)
}
