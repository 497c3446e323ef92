/*
 * Drives a RecyclerView whose position 0 is a summary card of created wishes and whose later
 * positions hold one card per wish type. Wishes, types and the creation limit are pushed in
 * separately; the summary card is rebound alone when wishes change, while new types refresh every
 * row. Taps on a wish icon go to wishClickAction and taps on a type button send its type id to
 * typeClickAction.
 */
package drug.vokrug.wish.presentation.view.adapter

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.wish.R
import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.data.entity.WishType
import drug.vokrug.wish.presentation.view.WishSquareIconView

import io.reactivex.android.schedulers.AndroidSchedulers

class WishTypeListAdapter(private val context: Context,
                          private val wishClickAction: (Wish?) -> Unit,
                          private val typeClickAction: (Long) -> Unit) : RecyclerView.Adapter<WishTypeListAdapter.BaseViewHolder>() {
    private val wishList = ArrayList<Wish>()
    private val wishTypeList = ArrayList<WishType>()
    /**
     * Used only in the summary header, where 0 means no limit is shown. Changing it does not
     * notify, so the header picks it up on its next bind.
     */
    private var wishCreateLimit: Int = 0

    fun updateWishCreateLimit(limit: Int) {
        this.wishCreateLimit = limit
    }

    /**
     * Replaces the created wishes and rebinds only the summary card at position 0.
     */
    fun updateCreatedWishesCard(wishList: ArrayList<Wish>) {
        this.wishList.clear()
        this.wishList.addAll(wishList)
        notifyItemChanged(FIRST_POSITION)
    }

    /**
     * Appends types and refreshes every row; type i lands at position i + 1 because of the summary
     * card.
     */
    fun updateWishTypeList(wishTypeList: ArrayList<WishType>) {
        this.wishTypeList.addAll(wishTypeList)
        notifyDataSetChanged()
    }

    /**
     * The view type comes from getItemViewType, so only position 0 gets the summary card layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, typeId: Int): BaseViewHolder {
        return if (typeId != TYPE_CREATED_WISH_CARD) {
            val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.wish_list_item_wish_type, viewGroup, false)
            WishTypeCardViewHolder(view, typeClickAction)
        } else {
            val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.wish_list_item_wish_info_card, viewGroup, false)
            CreatedWishesCardViewHolder(view)
        }
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, positionId: Int) {
        if (positionId == FIRST_POSITION && viewHolder is CreatedWishesCardViewHolder) {
            val wishListSize = wishList.size
            viewHolder.bind(wishListSize)
            // Adds four icons after bind has cleared the container; with 2 wishes, icons 0 and 1
            // show them and icons 2 and 3 are initialised empty. Wishes past the fourth are not
            // shown.
            for (i in 0 until CREATED_WISH_SHOW_CARD_LIMIT) {
                val wishSquareIcon = WishSquareIconView(context, wishClickAction)
                if (wishListSize > 0 && i < wishListSize) {
                    wishSquareIcon.init(wishList[i])
                } else {
                    wishSquareIcon.init(null)
                }
                viewHolder.addWishSquareIcon(wishSquareIcon)
            }
        } else if (viewHolder is WishTypeCardViewHolder
                && wishTypeList.isNotEmpty()
                && positionId > ZERO
                && positionId < wishTypeList.size + CREATED_WISH_HEADER_DIMEN) {
            // Skips the header offset: position 3 maps to wishTypeList[2].
            val type = wishTypeList[positionId - CREATED_WISH_HEADER_DIMEN]
            viewHolder.bind(type)
        }
    }

    /**
     * One extra item for the summary card, so an empty type list still yields a count of 1.
     */
    override fun getItemCount(): Int = wishTypeList.size + CREATED_WISH_HEADER_DIMEN

    override fun getItemViewType(position: Int): Int {
        return if (position == FIRST_POSITION) {
            TYPE_CREATED_WISH_CARD
        } else {
            TYPE_TYPE_WISH_CARD
        }
    }

    open inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class CreatedWishesCardViewHolder(private val view: View) : BaseViewHolder(view) {

        fun bind(createdListSize: Int) {
            val headerText = view.findViewById(R.id.header_text) as TextView
            headerText.text = getCardHeaderText(createdListSize)
            val descriptionText = view.findViewById(R.id.description_text) as TextView
            descriptionText.text = getCardDescriptionText()
            val wishIconList = view.findViewById(R.id.wish_icon_list) as LinearLayout
            // Clearing here keeps icons from piling up when the card is rebound, since
            // onBindViewHolder adds a fresh set after this call.
            wishIconList.removeAllViews()
        }

        fun addWishSquareIcon(iconView: WishSquareIconView) {
            val wishIconList = view.findViewById(R.id.wish_icon_list) as LinearLayout
            wishIconList.addView(iconView)
        }

        /**
         * Shows count over limit only when both are positive, e.g. 2 and 5 give text beginning
         * "2/5"; otherwise a fixed header.
         */
        private fun getCardHeaderText(createdListSize: Int): String {
            return if (createdListSize > 0 && wishCreateLimit > 0) String
                    .format("%s/%s !wish created", createdListSize, wishCreateLimit)
            else
                "!Simple Header"
        }

        private fun getCardDescriptionText(): String {
            return "!Default description descr de descrysdsa saff fsaf fasf ffasf fasf fasfasfasf fasfasf fasfasf"
        }

    }

    inner class WishTypeCardViewHolder(private val view: View, private val clickAction: (Long) -> Unit) : BaseViewHolder(view) {
        /**
         * Type id last bound, starting at -1 so the first bind always proceeds.
         */
        private var typeId = -1L

        fun bind(wishType: WishType) {
            // Rebinding the same type is a no-op, which avoids reloading the icon.
            if (typeId == wishType.typeId) return
            typeId = wishType.typeId
            val wishTypeButton = view.findViewById(R.id.wish_type_button) as Button
            // Reads the field at click time rather than capturing a value.
            wishTypeButton.setOnClickListener { clickAction(this@WishTypeCardViewHolder.typeId) }
            wishTypeButton.text = getWishTypeName(typeId)
            showWishTypeIcon(wishType)
        }

        private fun showWishTypeIcon(wishType: WishType) {
            val height = context.resources
                    .getDimensionPixelOffset(R.dimen.wish_type_item_button_height)
            val width = context.resources
                    .getDimensionPixelOffset(R.dimen.wish_type_item_button_height)
            // The image reference is destructured into id and path for the loader.
            val (id, path) = ImageType.WISH.getRef(wishType.typeId)
            // Loads the bitmap asynchronously and applies it on the main thread as the button's
            // left drawable; a failed load is ignored.
            IImageLoader.instance
                    .getImage(path, id, height, width, ShapeProvider.ORIGINAL)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (first) ->
                        val wishTypeButton = view.findViewById(R.id.wish_type_button) as Button
                        wishTypeButton.setCompoundDrawablesWithIntrinsicBounds(BitmapDrawable(first), null, null, null)
                    }, { })
        }

        private fun getWishTypeName(wishType: Long): String {
            return "!WishTypeName"
        }
    }

    companion object {
        private const val CREATED_WISH_SHOW_CARD_LIMIT = 4
        private const val FIRST_POSITION = 0
        private const val CREATED_WISH_HEADER_DIMEN = 1
        private const val TYPE_CREATED_WISH_CARD = 0
        private const val TYPE_TYPE_WISH_CARD = 1
        private const val ZERO = 0
    }
}
