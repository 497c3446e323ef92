/*
 * Builds the friend-search form (sex, marital status, age range, region, city, interests, online
 * only) and turns it into a search request. Initial values come from SearchManager, and city and
 * interests also come from the current user's current search. A search starts from the button or
 * the keyboard's search action. It writes the chosen values back through SearchManager and posts a
 * new SearchParams2 on the event bus. A region can arrive through onActivityResult or a
 * RegionSelected bus event, and both paths update regionCode and its label. Marital-status choices
 * depend on the selected sex, so a change of sex rebuilds that list.
 */
package drug.vokrug.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.SearchParams2;
import drug.vokrug.activity.material.main.RegionActivity;
import drug.vokrug.app.Components;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.utils.StatTracker;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.UserInfoResources;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.dialog.IntRangeEditDialog;
import drug.vokrug.utils.emptyness.OptionalTextWatcher;
import drug.vokrug.widget.UpdatableFragment;

public class SearchFriendsFragment extends UpdatableFragment {
	private static final StatTracker statTracker = new StatTracker("new.search");

	/**
	 * Passed to the region picker and checked on both return paths (activity result and bus
	 * event), so results for other requests are ignored.
	 */
	public static final int REGION_REQUEST_CODE = 234;
	
	Spinner sex;
	Spinner maritalStatus;
	TextView age;
	TextView region;
	EditText city;
	EditText hobbies;
	CheckBox online;
	ImageView myCity;
	Button btnPerformSearch;

	private ArrayAdapter<SearchParams2.Sex> sexAdapter;
	private MaritalStatusAdapter maritalStatusAdapter;

	/**
	 * Form state not held by any view: the region code and the age bounds, read when the search is
	 * performed.
	 */
	private String regionCode;
	/**
	 * Both age bounds are -1 when the range is "any"; otherwise they hold the chosen years.
	 */
	private int ageSince;
	private int ageTo;
	private SearchManager searchHelper;
	
