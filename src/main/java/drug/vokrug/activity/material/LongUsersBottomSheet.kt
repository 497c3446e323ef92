/*
 * Shows a bottom sheet with a paged grid of users, fed by a caller-supplied DataProvider and
 * labelled through an L10nProvider. Construction wires the provider's callback to
 * Adapter.updateData and renders whatever list the provider already holds, and show() then asks
 * for the next page if the list is incomplete. Scrolling down near the end requests more pages.
 * Each time the provider calls onNewData, the adapter copies the whole list and decides whether a
 * trailing loader row is needed. Dismissing unhooks the callback so later data no longer reaches
 * this sheet.
 */
package drug.vokrug.activity.material

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.bottomsheet.LongBottomSheet
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User
import drug.vokrug.utils.MessageBuilder

class LongUsersBottomSheet private constructor(context: Context,
                                               val dataProvider: DataProvider,
                                               private val l10nProvider: L10nProvider) :
    LongBottomSheet(context, null, null) {

    companion object {

        @JvmStatic
        fun show(context: Context, provider: DataProvider, l10nProvider: L10nProvider): LongUsersBottomSheet {
            return LongUsersBottomSheet(context, provider, l10nProvider).apply {
                show()
                // Fetches the next page only when the provider reports more data; the list it
                // already held was rendered during construction.
                if (!provider.isFullList) {
                    provider.requestNextData()
                }
            }
        }

        /**
         * Row view types: a loader row at the end, user cells, a single empty-state row, and the
         * caption row at position 0.
         */
        private const val LOADER = 1
        private const val DATA = 2
        private const val EMPTY = 3
        private const val CAPTION = 4
    }

    abstract class DataProvider {

        /**
         * Set by the sheet in init and reset to a no-op on dismiss; subclasses call onNewData to
         * push fresh results into the adapter.
         */
        internal var onNewDataFunction: () -> Unit = {}

        abstract val isRequestRunning: Boolean
        abstract val isFullList: Boolean
        abstract val list: List<User>

        fun onNewData() = onNewDataFunction()
        abstract fun requestNextData()
        abstract fun onDataClick(userInfo: User, longUsersBottomSheet: LongUsersBottomSheet)
    }

    abstract class L10nProvider {
        abstract val emptyStateL10nKey: String
        abstract val headerL10nKey: String
        abstract val emptyStateSticker: Long
    }

    val adapter = Adapter(context)
    /**
     * Four columns: each user cell takes one span, while caption, loader and empty rows span the
     * full width.
     */
    private val layoutManager = GridLayoutManager(context, 4).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter.getItemViewType(position)) {
                    DATA -> 1
                    else -> spanCount
                }
            }
        }
    }

    init {
        setContentAdapter(adapter)
        setLayoutManager(layoutManager)
        setTitle(L10n.localize(l10nProvider.headerL10nKey))
        // The lambda is assigned before the first onNewData call so that the initial list reaches
        // the adapter immediately.
        dataProvider.onNewDataFunction = { adapter.updateData(dataProvider) }
        dataProvider.onNewData()
    }

    override fun dismiss() {
        super.dismiss()
        // Replacing the callback stops a provider that outlives the sheet from updating a
        // dismissed adapter.
        dataProvider.onNewDataFunction = {}
    }

    override fun initContent(content: View) {
        super.initContent(content)
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger paging, and not while a request is running or
                // after the list is complete.
                if (dy > 0) {
                    if (!dataProvider.isFullList && !dataProvider.isRequestRunning) {
                        val manager = layoutManager
                        // Example: with 21 users and a loader the count is 23, so a request starts
                        // once the last fully visible position exceeds 18, that is, when the final
                        // row of cells or the loader is reached.
                        if (manager.findLastCompletelyVisibleItemPosition() > adapter.getItemCount() - (manager.spanCount + 1)) {
                            dataProvider.requestNextData()
                        }
                    }
                }
            }
        })
    }

    inner class Adapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Private copy of the provider's list, replaced wholesale by updateData; adapter positions
         * are offset by one because of the caption.
         */
        private val list: ArrayList<User> = ArrayList()
        /**
         * True while the provider reports more pages, which adds a loader row after the last user.
         */
        private var needLoader = false

        override fun getItemViewType(position: Int): Int {
            val listSize = list.size
            // An empty list with no pending pages collapses to the single empty-state row;
            // otherwise position 0 is the caption and anything past listSize is the loader.
            // Example: 3 users with needLoader gives caption 0, users 1 to 3 and loader 4.
            if (listSize == 0 && !needLoader) {
                return EMPTY
            }
            if (position == 0) {
                return CAPTION
            }
            return if (position > listSize) LOADER else DATA
        }

        override fun getItemCount(): Int {
            var result: Int
            val listSize = list.size
            if (needLoader) {
                result = listSize + 2 /* list + loader and title */
            } else if (listSize == 0) {
                result = 1 /* empty state */
            } else {
                result = listSize + 1 /* list + title */
            }
            return result
        }

        /**
         * Stops the spinner when the loader row leaves the window, since the progress bar is the
         * item view itself.
         */
        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            val view = holder.itemView
            if (view is MaterialProgressBar) {
                view.stopAnimation()
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Every view type shares the LongUsersViewHolder class, so the type check selects user
            // cells; other rows need no binding.
            if (getItemViewType(position) == DATA && holder is LongUsersViewHolder) {
                val userHolder = holder
                // Subtracting one skips the caption row.
                val userInfo = list[position - 1]
                userHolder.avatarView?.showUserAvatar(userInfo, ShapeProvider.CIRCLE, AvatarSize.Small)
                val name = MessageBuilder.build(userInfo.nick, IRichTextInteractor.BuildType.SMILES)
                userHolder.nickView?.text = name
                val sheet = userHolder.sheet
                // The listener is reset on every bind, so it always refers to the user currently
                // shown in this recycled view.
                userHolder.itemView.setOnClickListener { sheet.dataProvider.onDataClick(userInfo, sheet) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View
            when (viewType) {
                DATA -> {
                    view = LayoutInflater.from(context).inflate(R.layout.bs_long_users_item, parent, false)
                }
                EMPTY -> {
                    view = LayoutInflater.from(context).inflate(R.layout.bs_long_users_empty, parent, false)
                    view.findViewById<ImageView>(R.id.sticker)
                        .showServerImage(ImageType.STICKER.getMessageRef(l10nProvider.emptyStateSticker),
                            ShapeProvider.ORIGINAL)
                    view.findViewById<TextView>(R.id.text)
                        .text = L10n.localize(l10nProvider.emptyStateL10nKey)
                }
                CAPTION -> {
                    view = LayoutInflater.from(context).inflate(R.layout.bs_title, parent, false) as TextView
                    view.text = L10n.localize(l10nProvider.headerL10nKey)
                }
                else -> {
                    // Any other type, in practice LOADER, gets a progress bar created in code
                    // rather than inflated.
                    view = MaterialProgressBar(context)
                }
            }
            return LongUsersViewHolder(this@LongUsersBottomSheet, view)
        }

        internal fun updateData(item: DataProvider) {
            // Measured before clearing, so it reflects the list that was on screen ahead of this
            // update.
            val isEmptyLoader = list.size < startScrollPosition
            list.clear()
            list += item.list
            needLoader = !item.isFullList
            notifyDataSetChanged()
            // With no users and nothing left to load, only the empty-state row remains.
            if (list.isEmpty() && !needLoader) {
                scrollToEnd()
            } else if (isEmptyLoader){
                scrollToStartPosition()
            }
        }
    }
}
