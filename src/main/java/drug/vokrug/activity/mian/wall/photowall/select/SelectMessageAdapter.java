/*
 * Lists fixed messages as text-and-icon rows and reports a choice through the onSelected callback.
 * In single-tap mode any tap records the row and fires the callback at once; in double-tap mode
 * the first tap moves a highlighted selection and a second tap on the same row fires it. The owner
 * reads the choice back with getSelectedMessage once the callback runs.
 */
package drug.vokrug.activity.mian.wall.photowall.select;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.R;

import java.util.List;

public class SelectMessageAdapter extends RecyclerView.Adapter<SelectMessageAdapter.VH> {
	private final LayoutInflater inflater;
	private final List<HardcodedMessages.Msg> messages;
	final Context context;
	final boolean doubleTapMode;
	/**
	 * Set to -1 in single-tap mode, meaning nothing is chosen yet; in double-tap mode it keeps the
	 * default 0, so the first row starts out selected.
	 */
	int selectedPosition;
	final Runnable onSelected;

	public SelectMessageAdapter(Context context, List<HardcodedMessages.Msg> messages, boolean doubleTapMode, Runnable onSelected) {
		this.context = context;
		this.messages = messages;
		this.doubleTapMode = doubleTapMode;
		this.inflater = LayoutInflater.from(context);
		this.onSelected = onSelected;
		if (!doubleTapMode) selectedPosition = -1;
	}

	@Override
	public VH onCreateViewHolder(ViewGroup parent, int viewType) {
		View root = inflater.inflate(2130903182, parent, false);
		VH holder = new VH(root);

		return holder;
	}

	@Override
	public void onBindViewHolder(VH holder, final int position) {
		HardcodedMessages.Msg message = messages.get(position);
		holder.text.setText(message.text);

		// The click listener below reads this captured copy rather than the field.
		final boolean doubleTapEnabled = doubleTapMode;
		if (doubleTapEnabled) {
			// The highlighted row gets a fixed background and icon; other rows clear the
			// background, because a recycled holder may still carry the highlight from another
			// position.
			if (selectedPosition == position) {
				holder.root.setBackgroundColor(0xFFE1E2E1);
				holder.icon.setImageResource(2130837963);
			} else {
				holder.icon.setImageResource(message.icon);
				holder.root.setBackgroundDrawable(null);
			}
		} else {
			holder.icon.setImageResource(message.icon);
		}

		holder.root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!doubleTapEnabled) {
					// The position is the one captured when this row was bound.
					selectedPosition  = position;
					onSelected.run();
				} else {
					if (selectedPosition != position) {
						// move the selection to the tapped row
						c(selectedPosition);
						c(position);
						selectedPosition = position;
					} else {
						onSelected.run();
					}
				}
			}
		});

	}

	@Override
	public int getItemCount() {
		return messages.size();
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * Only valid once selectedPosition is a row index, so in single-tap mode it must not be called
	 * before the first tap.
	 */
	public HardcodedMessages.Msg getSelectedMessage() {
		return messages.get(getSelectedPosition());
	}

	static class VH extends RecyclerView.ViewHolder {
		final TextView text;
		final ImageView icon;
		final View root;

		public VH(View itemView) {
			super(itemView);
			text = (TextView) itemView.findViewById(R.id.text);
			icon = (ImageView) itemView.findViewById(R.id.icon);
			this.root = itemView;
		}
	}
}
