/*
 * Exposes a single read-write pending rate-us request state and nothing else.
 */
package com.lannetia.rateus.data.local

import com.lannetia.rateus.domain.ShowRateUsRequestState

interface IRateUsLocalDataSource {
    var showRateUsPendingState: ShowRateUsRequestState
}
