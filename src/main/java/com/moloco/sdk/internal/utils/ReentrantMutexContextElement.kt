/*
 * Coroutine context element identified by a key that wraps one mutex.
 */
package com.moloco.sdk.internal.utils

import kotlin.coroutines.CoroutineContext

class ReentrantMutexContextElement(
    override val key: ReentrantMutexContextKey
) : CoroutineContext.Element
