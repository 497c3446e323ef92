package com.lannetia.rateus.domain

/**
 * value is the code sent to the server, so existing numbers must stay unchanged.
 */
enum class RateUsResult(val value: Long) {
    // Incorrect receiving of user feedback about rate us result
    RATE_US_SHOWN_UNKNOWN_RESULT(1),

    // User on like select and after that go to store
    LIKE_N_GO_TO_MARKET(2),

    // User has tapped like button on internal dialog
    LIKE(3),

    // User has tapped don't like button on internal dialog
    DISLIKE(4),

    // User has canceled rate us dialog
    ABORT(5)
}
