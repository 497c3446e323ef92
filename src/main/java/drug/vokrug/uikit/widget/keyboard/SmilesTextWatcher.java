/*
 * Keeps smile image spans in an EditText in step with its text as the user types. onTextChanged
 * stores the new text and the changed range in fields, and afterTextChanged then reads them. When
 * the change inserted no characters, it drops any smile span that is now shorter than its code,
 * along with the characters left over. Otherwise it rescans the text, rebuilds spans for smiles
 * touching the inserted range and moves the selection ends out of any smile. The internalChange
 * flag makes the callbacks fired by these edits return at once.
 */
package drug.vokrug.uikit.widget.keyboard;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.widget.EditText;

import drug.vokrug.emoticon.ISmilesComponent;
import drug.vokrug.emoticon.SmilePosition;
import drug.vokrug.uikit.R;
import drug.vokrug.widget.SmileSpan;

import java.util.Collections;
import java.util.List;

public class SmilesTextWatcher implements TextWatcher {

    private final ISmilesComponent smilesComponent;
    private final int padding;

    /**
     * Smile positions of the current text; set from the initial text here and replaced on every
     * insertion.
     */
    private List<SmilePosition> smilesPositions;

    private EditText editText;
    private int changesStart;
    private int changesCount;
    private String newText;
    /**
     * True while afterTextChanged edits the Editable itself, so the nested callbacks those edits
     * raise return early.
     */
    private boolean internalChange = false;

    public SmilesTextWatcher(ISmilesComponent smilesComponent, EditText editText) {
        this.editText = editText;
        this.smilesComponent = smilesComponent;
        Editable editable = editText.getText();
        if (editable == null) {
            smilesPositions = Collections.emptyList();
        } else {
            smilesPositions = this.smilesComponent.getSmilesPositions(editable.toString(), true, false);
        }
        padding = editText.getContext().getResources().getDimensionPixelSize(R.dimen.smile_side_padding);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs before afterTextChanged for the same change, so these fields describe the edit that
        // afterTextChanged then handles.
        newText = s.toString();
        changesStart = start;
        changesCount = count;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(internalChange) {
            return;
        }

        internalChange = true;
        //если текст удалён, то обрезаем символы смайла, удалённого в кейборде
        if(changesCount == 0) {
            // With a count of zero the query range collapses to the single offset changesStart,
            // catching spans that touch the edit point.
            SmileSpan[] spans = s.getSpans(changesStart, changesStart + changesCount, SmileSpan.class);
            for (SmileSpan smileSpan : spans) {
                int start = s.getSpanStart(smileSpan);
                int end = s.getSpanEnd(smileSpan);
                if(start != -1) {
                    int firstSmileLength = smileSpan.getCodeLength();
                    // An exclusive span shrinks when text inside it is removed; e.g. a 3-character
                    // code with one character deleted spans 2, so 3 > 2 and the remaining 2
                    // characters are deleted too.
                    if (firstSmileLength > end - start) {
                        s.removeSpan(smileSpan);
                        s.delete(start, end);
                    }
                }
            }
        } else {
            smilesPositions = smilesComponent.getSmilesPositions(newText, true, false);
            // Rebuilds only when some smile strictly overlaps the inserted range.
            if (needRebuild(smilesPositions)) {
                //Перерисовываем спаны
                int selectionStart = editText.getSelectionStart();
                int selectionEnd = editText.getSelectionEnd();
                ImageSpan[] spans = s.getSpans(changesStart, changesStart + changesCount - 1, ImageSpan.class);
                for (ImageSpan span : spans) {
                    s.removeSpan(span);
                }
                for (SmilePosition smilePosition : smilesPositions) {
                    if (isSmileInEditing(smilePosition)) {
                        SmileSpan span = new SmileSpan(smilePosition.getSmile().getSmileDrawable(), padding, smilePosition.getCode());
                        s.setSpan(span, smilePosition.getStart(), smilePosition.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                // A selection end inside a smile [start, end) moves to that smile's end; e.g. a
                // smile at 4..7 with the caret at 5 gives 7.
                for (SmilePosition position : smilesPositions) {
                    if (selectionStart >= position.getStart() && selectionStart < position.getEnd()) {
                        selectionStart = position.getEnd();
                    }
                    if (selectionEnd < position.getStart() || selectionEnd >= position.getEnd()) {
                        continue;
                    }
                    selectionEnd = position.getEnd();
                }
                editText.setSelection(selectionStart, selectionEnd);
            }
        }
        internalChange = false;
    }

    /**
     * Closed-range test: with changesStart 3 and count 2 the range is 3..5, so a smile at 5..8
     * counts because its start equals 5.
     */
    private boolean isSmileInEditing(SmilePosition smilesPosition) {
        int editingEnd = changesStart + changesCount;

        return (smilesPosition.getStart() >= changesStart && smilesPosition.getStart() <= editingEnd) ||
                (smilesPosition.getEnd() >= changesStart && smilesPosition.getEnd() <= editingEnd);
    }

    /**
     * Half-open overlap test, unlike isSmileInEditing: with range 3..5 a smile at 5..8 gives 5 <
     * 5, which is false, so it alone triggers no rebuild.
     */
    private boolean needRebuild(List<SmilePosition> smiles) {
        int editingEnd = changesStart + changesCount;
        for (SmilePosition sp : smiles) {
            if (sp.getStart() < editingEnd &&
                    sp.getEnd() > changesStart) {
                return true;
            }
        }
        return false;
    }
}
