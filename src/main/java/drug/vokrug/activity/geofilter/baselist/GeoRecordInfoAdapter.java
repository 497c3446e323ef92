/*
 * Renders geo records in a recycler list: each row shows the record name with the current filter
 * text in bold and, when present, the parents' names below it. A row click looks up the item by
 * adapter position and passes it to the consumer given at construction. The filter string is read
 * only at bind time, so a new one appears on rows bound after it is set.
 */
package drug.vokrug.activity.geofilter.baselist;

import android.content.Context;
import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.activity.material.main.RecyclerViewAdapter;
import drug.vokrug.activity.material.main.ViewHolder;

import io.reactivex.functions.Consumer;

public class GeoRecordInfoAdapter extends RecyclerViewAdapter<GeoRecordInfo>{
    private final Consumer<GeoRecordInfo> listItemClickAction;
    /**
     * Empty means no highlighting; the view pushes the search text here.
     */
    private String filterString = "";

    GeoRecordInfoAdapter(Context context, Consumer<GeoRecordInfo> listItemClickAction) {
        super(context);
        this.listItemClickAction = listItemClickAction;
    }

    void setFilterString(String filterString) {
        this.filterString = filterString;
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new GeoRecordInfoViewHolder(viewFactory.inflate(R.layout.geo_record_info_list_item, parent, false));
    }

    private class GeoRecordInfoViewHolder extends ViewHolder<GeoRecordInfo>{
        final TextView mainText;
        final TextView subText;

        GeoRecordInfoViewHolder(View itemView) {
            super(itemView);
            mainText = (TextView) itemView.findViewById(R.id.main_text);
            subText = (TextView) itemView.findViewById(R.id.sub_text);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // The holder can be clicked while it has no adapter position, such as during
                // removal or a pending layout; the click is then ignored.
                if(position == RecyclerView.NO_POSITION){
                    return;
                }
                try {
                    listItemClickAction.accept(data.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        @Override
        public void bind(GeoRecordInfo info) {
            String name = info.getName();
            SpannableString nameSpan = createFilterSpan(name);
            String parentsNames = info.getParentsNames();
            // Empty parent names hide the second line instead of leaving a blank gap; an empty
            // name hides the main line the same way.
            if(!TextUtils.isEmpty(parentsNames)){
                subText.setText(parentsNames);
                subText.setVisibility(View.VISIBLE);
            } else {
                subText.setVisibility(View.GONE);
            }
            if(TextUtils.isEmpty(name)){
                mainText.setVisibility(View.GONE);
            } else {
                mainText.setText(nameSpan);
                mainText.setVisibility(View.VISIBLE);
            }
        }
        
        private SpannableString createFilterSpan(String caption){
            SpannableString result = new SpannableString(caption);
            if(TextUtils.isEmpty(filterString)){
                return result;
            }
            String lowerCaseName = caption.toLowerCase();
            // Matches case-insensitively and only the first occurrence. Example: caption "Moscow"
            // and filter "sco" give index 2, so characters 2 to 5 become bold.
            int startSpan = lowerCaseName.indexOf(filterString.toLowerCase());
            // The bound check guards against lowercasing changing the string length, which would
            // put the span end past the caption.
            if(startSpan >= 0 && startSpan + filterString.length() <= caption.length()) {
                result.setSpan(new StyleSpan(Typeface.BOLD), startSpan, startSpan + filterString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return result;
        }
    }
}
