/*
 * Groups the view and presenter contracts for the gift category, gift list and gift info screens.
 * Presenters take user events such as clicks, paging, purchase type and visibility. Views receive
 * action bar titles, lists and display updates in return. GiftsListFragment implements
 * IGiftsListView and calls methods with the same names as those of IGiftsPresenter on its
 * presenter.
 */
package drug.vokrug.gifts.presentation

import android.text.SpannableString

import drug.vokrug.billing.PurchaseType
import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.gifts.presentation.viewmodel.GiftViewModel
import drug.vokrug.gifts.presentation.viewmodel.GiftsCategoryViewModel
import drug.vokrug.user.User

interface IContract {

    interface IGiftsCategoriesView : CleanView {
        fun setAbTitle(title: String)
        fun setAbSubTitle(subTitle: String)
        fun closeView()
        fun submitList(list: List<GiftsCategoryViewModel>)
        fun onCategoryClicked(categoryId: Long)
    }

    interface IGiftsListView : CleanView {
        fun setAbTitle(title: String)
        fun setAbSubTitle(subTitle: String)
        fun closeView()
        /**
         * Unlike the categories list, this list may be null; GiftsListFragment hands it straight
         * to its adapter.
         */
        fun submitList(list: List<GiftViewModel>?)
    }

    interface IGiftInfoView : CleanView {
        fun setAvatar(user: User)
        fun setNick(nickText: SpannableString, nickColorRes: Int, userAge: Long, isUsual: Boolean)
        fun setDate(date: String)
        fun setMessageText(text: SpannableString)
        fun setButtonVisible(visible: Boolean)
        fun dismissInfoDialog()
        fun showGift(giftId: Long)
    }

    interface IGiftInfoPresenter {
        fun onButtonClicked()
    }

    interface IGiftsCategoriesPresenter {
        fun viewShown()
        fun setPurchaseType(type: PurchaseType)
        fun onTitleClicked(categoryId: Long)
        fun onGiftClicked(giftId: Long, purchaseType: PurchaseType)
    }

    interface IGiftsPresenter {
        fun viewShown()
        fun loadMore()
        /**
         * GiftsListFragment calls this with the id its gift delegate reports on click and the
         * purchase type taken from its arguments.
         */
        fun onItemClicked(uniqueId: Long, purchaseType: PurchaseType)
        fun setUserId(userId: Long)
        fun setCategoryId(id: Long)
        fun setPurchaseType(type: PurchaseType)
    }
}
