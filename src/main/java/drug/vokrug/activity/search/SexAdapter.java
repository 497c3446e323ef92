/*
 * Adapts every SearchParams2.Sex value for a spinner, showing each one as its capitalized toString
 * text in a custom item layout.
 */
package drug.vokrug.activity.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.activity.SearchParams2;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.test.Assert;

import org.jetbrains.annotations.Nullable;

class SexAdapter extends ArrayAdapter<SearchParams2.Sex> {

    public SexAdapter(Context context) {
        super(context, android.R.layout.simple_spinner_item, SearchParams2.Sex.values());
        viewFactory = LayoutInflater.from(context);
    }

    private final LayoutInflater viewFactory;

    @Nullable
    @Override public View getView(int position, View convertView, ViewGroup parent) {
        TextView view;
        if (convertView == null) {
            // Recycled views are cast straight to TextView, so the root of view_sex_item must be a
            // TextView. The dropdown rows keep ArrayAdapter's default simple_spinner_item layout.
            view = (TextView) viewFactory.inflate(R.layout.view_sex_item, parent, false);
        } else {
            view = (TextView) convertView;
        }

        Assert.assertNotNull(view);
        view.setText(StringUtils.capitalize(getItem(position).toString()));
        return view;
    }
}
