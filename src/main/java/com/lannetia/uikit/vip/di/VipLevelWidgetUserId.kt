package com.lannetia.uikit.vip.di

import javax.inject.Qualifier

/**
 * Marks the Long that VipLevelWidgetViewModelModule reads from the fragment's arguments: the user
 * whose VIP level the widget shows (0 for the current user).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class VipLevelWidgetUserId
