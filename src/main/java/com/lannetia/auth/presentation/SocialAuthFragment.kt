/*
 * Binds the social sign-in buttons to the view model in both directions. On every start, each
 * HorizontalIconTextButton in the container gets a click listener that sends the button's view id
 * to the view model. The fragment then subscribes to the view model's state and writes each
 * button's text and visibility, looking the button up by id. The subscription is stored in
 * onStartSubscription, and the listeners are set again on each start.
 */
package com.lannetia.auth.presentation

import com.lannetia.auth.R
import com.lannetia.auth.databinding.FragmentSocialAuthLayoutBinding
import com.lannetia.auth.social.presentation.ISocialAuthViewModel
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.handleThrowable
import drug.vokrug.setVisibility
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.asSequence
import drug.vokrug.uikit.widget.buttons.HorizontalIconTextButton

class SocialAuthFragment : DaggerBaseFragment<ISocialAuthViewModel>(R.layout.fragment_social_auth_layout) {

    private val binding by viewBinding(FragmentSocialAuthLayoutBinding::bind)

    override fun onStart() {
        super.onStart()
        binding.socialAuthContainer.asSequence()
            .filterIsInstance<HorizontalIconTextButton>()
            .forEach { authTypeIcon ->
                authTypeIcon.setOnClickListener {
                    // The raw view id is the only thing sent; the view model maps it to an auth
                    // type, and any unlisted id falls back to phone auth.
                    viewModel.loginClicked(authTypeIcon.id)
                }
            }

        // The mapping runs off the main thread, and the results are moved to UIScheduler before
        // any view is touched.
        viewModel.viewState
            .map { it.authButtonsViewState }
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribe({ buttons ->
                buttons.forEach {
                    // Each state entry finds its button by view id, so the ids in the state must
                    // match the ids of the buttons in this container.
                    with(binding.socialAuthContainer.findViewById<HorizontalIconTextButton>(it.viewId)) {
                        setText(it.text)
                        setVisibility(it.visible)
                    }
                }
            }, {
                handleThrowable(it)
            })
            .storeToComposite(onStartSubscription)
    }
}
