package com.lannetia.uikit.vip.di

import javax.inject.Qualifier

/**
 * Marks the Boolean that VipLevelWidgetViewModelModule reads from the fragment's arguments: whether
 * the widget stands in the drawer menu.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IsInDrawerMenu
