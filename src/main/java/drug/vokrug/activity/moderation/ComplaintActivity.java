/*
 * Screen for reporting a profile, a photo or wall text. Static helpers put the ids and a numeric
 * command code into the intent, and the activity reads them back when the user picks a reason and
 * taps the button. Checking any reason turns the button red with white text. A click sends the
 * matching complaint command, closes the screen and shows a toast. A photo complaint without a
 * reason choice is sent at once, without opening the screen.
 */
package drug.vokrug.activity.moderation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Toast;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.settings.PreferenceFragmentActivity;
import drug.vokrug.drawable.DrawableFactory;
import drug.vokrug.system.command.ComplaintCommand;
import drug.vokrug.system.command.PhotoComplaintCommand;
import drug.vokrug.system.command.ProfileComplaintCommand;

public class ComplaintActivity extends PreferenceFragmentActivity 
	implements View.OnClickListener, RadioGroup.OnCheckedChangeListener
{	
	private static final String COMMAND_CODE = "command";
	private static final String IDS = "ids";
	
	public static void startProfileComplaint(Context context, long userId) {
		// The ids array holds only the user id; sendComplaint reads ids[0] for code 159.
		start(context, 159, new long[] { userId });
	}
	
	public static void startPhotoComplaint(Context context, long userId, long photoId, boolean reasonChoice) {
        if (!reasonChoice) {
            new PhotoComplaintCommand(userId, photoId).send();
            Toast.makeText(context, L10n.localize("photos_complaint_sent"), Toast.LENGTH_LONG).show();
        } else {
            // The order userId, photoId matters: for code 74 sendComplaint reads ids[0] as the
            // user and ids[1] as the photo.
            start(context, 74, new long[] { userId, photoId });
        }
	}
	
	private static void start(Context context, int complaintCommand, final long[] idsArray) {
		Intent intent = new Intent(context, ComplaintActivity.class);
		String titleId;
		// 74 - photo complaint, 164 - wall text complaint, otherwise profile complaint
		switch (complaintCommand) {
		case 164:
			titleId = "wall_menu_text_complaint";
			break;
		case 74:
			titleId = "wall_menu_photo_complaint";
			break;
		default:
			titleId = "profile_menu_profile_complaint";
			break;
		}
		// The title follows the command code; 159 and any other unlisted code get the profile
		// title.
		intent.putExtra("title", L10n.localize(titleId));
		intent.putExtra("layout", R.layout.complaint_activity_layout);
		intent.putExtra(IDS, idsArray);
		intent.putExtra(COMMAND_CODE, complaintCommand);  
		context.startActivity(intent);
	}
	
	/* non-static members */
	
	private Button complaintButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		complaintButton = (Button) findViewById(R.id.complaint_action);
		complaintButton.setOnClickListener(this);
		complaintButton.setBackgroundDrawable(DrawableFactory.createButton(this, getResources().getColor(R.color.moderation_gray)));
		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.reason_chooser);
		radioGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		sendComplaint();
		finish();
		Toast.makeText(this, L10n.localize("photos_complaint_sent"), Toast.LENGTH_LONG).show();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The button's red, enabled look comes from the first checked reason; it never goes back
		// to gray.
		complaintButton.setEnabled(true);
		complaintButton.setBackgroundDrawable(DrawableFactory.createButton(this, getResources().getColor(R.color.moderation_red)));
		complaintButton.setTextColor(getResources().getColor(R.color.text_white));
		complaintButton.invalidate();
	}
	
	/**
	 * Turns the checked radio button id into the reason index that is sent. No reason checked (-1)
	 * or an unlisted id gives 4, so 4 has no button of its own.
	 */
	private long getComplaintIndex(int id) {
		long index;
		switch (id) {
		case R.id.complaint_ads:
			index = 0L;
			break;
		case R.id.complaint_abusive_behavior:
			index = 1L;
			break;
		case R.id.complaint_drugs_ads:
			index = 2L;
			break;
		case R.id.complaint_obscene_content:
			index = 3L;
			break;
		case R.id.complaint_fraud:
			index = 5L;
			break;
		case R.id.complaint_contains_phone_or_address:
			index = 6L;
			break;
		default:
			index = 4L;
			break;
		}
		return index;
	}

	private void sendComplaint() {
		RadioGroup chooser = (RadioGroup) findViewById(R.id.reason_chooser);
		long reasonId = getComplaintIndex(chooser.getCheckedRadioButtonId());
		long[] ids = getIntent().getLongArrayExtra(IDS);
		int commandCode = getIntent().getIntExtra(COMMAND_CODE, 0);
		// Nothing is sent if the ids are missing, if the code is absent (read as 0), or if the
		// code matches no case.
		if (ids != null && commandCode > 0) {
            switch (commandCode) {
                case 159:
                    new ProfileComplaintCommand(ids[0], reasonId).send();
                    break;
                case 74:
                    new PhotoComplaintCommand(ids[0], ids[1]).addReason(reasonId).send();
                    break;
                case 164:
                    // A wall text complaint sends the generic command with the whole ids array as
                    // parameters.
                    new ComplaintCommand(commandCode).addReason(reasonId).addParam(ids).send();
                    break;
            }
		}
	}
}
