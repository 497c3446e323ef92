/*
 * Shows the wall stickers in a five-column grid and hands the chosen sticker to a callback.
 * `onAttach` injects the templates repository. `onViewCreated` builds the grid and its adapter.
 * `onStart` asks the repository for a refresh and then subscribes to its template flow until
 * `onStop`, with work on IO and results on the UI scheduler. Each emission goes to `updateList`,
 * which switches between loader and grid and refills the adapter.
 */
package drug.vokrug.uikit.widget.keyboard.wall

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.broadcast.BroadcastTemplate
import drug.vokrug.broadcast.IBroadcastTemplatesRepository
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.KeyboardOverlayWallStickerBinding
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBaseFragment
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onStop
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

class KeyboardOverlayWallStickersFragment : KeyboardOverlayBaseFragment(R.layout.keyboard_overlay_wall_sticker) {

    companion object {
        /**
         * Sets the message panel and the sticker callback on the new instance before it is
         * returned for attaching.
         */
        fun create(mp: MessagePanel, onStickerSelected: (BroadcastTemplate.Sticker) -> Unit): KeyboardOverlayWallStickersFragment =
                KeyboardOverlayWallStickersFragment().apply {
                    messagePanel = mp
                    this.onStickerSelected = onStickerSelected
                }
    }
    private val binding by viewBinding(KeyboardOverlayWallStickerBinding::bind)

    private var stickersAdapter: WallStickersAdapter? = null
    /**
     * Exposed to Java as a plain field, with no getter or setter.
     */
    @JvmField
    var onStickerSelected: (BroadcastTemplate.Sticker) -> Unit = { }

    @Inject
    lateinit var broadcastTemplatesRepository: IBroadcastTemplatesRepository

    fun updateList(templates: List<BroadcastTemplate>): Unit? {
        binding.apply {
            // Visibility depends on the whole template list, not on the stickers filtered below.
            // So a list holding no stickers still shows an empty grid instead of the loader.
            loader.isVisible = templates.isEmpty()
            stickers.isVisible = templates.isNotEmpty()
        }

        // keeps only one sticker per sticker id
        val uniqueStickers = HashSet<BroadcastTemplate.Sticker>()
        templates.filterIsInstance<BroadcastTemplate.Sticker>()
                .forEach { sticker ->
                    if (!uniqueStickers.map { it.stickerId }.contains(sticker.stickerId)) {
                        uniqueStickers.add(sticker)
                    }
                }

        // Yields null when no adapter exists, which is before `onViewCreated` or after
        // `onDestroy`. Otherwise it yields `Unit`.
        return stickersAdapter?.run {
            // Stickers replace the adapter's existing items.
            items.clear()
            items.addAll(uniqueStickers)
            notifyDataSetChanged()
        }
    }


    override fun onAttach(context: Context) {
        // Injection runs before `super.onAttach`, so the repository is set before `onStart` uses
        // it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once this reference is dropped, later `updateList` calls leave the adapter alone.
        stickersAdapter = null
    }

    override fun onStart() {
        super.onStart()
        broadcastTemplatesRepository.updateBroadcastTemplates(10L)
        // A null emission becomes an empty list, which shows the loader. Disposal on stop means
        // each start opens a new subscription.
        broadcastTemplatesRepository.getBroadcastTemplatesFlow(10L)
                .subscribeOnIO()
                .observeOn(UIScheduler)
                .subscribeDefault { updateList(it.orEmpty()) }
                .disposeBy(onStop)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            stickers.layoutManager = GridLayoutManager(context, 5)
            stickers.addItemDecoration(StickerItemDecoration(this@KeyboardOverlayWallStickersFragment))
            stickersAdapter = WallStickersAdapter(this@KeyboardOverlayWallStickersFragment)
            stickers.adapter = stickersAdapter
        }
    }

}
