/*
 * Registers three friends screen fragments with Dagger Android. Each abstract method makes Dagger
 * generate a subcomponent that injects that fragment's fields. The container fragment and both
 * list fragments are declared separately, so each is injected on its own.
 */
package com.lannetia.friends.di

import com.lannetia.friends.presentation.FriendsListMainFragment
import com.lannetia.friends.presentation.friendslist.FriendsListFragment
import com.lannetia.friends.presentation.requestslist.FriendRequestsListFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class FriendsFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeFriendsListMainFragment(): FriendsListMainFragment

    @ContributesAndroidInjector
    abstract fun contributeFriendsListFragment(): FriendsListFragment

    @ContributesAndroidInjector
    abstract fun contributeFriendRequestsListFragment(): FriendRequestsListFragment
}
