/*
 * Shows a list of paid stream events (votes, super likes and gifts) in a RecyclerView. Items are
 * diffed by id, and a changed multiplier is passed as an Int payload so a row can refresh just its
 * multiplier label. An observer scrolls the list to the top whenever rows are inserted or changed
 * at position 0. Each row's holder shows either a gift image or a Lottie animation, and keeps the
 * multiplier label hidden until showMultiplierIfNeed sets animationEnd; after that the label
 * counts up with bounce animations. Clicks use the holder's live adapter position to hand the
 * matching item to itemClick.
 */
package drug.vokrug.video.presentation.paid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

import drug.vokrug.getAttrColor
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.visibleScaleAndBounceAnimate
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.uikit.widget.text.BorderTextView
import drug.vokrug.video.R
import drug.vokrug.videostreams.VideoStreamPaid

class VideoStreamPaidAdapter(
    private val layoutManager: LinearLayoutManager,
    private val itemClick: (PaidItemViewState) -> Unit
) : ListAdapter<PaidItemViewState, VideoStreamPaidAdapter.StreamPaidViewHolder>(
    object : DiffUtil.ItemCallback<PaidItemViewState>() {
        /**
         * Rows are matched by id, so an item whose fields change keeps its row and is updated in
         * place rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: PaidItemViewState, newItem: PaidItemViewState): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PaidItemViewState, newItem: PaidItemViewState): Boolean {
            return oldItem == newItem
        }

        /**
         * Called only for items with the same id but different contents. Both branches yield the
         * new multiplier, since in the else branch the two values are equal, and bind(payloads)
         * reads it back as an Int.
         */
        override fun getChangePayload(oldItem: PaidItemViewState, newItem: PaidItemViewState): Any {
            return if (oldItem.multiplier != newItem.multiplier) newItem.multiplier else oldItem.multiplier
        }

    }
) {
    // The value is what getItemViewType returns for each row.
    enum class PaidViewType(val value: Int) {
        VOTE(0),
        SUPER_LIKE(1),
        GIFT(2)
    }

    // The holder passes its position at click time, which may be NO_POSITION or past the end after
    // the list shrinks; both are dropped rather than handed to getItem.
    private fun getItemClick(): (Int) -> Unit = { index ->
        if (index != RecyclerView.NO_POSITION && index < itemCount) {
            itemClick.invoke(getItem(index))
        }
    }

    init {
        // Keeps the newest entry in view: when rows are inserted or changed starting at position
        // 0, the list jumps back to the top, so a submitted list with a new item at its head
        // scrolls to 0.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0 && itemCount > 0) {
                    layoutManager.scrollToPosition(0)
                }
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                if (positionStart == 0 && itemCount > 0) {
                    layoutManager.scrollToPosition(0)
                }
            }
        })
    }

    // Gift type wins over currency: a GIFT gives 2, otherwise COINS gives 0 and any other currency
    // gives 1.
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).type == VideoStreamPaid.Type.GIFT) {
            PaidViewType.GIFT.value
        } else {
            if (getItem(position).currency == VideoStreamPaid.Currency.COINS) {
                PaidViewType.VOTE.value
            } else {
                PaidViewType.SUPER_LIKE.value
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamPaidViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.video_stream_paid_fragment_item, parent, false)
        return StreamPaidViewHolder(view, getItemClick())
    }

    override fun onBindViewHolder(holder: StreamPaidViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    // A non-empty payload list means only the multiplier changed, so the row skips the full rebind
    // and just updates its label.
    override fun onBindViewHolder(holder: StreamPaidViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.bind(payloads)
        }
    }

    class StreamPaidViewHolder(itemView: View, private val itemClick: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
        /**
         * multiplierValue is the target multiplier; oldMultiplierValue is the step currently shown
         * while counting up.
         */
        private var multiplierValue: Int = 1
        private var oldMultiplierValue: Int = 1
        /**
         * Stays false until showMultiplierIfNeed is called, and while false updateMultiplier hides
         * the label.
         */
        var animationEnd: Boolean = false
        private val giftTypeText: TextView = itemView.findViewById(R.id.gift_type_text)
        private val paidBackground: ImageView = itemView.findViewById(R.id.paid_background)
        val avatar: ImageView = itemView.findViewById(R.id.avatar)
        val image: ImageView = itemView.findViewById(R.id.image)
        val likeAnimView: LottieAnimationView = itemView.findViewById(R.id.anim_like)
        val starsAnimView: LottieAnimationView = itemView.findViewById(R.id.anim_stars)
        val fromUserText: TextView = itemView.findViewById(R.id.from_user_text)
        val infoContainer: ViewGroup = itemView.findViewById(R.id.info_container)
        val mainContainer: ViewGroup = itemView.findViewById(R.id.main_container)
        private val multiplierLabel: BorderTextView = itemView.findViewById(R.id.multiplier_value)

        // Counts the label up from x2 to the current multiplier, one bounce animation per step
        private fun updateMultiplier() {
            // Example: with multiplierValue 4 and oldMultiplierValue 1, the count first jumps to
            // 2. It then shows ×2, ×3 and ×4, each step starting from the previous animation's end
            // callback, and stops once oldMultiplierValue + 1 exceeds 4. A multiplier of 1 or less
            // hides the label.
            if (multiplierValue > 1 && animationEnd) {
                if (oldMultiplierValue == 1) {
                    oldMultiplierValue += 1
                    updateMultiplier()
                } else {
                    multiplierLabel.text = itemView.context.getString(R.string.multiplication_symbol) + oldMultiplierValue
                    multiplierLabel.visibleScaleAndBounceAnimate(debounceDuration = 150L) {
                        if (oldMultiplierValue + 1 <= multiplierValue) {
                            oldMultiplierValue += 1
                            updateMultiplier()
                        }
                    }
                }
            } else {
                multiplierLabel.visibility = View.GONE
            }
        }

        fun bind(paid: PaidItemViewState) {
            // Resetting to 1 makes a freshly bound row count up from ×2 again, since the holder
            // may be reused from another item.
            oldMultiplierValue = 1
            multiplierValue = paid.multiplier
            updateMultiplier()
            avatar.background = ShapeDrawable(ShapeProvider.CIRCLE, itemView.context.getAttrColor(R.attr.themeBackground))
            fromUserText.text = paid.fromUserText
            giftTypeText.text = paid.giftTypeText
            paid.resBg?.let {
                paidBackground.setImageResource(it)
            }
            // A gift id shows a server gift image in place of both animations. Otherwise COINS
            // plays the blue vote animation, and any other currency plays the super like with the
            // stars overlay.
            if (paid.giftId != null) {
                likeAnimView.visibility = View.GONE
                starsAnimView.visibility = View.GONE
                image.showServerImage(ImageType.GIFT.getSmallRef(paid.giftId!!), ShapeProvider.ORIGINAL)
                image.visibility = View.VISIBLE
            } else {
                image.visibility = View.GONE
                likeAnimView.visibility = View.VISIBLE
                if (paid.currency == VideoStreamPaid.Currency.COINS) {
                    likeAnimView.setAnimation(R.raw.anim_vote_up_blue)
                } else {
                    image.visibility = View.GONE
                    likeAnimView.setAnimation(R.raw.anim_super_like)
                    starsAnimView.visibility = View.VISIBLE
                }
            }
            // Reads adapterPosition when clicked, not the bind position, so a row that moved since
            // binding reports its current index.
            itemView.setOnClickListener { itemClick.invoke(adapterPosition) }
            paid.userPhotoId?.let {
                avatar.showSmallUserAva(it, paid.nick, ShapeProvider.CIRCLE)
            }
        }

        /**
         * Lifts the gate that keeps the label hidden and starts the count-up for the current
         * multiplier.
         */
        fun showMultiplierIfNeed() {
            animationEnd = true
            updateMultiplier()
        }

        fun bind(payloads: List<Any?>) {
            // Setting the old value equal to the target makes the label jump straight to the new
            // multiplier with a single bounce once animationEnd is set; for example, a payload of
            // 5 shows ×5. A missing payload falls back to 1, which hides the label.
            multiplierValue = (payloads.firstOrNull() as Int?) ?: 1
            oldMultiplierValue = multiplierValue
            updateMultiplier()
        }
    }
}
