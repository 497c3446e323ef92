/*
 * Builds the navigation drawer header once its layout exists. It fills two Compose hosts and
 * embeds the VIP level widget as a child fragment. Both Compose areas open the user's own profile
 * through the injected view model.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation

import android.os.Bundle
import android.view.View
import com.lannetia.uikit.vip.presentation.VipLevelWidgetFragment
import com.lannetia.viewBinding
import drug.vokrug.R
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.databinding.MaterialNavigationHeaderBinding

class DrawerHeaderFragment : DaggerBaseFragment<IDrawerHeaderViewModel>(R.layout.material_navigation_header) {

    private val binding: MaterialNavigationHeaderBinding by viewBinding(MaterialNavigationHeaderBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.avatarClickAnchor.setContent { DrawerAvatarContent(viewModel::showUserProfile) }
        // commitNow applies the replace synchronously. Allowing state loss avoids an exception if
        // the state has already been saved. Replace swaps out any widget already in the container
        // instead of stacking another one.
        childFragmentManager.beginTransaction()
                .replace(
                        binding.vipContainer.id,
                        VipLevelWidgetFragment.create(isInDrawerMenu = true),
                        "VipLevelWidgetFragment"
                )
                .commitNowAllowingStateLoss()
        binding.bgView.setContent { DrawerBgContent(viewModel::showUserProfile) }
    }
}
