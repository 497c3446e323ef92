/*
 * Feeds a RecyclerView of stream list entries of three kinds (streams, a competition banner and a
 * loading row), diffing submitted lists with DiffUtil. getItemViewType maps each item to its type
 * value, and onCreateViewHolder builds the matching holder, choosing the stream layout and holder
 * class from showPreview and the mutable isPostStream flag. Holders receive the adapter itself and
 * read the shared rich text, use case, config and click dependencies from its public fields.
 * Binding and the attach, detach and recycle callbacks are forwarded to the holder, which owns any
 * per-item work.
 */
package drug.vokrug.video.presentation.streamslist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import drug.vokrug.IRichTextInteractor
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.video.R
import drug.vokrug.videostreams.IVideoStreamUseCases
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class Adapter(
    private val showPreview: Boolean,
    previewInterval: Int,
    richTextInteractor: IRichTextInteractor,
    streamUseCases: IVideoStreamUseCases,
    configUseCases: IConfigUseCases,
    onItemClick: (StreamListItemBase) -> Unit,
    private val showSmallPreview: Boolean = false
) : ListAdapter<StreamListItemBase, drug.vokrug.uikit.recycler.ViewHolder<StreamListItemBase>>(
    object : DiffUtil.ItemCallback<StreamListItemBase>() {
        override fun areItemsTheSame(
            oldItem: StreamListItemBase,
            newItem: StreamListItemBase
        ): Boolean {
            // Items of different types are never the same. Any two loaders count as the same row,
            // streams match by streamId, and banners match only when their whole view state is
            // equal, so a banner whose numbers change is treated as a new item rather than updated
            // in place.
            return when {
                (oldItem.type == newItem.type && oldItem.type == StreamListItemBase.Type.LOADER) -> {
                    true
                }
                (oldItem.type == newItem.type && oldItem.type == StreamListItemBase.Type.USER) -> {
                    (oldItem as StreamListItem).streamId == (newItem as StreamListItem).streamId
                }
                (oldItem.type == newItem.type && oldItem.type == StreamListItemBase.Type.BANNER) -> {
                    (oldItem as StreamListCompetitionBannerItem).viewState ==  (newItem as StreamListCompetitionBannerItem).viewState
                }
                else -> false
            }
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: StreamListItemBase,
            newItem: StreamListItemBase
        ): Boolean {
            // Relies on the items' equals, so a stream with the same streamId but changed fields
            // is rebound in place.
            return oldItem == newItem
        }
    }
) {

    var isStarted = false
    // Read only in onCreateViewHolder, so changing it affects holders created afterwards; existing
    // holders keep the layout they were inflated with.
    var isPostStream = false

    val previewInterval = previewInterval
    val richTextInteractor = richTextInteractor
    val streamUseCases = streamUseCases
    val configUseCases = configUseCases
    val onItemClick = onItemClick

    // One IO scheduler shared by every preview holder this adapter creates.
    private val schedulerPreview: Scheduler = Schedulers.io()

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    override fun onBindViewHolder(
        holder: drug.vokrug.uikit.recycler.ViewHolder<StreamListItemBase>,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): drug.vokrug.uikit.recycler.ViewHolder<StreamListItemBase> {
        return when (viewType) {
            StreamListItemBase.Type.USER.value -> {
                // With showPreview and isPostStream both true the post-stream preview layout is
                // used; with showPreview false the square layout is used whether or not this is a
                // post stream.
                val layoutId = when {
                    showPreview && !isPostStream
                    -> R.layout.streams_list_preview_item
                    showPreview && isPostStream
                    -> R.layout.post_streams_list_preview_item
                    else
                    -> R.layout.streams_list_square_item
                }

                // Post-stream rows are inflated against the parent so the layout root's parameters
                // apply; other rows are inflated without a root, so the root's layout attributes
                // are dropped.
                val itemView = if (isPostStream) {
                    LayoutInflater.from(parent.context)
                        .inflate(layoutId, parent, false)
                } else {
                    LayoutInflater.from(parent.context)
                        .inflate(layoutId, null)
                }

                // Small previews are turned off for post streams regardless of the constructor
                // flag.
                val showSmallPreview = !isPostStream && showSmallPreview

                // The holder class follows showPreview alone, while the layout also depends on
                // isPostStream.
                if (showPreview) {
                    StreamsListPreviewHolder(
                        itemView,
                        adapter = this,
                        schedulerPreview,
                        showSmallPreview = showSmallPreview
                    )
                } else {
                    StreamsListHolder(
                        adapter = this,
                        itemView
                    )
                }
            }
            StreamListItemBase.Type.BANNER.value -> {
                CompetitionBannerViewHolder(
                    adapter = this,
                    view = LayoutInflater.from(parent.context).inflate(
                        R.layout.stream_list_competition_banner_item_view,
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Any view type other than stream or banner, including LOADER, gets the loader
                // row.
                val layoutId = R.layout.streams_list_loader
                LoaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        layoutId,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onViewAttachedToWindow(holder: drug.vokrug.uikit.recycler.ViewHolder<StreamListItemBase>) {
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: drug.vokrug.uikit.recycler.ViewHolder<StreamListItemBase>) {
        holder.onDetached()
    }

    override fun onViewRecycled(holder: drug.vokrug.uikit.recycler.ViewHolder<StreamListItemBase>) {
        super.onViewRecycled(holder)
        // Calls super first, then lets the holder release what it held for its previous item.
        holder.onStopUsing()
    }
}
