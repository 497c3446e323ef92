/*
 * Row for a `BTDeviceNote`: the main text is the note's text with smiles and the after-nick text
 * is the sex/age pair of the note's user, whose id is passed to the parent. Equality also requires
 * equal notes.
 */
package drug.vokrug.objects.system;

import android.content.Context;

import drug.vokrug.objects.business.BTDeviceNote;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;

public class NoteItemInfo extends ListItemInfo {
	
	private BTDeviceNote note;
	
	public NoteItemInfo(BTDeviceNote note) { 
		super(note.getNoteUserId()); 
		this.note = note;
	}

	@Override
	public CharSequence getMainText(Context context) {
		return MessageBuilder.build(context, note.getText(), IRichTextInteractor.BuildType.SMILES);
	}

	@Override
	public CharSequence getAfterNickText(Context context) { return StringUtils.getSexAgePair(getUser()); }
	
	@Override
	public boolean equals(Object o) {
		// The parent's check guarantees the same concrete class, so the cast to `NoteItemInfo`
		// runs only when it is valid.
		boolean result = super.equals(o);
		result = result && ((NoteItemInfo)o).note.equals(note);
		return result;
	}
}
