/*
 * Keeps smile images in an EditText in step with the smile codes typed into it. onTextChanged
 * stores the new text and the changed range. afterTextChanged then either cleans up smile spans
 * broken by a deletion or, after an insertion, finds smile codes again through SmilesComponent,
 * replaces the image spans in the changed range and moves the selection out of any smile code. The
 * internalChange flag stops the watcher from reacting to its own edits of the Editable.
 */
package drug.vokrug.utils.smile;

import android.text.Editable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;

import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.component.SmilesComponent;
import drug.vokrug.system.component.SmilesComponent.SmilePosition;
import drug.vokrug.utils.emptyness.OptionalTextWatcher;
import drug.vokrug.widget.SmileSpan;

import java.util.Collections;
import java.util.List;

public class SmilesTextWatcher extends OptionalTextWatcher {
    /**
     * True while afterTextChanged is editing the text, so the callbacks those edits trigger are
     * ignored.
     */
    private boolean internalChange = false;
    private List<SmilePosition> smilesPositions;
    private String newText;
    private final SmilesComponent smilesComponent;
    private int changesStart;
    private int changesCount;
    private EditText editText;
    private final int padding;

    public SmilesTextWatcher(EditText editText) {
        super();
        this.editText = editText;
        this.smilesComponent = Components.getSmilesComponent();
        Editable text = editText.getText();
        if (text == null) {
            smilesPositions = Collections.emptyList();
        } else {
            smilesPositions = smilesComponent.getSmilesPositions(text.toString(), true, false);
        }

        // Horizontal padding passed to every SmileSpan this watcher creates.
        padding = editText.getContext().getResources().getDimensionPixelSize(R.dimen.smile_side_padding);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The values are only recorded here; the spans are changed in afterTextChanged, where the
        // Editable is available to modify.
        newText = s.toString();
        changesStart = start;
        changesCount = count;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (internalChange) {
            return;
        }
        internalChange = true;

        if (changesCount == 0) {
            // Т.к. не проверяется целостность спаванных в спейне строк после удаления текста, то можем имет ситуацию,
            // когда в ранее удаленное текстовое поле оказался спанан смайл.
            // Удаляем такой спан вместе с остатком его кода
            SmileSpan[] spanned = s.getSpans(changesStart, changesStart + changesCount, SmileSpan.class);
            for (SmileSpan span : spanned) {
                int spanStart = s.getSpanStart(span);
                int spanEnd = s.getSpanEnd(span);
                // A span whose text is shorter than its code has lost part of that code, so the
                // span and its remaining characters are removed together. A span no longer
                // attached to the text has a start of -1 and is skipped.
                if (spanStart != -1 && span.getCodeLength() > spanEnd - spanStart) {
                    s.removeSpan(span);
                    s.delete(spanStart, spanEnd);
                }
            }

        } else {

            // Positions are recomputed over the whole new text, not only the changed part.
            smilesPositions = smilesComponent.getSmilesPositions(newText, true, false);
            if (needRebuild(smilesPositions)) {
                int selectionStart = editText.getSelectionStart();
                int selectionEnd = editText.getSelectionEnd();
                // Image spans in the changed range are dropped before the new smile spans are set,
                // so the range keeps no stale images.
                ImageSpan[] spans = s.getSpans(changesStart, changesStart + changesCount - 1, ImageSpan.class);
                for (ImageSpan span : spans) {
                    s.removeSpan(span);
                }

                for (SmilePosition position : smilesPositions) {
                   if (isSmileInEditing(position)) {
                        s.setSpan(new SmileSpan(position.smile.getSmileDrawable(), padding, position.code), position.start,
                                position.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                // A selection end that falls inside a smile code moves to that code's end. With a
                // smile at 3 to 6 and the cursor at 4, the cursor moves to 6.
                for (SmilePosition position : smilesPositions) {
                    if (selectionStart >= position.start && selectionStart < position.end) {
                        selectionStart = position.end;
                    }
                    if (selectionEnd >= position.start && selectionEnd < position.end) {
                        selectionEnd = position.end;
                    }
                }
                editText.setSelection(selectionStart, selectionEnd);
            }
        }

        internalChange = false;
    }

    /**
     * Возвращает является ли смайл в области, измененной пользователем
     */
    private boolean isSmileInEditing(SmilePosition position) {
        // Both bounds are inclusive, so a smile that starts exactly where the change ends still
        // counts.
        int changesEnd = changesStart + changesCount;
        return (position.start >= changesStart && position.start <= changesEnd) || (position.end >= changesStart && position.end <= changesEnd);
    }

    /**
     * True when any smile overlaps the half-open changed range. With a 2-character change at 4, a
     * smile from 5 to 8 overlaps, but one from 6 to 9 does not.
     */
    private boolean needRebuild(List<SmilePosition> positions) {
        int changesEnd = changesStart + changesCount;
        for (SmilePosition position : positions) {
            if (position.start < changesEnd && position.end > changesStart) {
                return true;
            }
        }
        return false;
    }

}
