/*
 * Shows a device note as a list row for the user who wrote it, rendering smileys in the note text.
 */
package drug.vokrug.objects.system;

import android.content.Context;

import drug.vokrug.objects.business.BTDeviceNote;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;

public class StickerItemInfo extends ListItemInfo {
	
	private BTDeviceNote note;
	
	public StickerItemInfo(BTDeviceNote note) {
		super(note.getNoteUserId());
		this.note = note;
	}
	
	@Override
	public CharSequence getMainText(Context context) {
		return MessageBuilder.build(context, note.getText(), IRichTextInteractor.BuildType.SMILES);
	}

	@Override
	public CharSequence getAfterNickText(Context context) {
		return StringUtils.getSexAgePair(getUser());
	}
	
	@Override
	public boolean equals(Object o) {
		// Equal only when the parent's check passes and the notes are equal too, so two rows for
		// one user with different notes differ.
		return super.equals(o) && ((StickerItemInfo)o).note.equals(note);
	}
	
}
