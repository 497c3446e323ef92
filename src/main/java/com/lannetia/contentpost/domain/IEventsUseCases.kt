/*
 * Declares how to change who may comment on an event, given the event's server id.
 */
package com.lannetia.contentpost.domain

import com.lannetia.contentpost.domain.model.ContentPostPrivacyType

interface IEventsUseCases {
    fun updateCommentsPrivacy(eventServerId: Long, privacy: ContentPostPrivacyType)
}
