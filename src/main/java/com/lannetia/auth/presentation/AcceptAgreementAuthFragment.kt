/*
 * Shows the agreement screen by rendering the view model's state stream. The user agreement and
 * privacy policy phrases in the text become clickable links, and the checkbox mirrors the state's
 * checked flag. Ticking the checkbox sends the new value back through setAgreementConfirmed, so
 * the view model owns the state and the fragment only renders it and forwards input.
 */
package com.lannetia.auth.presentation

import android.graphics.Typeface
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View

import com.lannetia.auth.R
import com.lannetia.auth.databinding.AgreementLayoutBinding
import com.lannetia.viewBinding

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.getAttrColor
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.widget.text.UrlSpan

class AcceptAgreementAuthFragment : DaggerBaseFragment<IAcceptAgreementViewModel>(R.layout.agreement_layout) {

    private val binding: AgreementLayoutBinding by viewBinding(AgreementLayoutBinding::bind)

    override fun onStart() {
        super.onStart()
        onStartSubscription.add(
                viewModel.viewStateFlow
                        .subscribeOnIO()
                        .observeOnUI()
                        .subscribeDefault { viewState ->
                            val uaText = viewState.uaText
                            val ppText = viewState.ppText
                            val text = viewState.text
                            // indexOf finds only the first occurrence, and -1 means the phrase is
                            // absent, so no link is made. For text "Accept Terms" with uaText
                            // "Terms", uaIndex is 7 and the span covers 7 up to 12, with the end
                            // excluded.
                            val uaIndex = text.indexOf(uaText)
                            val ppIndex = text.indexOf(ppText)
                            val string = SpannableString(text)
                            // Turn the user agreement and privacy policy parts of the text into clickable links
                            if (uaIndex != -1) {
                                string.setSpan(
                                        createUrlSpan { viewModel.clickOnUserAgreement() },
                                        uaIndex,
                                        uaText.length + uaIndex,
                                        0
                                )
                            }
                            if (ppIndex != -1) {
                                string.setSpan(
                                        createUrlSpan { viewModel.clickOnPrivacyPolicy() },
                                        ppIndex,
                                        ppText.length + ppIndex,
                                        0
                                )
                            }
                            binding.agreementText.text = string
                            // Without LinkMovementMethod the spans are drawn, but taps on them are
                            // not dispatched to the click actions.
                            binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
                            // Setting isChecked fires the listener below only when the value
                            // actually changes, so a state update is echoed to
                            // setAgreementConfirmed only on a change.
                            binding.agreementCheckbox.isChecked = viewState.agreementChecked
                        }
        )

        binding.agreementCheckbox.setOnCheckedChangeListener { button, isChecked ->
            viewModel.setAgreementConfirmed(isChecked)
        }
    }

    private fun createUrlSpan(onClickAction: (View) -> Unit): UrlSpan {
        val typeface = Typeface.DEFAULT
        // With no context, the fallback is the R.color.tints_brand value itself.
        val linkColor = context?.getAttrColor(R.attr.themeTintsBrand) ?: R.color.tints_brand
        return UrlSpan(false, typeface, linkColor, onClickAction)
    }
}
