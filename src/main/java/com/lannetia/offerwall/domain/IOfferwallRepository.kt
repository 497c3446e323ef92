/*
 * Reads and stores the last offerwall notice time in epoch milliseconds.
 */
package com.lannetia.offerwall.domain

interface IOfferwallRepository {
    fun getLastNoticeTime() : Long
    fun storeNoticeTime(timeMillis: Long)
}
