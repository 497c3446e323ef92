/*
 * Base activity for entering a country and a phone number, where the phone field always shows a
 * fixed "+prefix " ahead of the digits. Region state is written only through setRegion, from one
 * of three sources: the detected region at creation, a result from the region picker, or
 * applyRegionOnUiThread. The phone field's text watcher treats phoneNumber as the real value:
 * onTextChanged merges each edit into it, and afterTextChanged redraws the field as prefixText
 * plus phoneNumber. Create the country field before the phone field, because createCountryField
 * may apply a region that createPhoneField then uses to parse the initial phone.
 */
package drug.vokrug.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.anonymous.SelectionObservableEditText;
import drug.vokrug.regions.data.RegionInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.ConfigManager;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.DialogUtils;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.emptyness.OptionalTextWatcher;

public abstract class AnonymousActivity extends UpdateableActivity
{
	protected String countryCode;
	String countryPrefix;
	/**
	 * False until setRegion is called with true; it controls whether the phone field is enabled,
	 * whether validate passes and what getCountryCode returns.
	 */
	private boolean regionKnown;
	/**
	 * Limit on local digits; setRegion turns a phone length of 0 into 14.
	 */
	Long maxPhoneLength;

	private EditText countryField;

	EditText phoneField;
	/**
	 * Local digits without the country prefix; the field text is always rebuilt from this value.
	 */
	String phoneNumber = "";
	/**
	 * For example, prefix "7" gives "+7 ", whose length of 3 marks the protected head of the
	 * field.
	 */
	String prefixText = "";

	protected abstract boolean hasUnsavedData();

	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		RegionsComponent manager = RegionsComponent.get();
		// Falls back to an unknown region when there is no component or no detected code.
		if (manager == null || TextUtils.isEmpty(manager.getDetectedRegionCode()))
		{
			resetRegion();
		}
		else
		{
			setRegion(true, manager.getDetectedRegionCode(), manager.getDetectedRegionPrefix(), manager.getDetectedRegionPhoneLength());
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		DialogUtils.dissmisDialog(progressDialog);
	}

	private void applyRegion(RegionInfo region)
	{
		if (region == null)
			resetRegion();
		else
			setRegion(true, region.getCode(), region.getPhonePrefix(), region.getPhoneLength());
	}

	public void resetRegion()
	{
		setRegion(false, "", "", 0);
	}

	/**
	 * Example: (true, code, "7", 0) sets prefixText to "+7 " and maxPhoneLength to 14, and an
	 * empty prefix gives an empty prefixText.
	 */
	final void setRegion(boolean regionKnown, String countryCode, String countryPrefix, long phoneLength)
	{
		this.regionKnown = regionKnown;
		this.countryCode = countryCode;
		this.countryPrefix = countryPrefix;
		prefixText = countryPrefix.length() == 0 ? "" : "+" + countryPrefix + " ";
		maxPhoneLength = phoneLength == 0 ? 14 : phoneLength;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if ((keyCode == KeyEvent.KEYCODE_BACK) && hasUnsavedData())
		{
			Statistics.trackExit(this);
			// Keeps the dialog so onDestroy can dismiss it.
			progressDialog = DialogBuilder.showExitDialog(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onPhoneChanged()
	{
	}

	protected View createCountryField(String region)
	{
		// Cached, so later calls ignore the region argument.
		if (countryField != null)
			return countryField;
		RegionsComponent component = RegionsComponent.get();
		RegionInfo regionInfo = component == null ? null : component.getRegion(region);
		// The argument replaces the detected region only if it resolves to a known region.
		if (!TextUtils.isEmpty(region) && regionInfo != null)
		{
			applyRegion(regionInfo);
		}
		countryField = (EditText) LayoutInflater.from(this).inflate(
				R.layout.et_fl_edittext, null);
		countryField.setFocusable(false);
		countryField.setHint(L10n.localize("country"));
		if (regionKnown)
		{
			countryField.setText(RegionsComponent.get().getRegionName(countryCode, true));
			Statistics.trackAction("registration", "country." + countryCode);
		}
		else
			Statistics.trackAction("registration", "country.null");
		countryField.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The result comes back through onActivityResult under request code 4, with the
				// current code passed in as the preselection.
				RegionActivity.startForResult(AnonymousActivity.this, 4, RegionActivity.RegionSelection.COUNTRY, countryCode, null, L10n.localize("country_selection"));
			}
		});
		return countryField;
	}

