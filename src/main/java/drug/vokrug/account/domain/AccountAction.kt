/*
 * Lists the account actions, each with a numeric id; NONE is the repository's initial value.
 */
package drug.vokrug.account.domain

enum class AccountAction(val id: Long) {
    NONE(0),
    FILL_PHONE_NUMBER(1),
    CHECK_HUMANITY(2)
}
