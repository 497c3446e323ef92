package drug.vokrug.uikit.bottomsheet;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of a {@link LongBottomSheet}: the content adapter behind a screen-high empty spacer at
 * position 0, so the content starts below the screen and the sheet scrolls it up. Releasing a
 * touch on the spacer closes the sheet. Content positions are one less than the list's; the
 * content adapter must not use view type -1, which is the spacer's. The content adapter's
 * notifications are passed on at the list's positions.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class LongBottomSheetAdapter extends RecyclerView.Adapter {
    private static final int EMPTY_STUB_TYPE = -1;
    private final LongBottomSheet sheet;
    private final RecyclerView.Adapter wrapped;

    LongBottomSheetAdapter(LongBottomSheet sheet, RecyclerView.Adapter adapter) {
        this.sheet = sheet;
        wrapped = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + 1, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + 1, toPosition + 1);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_STUB_TYPE) {
            return new EmptyViewHolder();
        }
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? EMPTY_STUB_TYPE : wrapped.getItemViewType(position - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position != 0) {
            wrapped.onBindViewHolder(holder, position - 1);
        }
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount() + 1;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        wrapped.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return wrapped.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        wrapped.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        wrapped.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        wrapped.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        wrapped.onDetachedFromRecyclerView(recyclerView);
    }

    private final class EmptyViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {

        EmptyViewHolder() {
            super(new View(sheet.getContext()));
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, sheet.screenHeight));
            itemView.setOnTouchListener(this);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The recycler must not take the gesture over as a scroll, so the up event arrives here.
            itemView.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                sheet.dismiss();
            }
            return true;
        }
    }
}