	protected EditText createPhoneField(String phone)
	{
		if (phoneField != null)
			return phoneField;

		phoneField = (SelectionObservableEditText) LayoutInflater.from(this).inflate(R.layout.et_fl_edittext, null);

		phoneField.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneField.setHint(L10n.localize("phone"));
		boolean isAllowedPhoneCorrection = ConfigManager.getInstance().getBooleanValue(ConfigManager.PHONE_CORRECTION);
		phone = phone == null ? "" : phone;
		// With correction on and code "0", "+71234567890" (12 chars) becomes "1234567890". These
		// branches set phoneNumber without redrawing; updateFieldStates at the end does the
		// redraw.
		if (isAllowedPhoneCorrection && regionKnown && countryCode.equals("0"))
		{
			if (phone.length() == 10)
				phoneNumber = phone;
			if (phone.length() == 11 && (phone.startsWith("8") || phone.startsWith("7")))
				phoneNumber = phone.substring(1);
			if (phone.length() == 12 && (phone.startsWith("+7")))
				phoneNumber = phone.substring(2);
		}
		else if (isAllowedPhoneCorrection && regionKnown && countryCode.equals("77"))
		{
			if (phone.length() == 9)
				phoneNumber = phone;
			if (phone.length() == 11 && phone.startsWith("77"))
				phoneNumber = phone.substring(2);
		}
		else
			setPhone(phone);
		((SelectionObservableEditText) phoneField).setSelectionChangedListener(new SelectionObservableEditText.ISelectionChangedListener()
		{
			@Override
			public int[] adjustSelection(CharSequence text, int selStart, int selEnd)
			{
				// Keeps the cursor out of the prefix: with "+7 ", a tap at index 1 becomes 3, and
				// both ends are capped at the text length.
				int[] result = new int[2];
				int backLimit = prefixText.length();

				int length = text.length();
				result[0] = Math.min(length, Math.max(selStart, backLimit));
				result[1] = Math.min(length, Math.max(selEnd, backLimit));
				return result;
			}
		});
		phoneField.addTextChangedListener(new OptionalTextWatcher()
		{
			// Guards against re-entry, because clear and append below fire this watcher again.
			boolean updating = false;

			@Override
			public void afterTextChanged(Editable s)
			{
				if (updating)
					return;
				updating = true;
				int selStart;
				int selEnd;
				selStart = phoneField.getSelectionStart();
				selEnd = phoneField.getSelectionEnd();
				int prefixEnd = prefixText.length();
				String newText = prefixText + phoneNumber;
				s.clear();
				s.append(newText);
				s.setSpan(new ForegroundColorSpan(Color.DKGRAY), 0, prefixEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				selStart = selStart < prefixEnd ? prefixEnd : selStart;
				selEnd = selEnd < prefixEnd ? prefixEnd : selEnd;
				selStart = selStart > s.length() ? s.length() : selStart;
				selEnd = selEnd > s.length() ? s.length() : selEnd;
				phoneField.setSelection(0, 0);
				phoneField.setSelection(selStart, selEnd);
				updating = false;
				onPhoneChanged();
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				if (updating)
					return;
				// An edit is merged only if the prefix is still intact. Otherwise phoneNumber
				// keeps its old value and afterTextChanged restores the field.
				if (s.toString().startsWith(prefixText))
				{
					int prefixEnd = prefixText.length();
					// Trims the part of the edit that falls inside the prefix. With prefix length
					// 3, start 1 and count 4, count becomes 2 and start becomes 3.
					if (start < prefixEnd)
					{
						count = Math.max(0, count - (prefixEnd - start));
						before = Math.max(0, before - (prefixEnd - start));
						start = Math.min(s.length(), prefixEnd);
					}
					StringBuilder tmp = new StringBuilder(prefixText + phoneNumber);
					// Replays the edit on the rebuilt text, then drops the prefix to get the new
					// local part.
					tmp.replace(start, start + before, s.subSequence(start, start + count).toString());
					phoneNumber = tmp.substring(Math.min(prefixEnd, tmp.length()), tmp.length());

				}
				// Keeps digits only.
				phoneNumber = phoneNumber.replaceAll("[\\D]*", "");
				// An insertion of more than five characters is treated as a pasted full number.
				// Pasting "79161234567" with prefix "7" gives "9161234567".
				if (phoneNumber.startsWith(countryPrefix) && count > 5)
				{
					phoneNumber = phoneNumber.replaceFirst(countryPrefix, "");
				}
				if (phoneNumber.length() > maxPhoneLength)
				{
					phoneNumber = phoneNumber.substring(0, maxPhoneLength.intValue());
				}
			}
		});
		updateFieldStates();
		return phoneField;
	}

	/**
	 * The prefix and local digits joined with no "+".
	 */
	protected String getFullNumber()
	{
		return countryPrefix + phoneNumber;
	}

	/**
	 * Call this only after createPhoneField, because clearPhoneField uses phoneField. If the
	 * region is known but the number carries neither form of the prefix, phoneNumber stays as it
	 * was.
	 */
	public void setPhone(String phoneNumber)
	{
		if (regionKnown)
		{
			if (phoneNumber.startsWith(countryPrefix))
			{
				this.phoneNumber = phoneNumber.substring(countryPrefix.length());
			}
			else if (phoneNumber.startsWith("+" + countryPrefix))
			{
				this.phoneNumber = phoneNumber.substring(countryPrefix.length() + 1);
			}
		}
		else
		{
			this.phoneNumber = phoneNumber;
		}
		clearPhoneField();
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, Intent data)
	{
		switch (requestCode)
		{
			case 4:
				// applyRegion resets the region when the code does not resolve.
				if (resultCode == RESULT_OK && (data != null && data.hasExtra("result")))
				{
					String newRegionCode = data.getStringExtra("result");
					applyRegion(RegionsComponent.get().getRegion(newRegionCode));
					updateFieldStates();
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Brings the field views in line with regionKnown; null checks allow this to run before either
	 * field exists.
	 */
	private void updateFieldStates()
	{
		if (!regionKnown)
		{
			if (phoneField != null)
				phoneField.setEnabled(false);
			if (countryField != null)
				countryField.setText("");
		}
		else
		{
			if (phoneField != null)
			{
				phoneField.setEnabled(true);
				clearPhoneField();
				phoneField.setSelection(phoneField.getText().length());
			}
			if (countryField != null)
				countryField.setText(RegionsComponent.get().getRegionName(countryCode, true));
		}
	}

	/**
	 * Setting empty text fires the watcher, which rebuilds prefixText plus phoneNumber. With a
	 * non-empty prefix this redraws the number rather than erasing it.
	 */
	private void clearPhoneField()
	{
		phoneField.setText("");
	}

	protected boolean validate(boolean showMessage)
	{
		if (!regionKnown)
		{
			if (showMessage)
			{
				Statistics.trackAction("registration", "error.country");
				CharSequence message = L10n.localize("you_should_fill_all_fields");
				DialogBuilder.showMessage(message, (FragmentActivity) this);
			}
			return false;
		}

		String phone = getFullNumber();
		// Measures the prefix plus the local digits against the minimum of 9 and maxPhoneLength.
		if (phone.length() < 9 || phone.length() > (maxPhoneLength == 0 ? 14 : maxPhoneLength.intValue()))
		{
			if (showMessage)
			{
				Statistics.trackAction("registration", "error.phone");
				CharSequence message = L10n.localize("phone_incorrect_format");
				DialogBuilder.showMessage(message, (FragmentActivity) this);
			}
			return false;
		}
		return true;
	}

	public String getCountryCode()
	{
		if (!regionKnown)
			return "";
		return countryCode;
	}

	/**
	 * Posts to the UI thread because the field views are touched. It only takes effect while no
	 * country prefix is set, so a region that is already chosen is kept.
	 */
	public void applyRegionOnUiThread(final String regionCode, final String regionPrefix, final Long maxPhoneLength)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (TextUtils.isEmpty(countryPrefix))
				{
					setRegion(true, regionCode, regionPrefix, maxPhoneLength);
					updateFieldStates();
				}
			}
		});
	}
}
