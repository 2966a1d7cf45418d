/*
 * Shows the home menu as a list and opens the screen for the item the user taps. HomeMenuAdapter
 * draws the rows and calls onListItemClick with the tapped index. HomeMenu.getRowTitle turns that
 * index into a string resource id that picks the destination. Some destinations go through the
 * navigation graph, some remove this fragment and add a new one in a back-stack transaction, and
 * two open a web page. onCreate warns with a toast when no user_region is saved, and onResume
 * reapplies the activity's toolbar.
 */
package com.telvavex.softstarters.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.activity.MainActivity;
import com.telvavex.softstarters.adapter.HomeMenuAdapter;
import com.telvavex.softstarters.databinding.FragmentHomeBinding;
import com.telvavex.softstarters.model.Contact;
import com.telvavex.softstarters.model.HomeMenu;
import com.telvavex.softstarters.utils.AppUtils;
import com.telvavex.softstarters.utils.DividerItemDecoration;

public class HomeFragment extends Fragment implements HomeMenuAdapter.OnClickListener {

    private FragmentHomeBinding binding;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView homeMenu;
    private ActionBar toolbar;
    private static final String TAG = "HomeFragment";

    public HomeFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // if the region has not been set display a popup to the user
        String savedRegion = AppUtils.getUserPreferenceString(getContext(), "user_region");

        // An empty saved value counts as unset, so the toast appears each time this fragment is
        // created until a region is saved.
        if (savedRegion.isEmpty()) {
            Toast.makeText(getContext(), R.string.alert_region_not_set, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater);
        View rootView = binding.getRoot();

        // Retrieve the toolbar
        toolbar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        toolbar.show();

        // Initialise recycler view
        homeMenu = binding.recyclerView;
        homeMenu.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        homeMenu.setLayoutManager(layoutManager);

        // Add the divider line between each recycler view item
        DividerItemDecoration itemDecoration = new DividerItemDecoration(homeMenu.getContext(), R.drawable.list_divider);
        homeMenu.addItemDecoration(itemDecoration);

        // The adapter gets this fragment as its click listener, which routes taps to
        // onListItemClick.
        mAdapter = new HomeMenuAdapter(getContext(), this);
        homeMenu.setAdapter(mAdapter);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set up the action bar
        // Run on every resume, not only on creation, so the toolbar is reset after coming back
        // from any screen this menu opens.
        ((MainActivity) getActivity()).setupToolbar();
    }

    @Override
    public void onListItemClick(int clickedItemIndex) {

        // The index becomes a string resource id, and the switch below compares it with the menu
        // title ids.
        int menuRow = HomeMenu.getRowTitle(clickedItemIndex);

        NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        // One view intent is built for every tap, but only the two web cases give it a URL and
        // start it.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);

        switch (menuRow) {
            case R.string.menu_app_settings:
                // The remove and add run in one transaction on the back stack, so popping it, as
                // the calculator's back handler does, removes the new screen and restores this
                // menu.
                getParentFragmentManager().beginTransaction().remove(this)
                        .add(R.id.nav_host_fragment, new SettingsFragment()).addToBackStack("Settings").commit();
                break;
            case R.string.menu_quickpick_starter_selection:
                // Destinations in the navigation graph use the NavController instead of a manual
                // transaction.
                navController.navigate(R.id.navigation_quickpick);
                break;
            case R.string.menu_calculator_motor_flc:
                getParentFragmentManager().beginTransaction().remove(this)
                        .add(R.id.nav_host_fragment, new MotorFlcCalculatorFragment()).addToBackStack("Motor FLC Calculator").commit();
                break;
            case R.string.menu_calculator_enclosure_ventilation:
                getParentFragmentManager().beginTransaction().remove(this)
                        .add(R.id.nav_host_fragment, new EnclosureVentilationCalculatorFragment()).addToBackStack("Enclosure Ventilation Calculator").commit();
                break;
            case R.string.menu_qr_trip_code_scanner:
                navController.navigate(R.id.navigation_qrscan);
                break;
            case R.string.menu_website:
                // The URL comes from a string resource; startActivity throws
                // ActivityNotFoundException if no installed app can view it.
                browserIntent.setData(Uri.parse(getResources().getString(R.string.url_website)));
                startActivity(browserIntent);
                break;
            case R.string.menu_manuals:
                browserIntent.setData(Uri.parse(getResources().getString(R.string.url_manuals)));
                startActivity(browserIntent);
                break;
            case R.string.menu_contact_local_rep:
                getParentFragmentManager().beginTransaction().remove(this)
                        .add(R.id.nav_host_fragment, new ContactFragment(new Contact(Contact.ContactType.LOCAL_REPRESENTATIVE, getContext()))).addToBackStack("Local Rep Details").commit();
                break;
            case R.string.menu_contact_installer:
                getParentFragmentManager().beginTransaction().remove(this)
                        .add(R.id.nav_host_fragment, new ContactFragment(new Contact(Contact.ContactType.INSTALLER, getContext()))).addToBackStack("Installer Details").commit();
                break;
            case R.string.menu_contact_company_office:
                getParentFragmentManager().beginTransaction().remove(this)
                        .add(R.id.nav_host_fragment, new ContactFragment(new Contact(Contact.ContactType.COMPANY_OFFICE, getContext()))).addToBackStack("Company Office Details").commit();
                break;
            default:
                // An id matching no case is ignored, so the tap does nothing.
                break;
        }
    }
}
