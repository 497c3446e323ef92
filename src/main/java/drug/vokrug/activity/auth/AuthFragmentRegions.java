/*
 * Shows a searchable list of countries during sign-in and writes the tapped country's code into
 * the auth activity before going back. onCreateView builds the views and a search text watcher.
 * onStart loads the list from RegionsComponent and, while regions are not ready, registers for
 * change callbacks that rerun updateRegionsList on the UI thread. updateRegionsList keeps only
 * COUNTRY entries, sorted by localized name, in allCountries. useFilter derives the adapter's list
 * from allCountries and the lower-cased search text in filterString, which the adapter also reads
 * to highlight matches; onStop drops the listener.
 */
package drug.vokrug.activity.auth;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.regions.data.RegionInfo;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.uikit.KeyboardUtils;
import drug.vokrug.utils.emptyness.OptionalTextWatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AuthFragmentRegions extends AuthFragment implements RegionsComponent.IRegionsListener {
    private Adapter adapter;
    private ImageView loader;
    private View empty;
    private EditText search;
    private RegionsComponent regionsComponent;
    private List<RegionInfo> allCountries;
    /**
     * Lower-cased search text; empty means no filtering. Shared by useFilter, filterComparator and
     * the adapter's highlighting.
     */
    private String filterString = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        regionsComponent = RegionsComponent.get();
        View root = inflater.inflate(R.layout.fragment_auth_regions, container, false);
        root.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAuthActivity().onBackPressed();
            }
        });
        loader = (ImageView) root.findViewById(R.id.loader);
        empty = root.findViewById(R.id.empty);
        // While regions are unavailable the loader image is shown; updateRegionsList clears its
        // drawable once data is available.
        if (!regionsComponent.isAvailable()) {
            loader.setVisibility(View.VISIBLE);
            getAuthActivity().createLoader(loader);
        }

        search = (EditText) root.findViewById(R.id.search);
        search.setHint(L10n.localize("auth_search_hint"));
        search.requestFocus();

        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new Adapter();
        // Starts as an empty list so getItemCount works before any region data has been loaded.
        adapter.data = new ArrayList<>();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Starting a drag moves focus off the search field and hides the keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    recyclerView.requestFocus();
                    KeyboardUtils.hideKeyboard(recyclerView);
                }
            }
        });
        search.addTextChangedListener(new OptionalTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Lower-casing here matches the lower-cased names compared in useFilter, so the
                // name search ignores case: "GER" finds "Germany".
                filterString = s.toString().toLowerCase();
                useFilter();
            }
        });
        return root;
    }

    /**
     * The auth activity reads the action bar through this state; it carries this screen's title,
     * visibility and back flag.
     */
    @Override
    public com.lannetia.auth.presentation.AuthActionBarState getActionBarState() {
        com.lannetia.auth.presentation.AuthActionBarState state = super.getActionBarState();
        // Only the title, back-possible and visibility arguments come from this class's hooks;
        // every other argument is copied from the base state.
        return new com.lannetia.auth.presentation.AuthActionBarState(abTitle(), state.getAbButtonTitle(), state.getShowBackButton(),
                backPossible(), state.getBackIcon(), abVisible(), state.getActionBarColorAttr(), state.getActionBarElevation(),
                state.getProgress(), state.getContentColor(), state.getSupportActionEnabled());
    }

    /**
     * Package-private hooks that a subclass can override; here there is no title and the bar is
     * hidden, and the layout's own R.id.back control handles going back.
     */
    String abTitle() {
        return null;
    }

    boolean backPossible() {
        return true;
    }

    boolean abVisible() {
        return false;
    }

    private void useFilter() {
        // Does nothing until regions are available and updateRegionsList has built allCountries;
        // text typed meanwhile stays in filterString and is applied on the next update.
        if (!regionsComponent.isAvailable() || allCountries == null) return;
        if (filterString.length() == 0) {
            filterString = "";
            // With no filter the adapter holds allCountries itself, not a copy; updateRegionsList
            // assigns a fresh list rather than editing this one, so the shown list is not changed
            // under the adapter.
            adapter.data = allCountries;
            adapter.notifyDataSetChanged();
            empty.setVisibility(View.GONE);
        } else {
            List<RegionInfo> filteredList = new ArrayList<RegionInfo>();
            for (RegionInfo r: allCountries){
                // A country matches if its localized name contains the text or if its prefix with
                // a plus prepended does; with filter "+7", a prefix of 7 becomes "+7" and matches.
                if (regionsComponent.getRegionName(r.getCode(), true).toLowerCase().contains(filterString))
                    filteredList.add(r);
                else if (("+"+r.getPhonePrefix()).contains(filterString))
                    filteredList.add(r);
            }
            // Filtered results are re-sorted by where the text occurs rather than alphabetically.
            Collections.sort(filteredList, filterComparator);
            adapter.data = filteredList;
            adapter.notifyDataSetChanged();
            // The empty placeholder appears only when a non-empty filter matches nothing.
            if (filteredList.isEmpty())
                empty.setVisibility(View.VISIBLE);
            else
                empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        KeyboardUtils.showKeyboard(search);

        // onStart runs after onCreateView, so search and loader already exist when the list is
        // loaded here.
        updateRegionsList();

        // The listener is only registered while data is missing, but onStop removes it either way.
        if (!regionsComponent.isAvailable()) {
            regionsComponent.addListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        regionsComponent.removeListener(this);
    }

    /**
     * Rebuilds allCountries from scratch on every call; if regions are still unavailable it stays
     * empty and the adapter keeps its previous list.
     */
    public void updateRegionsList() {
        allCountries = new ArrayList<>();
        if (regionsComponent.isAvailable()) {
            loader.setImageDrawable(null);
            List<RegionInfo> regions = regionsComponent.getRegions();
            for (RegionInfo region : regions) {
                if (region.getRegionType() == RegionInfo.RegionType.COUNTRY)
                    allCountries.add(region);
            }
            Collections.sort(allCountries, nameComparator);
            useFilter();
        }
    }

    @Override
    public void onRegionChanges() {
        // The rebuild touches views and the adapter, so it is posted to the UI thread instead of
        // running on the calling thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateRegionsList();
            }
        });
    }

    /**
     * Orders by localized name using String.compareTo, which is case-sensitive and not
     * locale-aware.
     */
    Comparator<RegionInfo> nameComparator = new Comparator<RegionInfo>() {
        @Override
        public int compare(RegionInfo object1, RegionInfo object2) {
            return regionsComponent.getRegionName(object1.getCode(), true).compareTo(regionsComponent.getRegionName(object2.getCode(), true));
        }
    };

    /**
     * Orders by the index of filterString in the lower-cased name, smaller first. On a tie it
     * compares the index in the prefix; if that also ties, it sorts by name when the text is
     * absent from the prefix and by shorter prefix otherwise. With filter "an", "Andorra" (index
     * 0) precedes "Japan" (index 3). With filter "+3", "+33" precedes "+380".
     */
    Comparator<RegionInfo> filterComparator = new Comparator<RegionInfo>() {
        @Override
        public int compare(RegionInfo object1, RegionInfo object2) {
            String name1 = regionsComponent.getRegionName(object1.getCode(), true);
            String name2 = regionsComponent.getRegionName(object2.getCode(), true);

            int i1 = name1.toLowerCase().indexOf(filterString);
            int i2 = name2.toLowerCase().indexOf(filterString);
            if (i1 == i2) {
                String phone1 = object1.getPhonePrefixWithPlus();
                String phone2 = object2.getPhonePrefixWithPlus();

                i1 = phone1.toLowerCase().indexOf(filterString);
                i2 = phone2.toLowerCase().indexOf(filterString);
                if (i1 == i2) {
                    if (i1 == -1) {
                        return name1.compareTo(name2);
                    } else {
                        return (phone1.length() - phone2.length());
                    }
                } else {
                    return (i1 - i2);
                }
            } else {
                return (i1 - i2);
            }
        }
    };

    private class Adapter extends RecyclerView.Adapter<Holder> {
        /**
         * Background color of the highlight spans marking the matched text.
         */
        private static final int FILTER_BG_COLOR = 0xFFFFF57A;
        List<RegionInfo> data;

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.auth_region_list_item, parent, false);
            Holder holder = new Holder(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final RegionInfo region = data.get(position);
            final String string = regionsComponent.getRegionName(region.getCode(), true);
            SpannableString name = new SpannableString(string);
            final String phone = region.getPhonePrefixWithPlus();
            SpannableString spanPhone = new SpannableString(phone);

            // Highlights only the first occurrence in the name and in the prefix, covering
            // filterString.length() characters from the match index; filter "ger" in "Germany"
            // marks characters 0 to 3.
            if (!TextUtils.isEmpty(filterString)) {
                int j = string.toLowerCase().indexOf(filterString);
                if (j >= 0) {
                    name.setSpan(new BackgroundColorSpan(FILTER_BG_COLOR), j, j + filterString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                j = phone.toLowerCase().indexOf(filterString);
                if (j >= 0) {
                    spanPhone.setSpan(new BackgroundColorSpan(FILTER_BG_COLOR), j, j + filterString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            holder.name.setText(name);
            holder.prefix.setText(spanPhone);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the chosen code to the activity, then leaves this screen through the
                    // same back handling as the back button.
                    getAuthActivity().countryCode = region.getCode();
                    getAuthActivity().onBackPressed();
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    private class Holder extends RecyclerView.ViewHolder {
        TextView name;
        TextView prefix;

        public Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            prefix = (TextView) itemView.findViewById(R.id.prefix);
        }
    }
}
