/*
 * These are the actions a content post's modal menu can offer, typed as ModalAction.
 */
package com.lannetia.contentpost.presentation

import drug.vokrug.uikit.modalactions.model.ModalAction

enum class ContentPostModalActions : ModalAction {
    SHOW_POST_COMMENT_SETTINGS,
    ENABLE_POST_NOTIFICATIONS,
    DISABLE_POST_NOTIFICATIONS,
    HIDE_ALL_POSTS,
    HIDE_POST,
    DELETE_POST
}
