/*
 * Adapts a per-item grid span function into the index-based form a lazy grid asks for, resolving
 * each index against the captured list.
 */
package drug.vokrug.video.presentation.streamslist.compose

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class ItemSpanFromList(
        private val span: LazyGridItemSpanScope.(Any?) -> GridItemSpan,
        private val items: List<Any?>
    ) : LazyGridItemSpanScope.(Int) -> GridItemSpan {
        /**
         * The grid's span scope is passed through unchanged as the receiver of the per-item
         * function.
         */
        override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
            span.invoke(scope, items[index])
    }
