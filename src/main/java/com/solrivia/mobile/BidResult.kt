package com.solrivia.mobile

sealed class BidResult {
    data class Success(
        /**
         * Object with bid information.
         */
        val responseData: ResponseData,
    ) : BidResult() {
        internal var notifyWinAction: (() -> Unit)? = null
        internal var notifyLossAction: ((String, Double) -> Unit)? = null

        /**
         * Function invoked when a response expires.
         */
        var onExpired: (() -> Unit)? = null

        /**
         * Notifies that the auction has been won.
         */
        fun notifyWin() {
            notifyWinAction?.invoke()
        }

        /**
         * Notifies that the auction has been lost.
         *
         * @param winnerNetwork The network that won the auction.
         * @param winnerPrice The price of the winner's bid.
         */
        fun notifyLoss(winnerNetwork: String, winnerPrice: Double) {
            notifyLossAction?.invoke(winnerNetwork, winnerPrice)
        }
    }

    data class Failure(val error: String) : BidResult()
}
