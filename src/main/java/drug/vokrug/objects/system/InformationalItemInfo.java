/*
 * A list row with no user that only shows rich text, such as a section title tagged with one of
 * the meeting constants. It has no nickname or main text and no actions, and it inflates a new
 * view every time. The constructors chain down, so subclasses can choose the background, text
 * color, typeface and text build type.
 */
package drug.vokrug.objects.system;

import android.content.Context;
import android.graphics.Typeface;
import androidx.fragment.app.FragmentActivity;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.activity.LIIAdapter;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.MessageBuilder;

import java.util.SortedMap;

public class InformationalItemInfo extends ListItemInfo {
    public final static int MY_MEETINGS_TAG = 0;
    public final static int LAST_MEETINGS_TAG = 1;
    public final static int FIRST_MEETING_TAG = 2;
	
	private final String textOfInformation;
	private final int background;
	private final int textColor;
	private final Typeface textStyle;
	private final int tag;

	private final IRichTextInteractor.BuildType bt;
	
	public InformationalItemInfo(String textOfInformation, int tag) {
		this(textOfInformation, tag, 0, 0xFF888888, Typeface.DEFAULT_BOLD);
	}
	
	protected InformationalItemInfo(String textOfInformation, int tag, int background, int textColor, Typeface textStyle) {
		this(textOfInformation, tag, background, textColor, textStyle, IRichTextInteractor.BuildType.TAGS);
    }

    protected InformationalItemInfo(String textOfInformation, int tag, int background, int textColor, Typeface textStyle, IRichTextInteractor.BuildType bt) {
        // No user is attached; -1 goes in as the uid.
        super(-1L);
        this.textOfInformation = textOfInformation;
        this.background = background;
        this.textColor = textColor;
        this.textStyle = textStyle;
        this.tag = tag;
        this.bt = bt;

    }
	
	public int getTag(){
		return tag;
	}

	@Override
	public View getView(LIIAdapter adapter, FragmentActivity context, final int position){
		Context base = context.getBaseContext();
		View  view = LayoutInflater.from(base).inflate(R.layout.list_information_item_layout, null);
		// A background of 0, the default, falls back to the standard list element color.
		if (background > 0){
			view.setBackgroundResource(background);
		} else {
			view.setBackgroundResource(R.color.list_element);			
		}
		TextView text = (TextView)view.findViewById(R.id.list_info_item_text);
		text.setTextColor(textColor);
		// Text goes through MessageBuilder with the chosen build type, so markup in
		// textOfInformation is rendered rather than shown raw.
		text.setText(MessageBuilder.build(base, textOfInformation, bt));
		text.setTypeface(textStyle);
		return view;
	}
	
	@Override
	public String getAfterNickText(Context positionInList) {
		return null;
	}

	@Override
	public SpannableString getMainText(Context positionInList) {
		return null;
	}
	
	@Override
	public SortedMap<Integer, ActionItem> getActions(FragmentActivity context, String from) {
		return null;
	}

	@Override
	public boolean reuseExistingView(View convertView) {
		// Existing row views are never reused, since getView always builds a new one.
		return false;
	}
	
	@Override
	public boolean equals(Object obj) {
		// On top of the parent check, rows compare equal only with the same tag.
		return super.equals(obj) && ((InformationalItemInfo)obj).getTag() == tag;
	}

}