	/**
	 * May be null; every use below checks it first.
	 */
	private final CurrentUserInfo currentUser = Components.getCurrentUser();
	private RegionsComponent regions = RegionsComponent.get();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adapters are created here so they already exist when onViewCreated attaches them to the
        // spinners.
        this.sexAdapter = new SexAdapter(getActivity());
        sexAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.maritalStatusAdapter = new MaritalStatusAdapter(getActivity());
		maritalStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.searchHelper = new SearchManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_search_friends, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
		sex = (Spinner) view.findViewById(R.id.new_search_sex);
		maritalStatus = (Spinner) view.findViewById(R.id.new_search_marital_status);
		age = (TextView) view.findViewById(R.id.new_search_age);
		region = (TextView) view.findViewById(R.id.new_search_region);
		city = (EditText) view.findViewById(R.id.new_search_city);
		hobbies = (EditText) view.findViewById(R.id.new_search_interests);
		online = (CheckBox) view.findViewById(R.id.new_search_online);
		myCity = (ImageView) view.findViewById(R.id.my_city);
		btnPerformSearch = (Button) view.findViewById(R.id.positive);
		sex.setAdapter(sexAdapter);
		maritalStatus.setAdapter(maritalStatusAdapter);
		// Any change of sex rebuilds the marital-status list, keeping the previous choice where
		// the new list still has it.
		sex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				setupMaritalStatus();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				setupMaritalStatus();
			}
		});
		// setupSex runs before setupMaritalStatus so the marital-status adapter is filtered for
		// the restored sex.
		setupAge();
		setupRegion();
		setupSex();
		setupMaritalStatus();
		setupCityAndHobbies();
        online.setChecked(searchHelper.getOnline());
		btnPerformSearch.setText(L10n.localize("search"));
		btnPerformSearch.setOnClickListener(view1 -> {
			statTracker.userAction("click.friends");
			performSearch();
		});
    }

	private void setupCityAndHobbies() {
		getArguments().getInt("id");
		SearchParams2 currentSearch = null;

		if (currentUser != null) {
			currentSearch = currentUser.getCurrentSearch();
		}

		// The icon next to the city shows what a tap will do: the home icon while the field is
		// empty (fill in the user's city), the remove icon otherwise (clear it).
		city.addTextChangedListener(new OptionalTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				if(s.length() == 0) {
					myCity.setImageResource(R.drawable.ic_home);
				} else {
					myCity.setImageResource(R.drawable.ic_action_remove);
				}
			}
		});
		myCity.setOnClickListener(v -> {
			// Fills in the user's own city only when the field is empty and moves the cursor to
			// the end; in every other case the tap clears the field.
			if (currentUser != null && city.getText().length() == 0) {
				city.setText(currentUser.getCity());
				city.setSelection(city.getText().length());
			} else {
				city.setText("");
			}
		});

		city.setOnEditorActionListener(searchStarter);
		hobbies.setOnEditorActionListener(searchStarter);

		// Without a current search, city and interests start empty.
		if (currentSearch == null) {
			return;
		}

		if (currentSearch.city != null) {
			city.setText(currentSearch.city);
		}

		if (currentSearch.interests != null) {
			hobbies.setText(currentSearch.interests);
		}
	}

	/**
	 * Shared by the city and interests fields; it consumes only the search action and returns
	 * false for others so they keep their default handling.
	 */
	private TextView.OnEditorActionListener searchStarter = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				statTracker.userAction("ime.friends");
				performSearch();
				return true;
			}
			return false;
		}
	};
	
	private void setupSex() {
		SearchParams2.Sex sex = searchHelper.getSex();
		int position = sexAdapter.getPosition(sex);
		this.sex.setSelection(position);
	}

	private void setupMaritalStatus() {
		// The choice to restore is resolved in order: the item selected now, then the stored
		// value, then a converted value, and finally the -1 "any" entry.
		int maritalStatusSelected = -1;
		int oldSelectedStatus = maritalStatus.getSelectedItemPosition();
		if(oldSelectedStatus >= 0) {
			int oldStatus = maritalStatusAdapter.getItem(oldSelectedStatus);
			maritalStatusSelected = oldStatus;
		}
		// A negative value (nothing selected, or the -1 entry) falls back to the value stored by
		// the last search.
		if(maritalStatusSelected < 0) {
			Long lastValue = searchHelper.getMaritalStatus();
			if(lastValue != null && lastValue >= 0) {
				maritalStatusSelected = lastValue.intValue();
			}
		}


		SearchParams2.Sex sexSelection = getSexSelection();

		// Must run before the position lookups, which search the list for the newly selected sex.
		maritalStatusAdapter.setNewSex(sexSelection);

		int position = maritalStatusAdapter.getPosition(maritalStatusSelected);
		// Example: a stored status absent from the list for this sex is first tried as the value
		// returned by UserInfoResources.newMaritalStatus; if that is absent too, the -1 entry is
		// selected.
		if(position < 0) {
			int converted = UserInfoResources.newMaritalStatus(maritalStatusSelected);
			position = maritalStatusAdapter.getPosition(converted);
		}
		if(position < 0) {
			position = maritalStatusAdapter.getPosition(-1);
		}
		maritalStatus.setSelection(position);
	}

	private void performSearch() {
		SearchParams2.Sex sexSelection = getSexSelection();

		Integer statusInt = maritalStatusAdapter.getItem(maritalStatus.getSelectedItemPosition());
		// The -1 entry means no status and becomes null, which SearchManager.store turns into
		// removing the stored status.
		Long status = statusInt >= 0 ? Long.valueOf((long) statusInt) : null;
		boolean onlineChecked = online.isChecked();
		String cityText = Utils.textFrom(city);
		String hobbiesText = Utils.textFrom(hobbies);

		// The values are persisted before posting, so reopening the form restores exactly this
		// search.
		searchHelper.store(sexSelection, ageSince, ageTo, regionCode,
				cityText, hobbiesText, onlineChecked, status);

		SearchParams2 searchParams = new SearchParams2(
				null,
				null,
				null,
				null,
				sexSelection,
				cityText,
				hobbiesText,
				regionCode,
				onlineChecked,
				ageSince, ageTo,
				status
		);

		EventBus.instance.post(searchParams);
	}

	private SearchParams2.Sex getSexSelection() {
		return sexAdapter.getItem(sex.getSelectedItemPosition());
	}

	@Subscribe
	public void handleSelectedRegion(RegionSelected event) {
		// Selections made for other request codes are ignored.
		if(event.regionRequestCode != REGION_REQUEST_CODE) return;

		// The comparison ignores case, so the same code in another case leaves the label
		// untouched.
		if(!StringUtils.equalsIgnoreCase(regionCode, event.regionCode)) {
			regionCode = event.regionCode;
			updateRegionLabel();
		}
	}

	private void setupRegion() {
		regionCode = searchHelper.getRegionCode();
		// The picker gets the current code so it can show the current selection, and it reports
		// back under REGION_REQUEST_CODE.
		region.setOnClickListener(view -> {
			RegionActivity.startSearchSelection(SearchFriendsFragment.this, regionCode, REGION_REQUEST_CODE);
		});
		updateRegionLabel();
	}

	private void updateRegionLabel() {
		// The region view is null before onViewCreated; regionCode is still updated, and the label
		// is set later by setupRegion.
		if(region == null) return;
		region.setText(regions.getRegionName(regionCode, true));
	}
	
	private void setupAge() {
		ageSince = searchHelper.getAgeSince();
		ageTo = searchHelper.getAgeTo();
		updateAgeLabel();
		
		// The dialog starts at the stored range, or at SearchManager's default range when either
		// bound is -1; both ends are limited to 14..100, and "any" sends nulls.
		age.setOnClickListener(view -> {
			int from = ageSince;
			int to = ageTo;

			if (from < 0 || to < 0) {
				from = searchHelper.getDefaultValueSince();
				to = searchHelper.getDefaultValueTo();
			}

			new IntRangeEditDialog()
					.setCaption(L10n.localize("user_profile_age"))
					.setPositiveText(L10n.localize("ok"))
					.setNegativeText(L10n.localize("any"))
					.setMinValueFrom(14)
					.setMinValueTo(14)
					.setMaxValueFrom(100)
					.setMaxValueTo(100)
					.setInitValueFrom(from)
					.setInitValueTo(to)
					.setOnRangeEdited(this::handleAgeSelection)
					.setNegativeAction(() -> handleAgeSelection(null, null))
					.show(getActivity());
		});
	}

	private void handleAgeSelection(Integer minAge, Integer maxAge) {
		// A null bound becomes -1; updateAgeLabel shows the range only when both bounds are 0 or
		// above, and otherwise shows "any".
		ageSince = minAge == null ? -1 : minAge;
		ageTo = maxAge != null ? maxAge : -1;
		updateAgeLabel();
	}

	private void updateAgeLabel() {
		if (ageSince >= 0 && ageTo >= 0) {
			age.setText(L10n.localize("search_from_to", ageSince, ageTo));
		} else {
			age.setText(L10n.localize("search_any"));
		}
	}

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results return before any handling, including the superclass's.
        if (resultCode == Activity.RESULT_CANCELED) return;
        super.onActivityResult(requestCode, resultCode, data);

        boolean isSelectRegion;

        // A region result is recognised by its request code or, failing that, by the "requestCode"
        // int extra in the result intent.
        isSelectRegion = requestCode == REGION_REQUEST_CODE;
		if (!isSelectRegion) {
			isSelectRegion = REGION_REQUEST_CODE == data.getIntExtra("requestCode", 0);
		}

        if (isSelectRegion && resultCode == Activity.RESULT_OK) {
			regionSelected(data.getStringExtra("result"));
        }
    }

	/**
	 * Same rule as the bus handler: a new code that differs only in case does not replace the
	 * stored one.
	 */
	public void regionSelected(String regionCode) {
		if(!StringUtils.equalsIgnoreCase(this.regionCode, regionCode)) {
			this.regionCode = regionCode;
			updateRegionLabel();
		}
	}
}
