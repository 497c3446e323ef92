/*
 * Holds a request result with photo line status; userCount and cost default to -1.
 */
package drug.vokrug.search.data.entity

import drug.vokrug.RequestResult

data class PhotoLineStatusAnswer(
        val result: RequestResult,
        val enabled: Boolean = false,
        val userCount: Long = -1,
        val cost: Long = -1)
