/*
 * Turns plain text into a SpannableString where each smile code that SmilesComponent finds is
 * covered by a SmileSpan. Each span draws that smile's drawable, padded by a dimension read once
 * in the constructor.
 */
package drug.vokrug.activity.material.main.search.todo.smiles;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import drug.vokrug.R;
import drug.vokrug.system.component.SmilesComponent;
import drug.vokrug.widget.SmileSpan;

import java.util.List;

public class SmilesParserImpl implements ISmilesParser {
    private final SmilesComponent smilesProvider;
    private final int spanPadding;

    public SmilesParserImpl(Context ctx, SmilesComponent smilesProvider) {
        this.smilesProvider = smilesProvider;
        spanPadding = ctx.getResources().getDimensionPixelSize(R.dimen.smile_side_padding);
    }

    @Override
    public CharSequence parseSmiles(String text) {
        SpannableString res = new SpannableString(text);

        List<SmilesComponent.SmilePosition> smilesPositions = smilesProvider.getSmilesPositions(res.toString(), true, true);

        for (SmilesComponent.SmilePosition sm : smilesPositions) {
            ImageSpan span = new SmileSpan(sm.smile.getSmileDrawable(), spanPadding, sm.code);
            // Each span covers exactly start to end of its code, so the underlying text is kept
            // and only its rendering changes.
            res.setSpan(span, sm.start, sm.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return res;
    }
}
