/*
 * Builds the onboarding sheet's state from three parts: the current user's avatar, every VIP level
 * with its frame, and the ids of stream gifts available to that user. Gift loading is requested
 * once, when the view model is constructed. The view state subscribes to the gifts flow on the IO
 * scheduler and maps each emission through mapToViewState there. It then delivers the result on
 * the UI scheduler into Compose state. Until the first emission, the state holds the same avatar
 * and levels with an empty gift list. Opening the VIP screen does nothing when the sheet came from
 * that screen.
 */
package com.lannetia.vip.presentation.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import com.lannetia.vip.domain.VipOnboardingConfig
import com.lannetia.vip.presentation.onboarding.model.VipLevelOnboardingViewState
import com.lannetia.vip.presentation.onboarding.model.VipOnboardingBottomSheetViewState

import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.uikit.widget.image.getAnimatedFrameResId
import drug.vokrug.uikit.widget.image.getVipLevelTitle
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.UserVipLevel
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.vip.IVipNavigator

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

class VipOnboardingBsViewModel(
    private val isFromVipScreen: Boolean,
    private val vipNavigator: IVipNavigator,
    private val userUseCases: IUserUseCases,
    configUseCases: IConfigUseCases,
    private val streamUseCases: IVideoStreamUseCases
) : ViewModel(), IVipOnboardingBsViewModel {

    /**
     * Read from config on first access and reused for the view model's lifetime, by both the
     * initial state and every mapped state.
     */
    private val autoScrollDelay: Long by lazy {
        configUseCases.getSafeJson(Config.VIP_ONBOARDING, VipOnboardingConfig::class.java).autoScrollDelayMs
    }

    init {
        streamUseCases.requestGifts()
    }

    private fun getUserAvatarSource(): ImageSource.Avatar {
        val sharedCurrentUser = userUseCases.getSharedCurrentUser()
        // Reads the shared current user on each call, so the avatar ref and nick match the user at
        // the time the state is built.
        return ImageSource.Avatar(ImageType.AVATAR.getMiddleSizeRef(sharedCurrentUser.photoId), sharedCurrentUser.nick)
    }

    // Every level except NONE, highest first, with the title cut to its first two words
    private fun getVipLevelsAndFrames(): ImmutableList<VipLevelOnboardingViewState> {
        return UserVipLevel.values()
            .filter { it != UserVipLevel.NONE }
            .sortedDescending()
            .map { level ->
                VipLevelOnboardingViewState(
                    getAnimatedFrameResId(level),
                    getVipLevelTitle(level).split(" ").take(2).joinToString(" ")
                )
            }
            .toImmutableList()
    }

    fun mapToViewState(streamGifts: List<StreamAvailableGift>): VipOnboardingBottomSheetViewState {
        val userAvatarSource = getUserAvatarSource()
        val vipLevelsAndFrames = getVipLevelsAndFrames()
        // Only the gift ids go into the state, in the order the flow emits them.
        val giftIds = streamGifts.map { it.id }.toImmutableList()
        return VipOnboardingBottomSheetViewState(userAvatarSource, vipLevelsAndFrames, giftIds, autoScrollDelay)
    }

    override val viewState: State<VipOnboardingBottomSheetViewState>
        @Composable
        get() = IOScheduler.subscribeOnIO(
            streamUseCases.getStreamAvailableGiftsFlow(!userUseCases.getSharedCurrentUser().isMale, true)
                .map(::mapToViewState)
        )
            .observeOn(UIScheduler)
            .subscribeAsState(
                VipOnboardingBottomSheetViewState(
                    getUserAvatarSource(),
                    getVipLevelsAndFrames(),
                    persistentListOf(),
                    autoScrollDelay
                )
            )

    override fun showVipScreen(activity: FragmentActivity?) {
        // Returns early so that a sheet opened from the VIP screen does not launch that screen
        // again; the fragment still dismisses itself.
        if (isFromVipScreen) {
            return
        }
        if (activity != null) {
            vipNavigator.launchFromMenu(activity)
        }
    }
}
