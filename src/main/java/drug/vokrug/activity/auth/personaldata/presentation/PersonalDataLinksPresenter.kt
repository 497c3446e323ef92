/*
 * Builds the agreement text with two clickable phrases and reports clicks on them as
 * PersonalDataLink values on one stream. Each span publishes its URL to its own processor.
 * getTextWithLinks subscribes to that processor, tags the URL with its Type and republishes it on
 * linkPublisher. The subscription stays in compositeDisposable until clear is called.
 */
package drug.vokrug.activity.auth.personaldata.presentation

import android.graphics.Typeface
import android.text.SpannableString
import android.view.View

import drug.vokrug.L10n
import drug.vokrug.storeToComposite
import com.lannetia.auth.data.PersonalDataLink
import drug.vokrug.activity.auth.personaldata.domain.Type
import drug.vokrug.utils.MessageBuilder

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

class PersonalDataLinksPresenter {
    private val linkPublisher = PublishProcessor.create<PersonalDataLink>()
    private val compositeDisposable = CompositeDisposable()

    val linkFlow: Flowable<PersonalDataLink>
        get() = linkPublisher

    /**
     * Disposes the span subscriptions but leaves the composite reusable. Spans built before this
     * call no longer reach linkFlow.
     */
    fun clear() {
        compositeDisposable.clear()
    }

    fun getTextWithLinks(): SpannableString {
        val uaWord = L10n.localize("personal_data_ua")
        val ppWord = L10n.localize("personal_data_pp")
        val text = L10n.localize("personal_data_text", ppWord, uaWord)
        // indexOf finds only the first occurrence, and a phrase missing from the text gives -1 and
        // no span. Example: for the text "See A and B" with uaWord "B", uaIndex is 10 and the span
        // covers 10 to 11.
        val uaIndex = text.indexOf(uaWord)
        val ppIndex = text.indexOf(ppWord)
        val spannableString = SpannableString(text)
        if (uaIndex != -1) {
            val uaLink = L10n.localize("personal_data_ua_link")
            val span = UrlRxSpan(uaLink, true, Typeface.DEFAULT)
            // Every call adds new subscriptions, so the caller clears them before building the
            // text again.
            span.linkPublisher.map { PersonalDataLink(Type.UA, it) }.subscribe {
                linkPublisher.onNext(it)
            }.apply {
                storeToComposite(compositeDisposable)
            }
            spannableString.setSpan(span, uaIndex, uaIndex + uaWord.length, 0)
        }
        if (ppIndex != -1) {
            val ppLink = L10n.localize("personal_data_pp_link")
            val span = UrlRxSpan(ppLink, true, Typeface.DEFAULT)
            span.linkPublisher.map { PersonalDataLink(Type.PP, it) }.subscribe {
                linkPublisher.onNext(it)
            }.apply {
                storeToComposite(compositeDisposable)
            }
            spannableString.setSpan(span, ppIndex, ppIndex + ppWord.length, 0)
        }
        return spannableString
    }

    // Publishes the link on click instead of opening it
    private class UrlRxSpan(link: String, isUnderlineText: Boolean, typeface: Typeface) :
            MessageBuilder.UrlSpan(link, isUnderlineText, typeface) {

        /**
         * Each span has its own processor, and only getTextWithLinks subscribes to it.
         */
        val linkPublisher = PublishProcessor.create<String>()

        override fun onClick(widget: View) {
            // link comes from the superclass and holds the URL the span was built with.
            linkPublisher.onNext(link)
        }
    }
}
