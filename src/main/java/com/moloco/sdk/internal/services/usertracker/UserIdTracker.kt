/*
 * Loads the user id stored under a fixed key, or generates and saves a random UUID when none is
 * stored, so later calls return the same id.
 */
package com.moloco.sdk.internal.services.usertracker

import identity.IdGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class UserIdTracker(
    private val idGenerator: IdGenerator, private val idRepository: IdRepository
) {

    private val mutex = Mutex()

    /**
     * The mutex stops two concurrent first calls from each generating and saving a different id.
     */
    suspend fun getOrCreateUserId(): String = mutex.withLock {
        var userId: String? = withContext(Dispatchers.IO) {
            idRepository.load("com.moloco.sdk.mref")
        }
        if (userId == null) {
            userId = idGenerator.generateRandomUUID()
            idRepository.save("com.moloco.sdk.mref", userId)
        }
        userId
    }
}
