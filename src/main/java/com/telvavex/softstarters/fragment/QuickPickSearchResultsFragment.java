/*
 * Turns the search held in the QuickPickSearch singleton into a list of matching soft starter
 * models and shows them in a RecyclerView. onCreateView calls getResults, which maps the stored
 * raw indices to industry, application duty, ambient temperature, line voltage and motor power. It
 * then asks DBManager for the motor's amp rating and for a model in each of the four starter
 * ranges. Each matched model becomes a QuickPickResult in the shared results list that backs the
 * adapter. An empty list brings up a dialog offering to email the search, and tapping a row
 * replaces this fragment with a summary of that result.
 */
package com.telvavex.softstarters.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.adapter.QuickPickSearchResultsAdapter;
import com.telvavex.softstarters.dao.DBManager;
import com.telvavex.softstarters.databinding.FragmentQuickpickSearchResultsBinding;
import com.telvavex.softstarters.model.QuickPick;
import com.telvavex.softstarters.model.QuickPickResult;
import com.telvavex.softstarters.model.QuickPickSearch;
import com.telvavex.softstarters.model.SSCe;
import com.telvavex.softstarters.model.SSCi;
import com.telvavex.softstarters.model.SSMe;
import com.telvavex.softstarters.model.SSMi;
import com.telvavex.softstarters.utils.ChooseEmailRecipientDialogBuilder;
import com.telvavex.softstarters.utils.DividerItemDecoration;
import com.telvavex.softstarters.utils.QuickPickSearchOutputManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the adapter's click listener, so a tapped row index is looked up in the same results
 * list the adapter displays.
 */
public class QuickPickSearchResultsFragment extends Fragment implements QuickPickSearchResultsAdapter.OnClickListener{

    private static final String TAG = "QuickPickResultsFrag";

    private FragmentQuickpickSearchResultsBinding binding;
    private RecyclerView resultsList;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter mAdapter;

    private ActionBar toolbar;
    /**
     * Filled by getResults and handed to the adapter; onListItemClick indexes into it, so its
     * order is the order rows appear on screen.
     */
    private ArrayList<QuickPickResult> results;
    /**
     * Hold the last result built for each range; each stays null when that range had no match.
     */
    private QuickPickResult resultSSCe, resultSSCi, resultSSMe, resultSSMi;
    /**
     * Created only when the no-result dialog is shown, and kept in a field so the dialog's send
     * button can build the email subject and body from it.
     */
    private QuickPickSearchOutputManager quickPickSearchOutputManager;

    /* Lifecycle methods */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

//        Add a callback to return to the previous screen on back press
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getParentFragmentManager().popBackStack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentQuickpickSearchResultsBinding.inflate(inflater);
        final View root = binding.getRoot();

//        Set toolbar & action bar interactions
        toolbar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        toolbar.setTitle(R.string.toolbar_header_search_results);
        toolbar.setDisplayShowTitleEnabled(true);
        toolbar.setDisplayShowHomeEnabled(false);

//        Get results and display a no result dialog box if needed
        results = new ArrayList<QuickPickResult>();
        getResults();
        // The dialog is shown on top while the empty list is still set up below it; both dialog
        // buttons leave this screen.
        if (results.isEmpty()) {
            displayNoResultDialog();
        }

//        Set up recyclerView with adapter
        resultsList = binding.recyclerView;
        // Tells the RecyclerView its own size does not depend on the adapter's contents, which
        // fits here because the list is filled once before the adapter is attached.
        resultsList.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getContext());
        resultsList.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(resultsList.getContext(), R.drawable.list_divider);
        resultsList.addItemDecoration(itemDecoration);

        mAdapter = new QuickPickSearchResultsAdapter(getContext(), results, this);
        resultsList.setAdapter(mAdapter);

        return root;
    }

    /* Instance methods */
    public void getResults() {
        Boolean motorSizeUnitIsHp = QuickPickSearch.getInstance().getMotorSizeUnitIsHp();
        // The stored raw values are enum ordinals: raw value 0 picks the first AmbientTemperatures
        // constant, 1 the second, and so on.
        QuickPick.AmbientTemperatures ambientTemperature = QuickPick.AmbientTemperatures.values()[QuickPickSearch.getInstance().getAmbientTemperatureRawValue()];
        QuickPick.Industries industry = QuickPick.Industries.values()[QuickPickSearch.getInstance().getIndustryRawValue()];
        // The application index is relative to the chosen industry's own application array, so the
        // same number names different applications in different industries; OTHER indexes the full
        // Applications enum instead.
        int applicationIndex = QuickPickSearch.getInstance().getApplicationRawValue();
        QuickPick.ApplicationDuty applicationDuty;

        switch (industry) {
            case CEMENT:
                applicationDuty = QuickPick.getApplicationDuty(QuickPick.cementApplications[applicationIndex]);
                break;
            case CHEMICAL_OIL_AND_GAS:
                applicationDuty = QuickPick.getApplicationDuty(QuickPick.chemicalOilGasApplications[applicationIndex]);
                break;
            case FOOD_AND_BEVERAGE:
                applicationDuty = QuickPick.getApplicationDuty(QuickPick.foodBeverageApplications[applicationIndex]);
                break;
            case HVAC:
                applicationDuty = QuickPick.getApplicationDuty(QuickPick.hvacApplications[applicationIndex]);
                break;
            case LUMBER_AND_MILLING:
                applicationDuty = QuickPick.getApplicationDuty(QuickPick.lumberMillingApplications[applicationIndex]);
                break;
            case MACHINE_BUILDING:
                applicationDuty = QuickPick.getApplicationDuty(QuickPick.machineBuildingApplications[applicationIndex]);
                break;
            case MARINE:
                applicationDuty = QuickPick.getApplicationDuty(QuickPick.marineApplications[applicationIndex]);
                break;
            case METALS:
                applicationDuty = QuickPick.getApplicationDuty(QuickPick.metalsApplications[applicationIndex]);
                break;
            case MINING:
                applicationDuty = QuickPick.getApplicationDuty(QuickPick.miningApplications[applicationIndex]);
                break;
            case POWER_GENERATION:
                applicationDuty = QuickPick.getApplicationDuty(QuickPick.powerGenerationApplications[applicationIndex]);
                break;
            case PULP_AND_PAPER:
                applicationDuty = QuickPick.getApplicationDuty(QuickPick.pulpPaperApplications[applicationIndex]);
                break;
            case RUBBER_AND_PLASTICS:
                applicationDuty = QuickPick.getApplicationDuty(QuickPick.rubberPlasticsApplications[applicationIndex]);
                break;
            case WATER_AND_WASTEWATER:
                applicationDuty = QuickPick.getApplicationDuty(QuickPick.waterWastewaterApplications[applicationIndex]);
                break;
            case OTHER:
                applicationDuty = QuickPick.getApplicationDuty(QuickPick.Applications.values()[applicationIndex]);
                break;
            // Reached only for an Industries constant not listed above; the duty then falls back
            // to STANDARD.
            default:
                applicationDuty = QuickPick.ApplicationDuty.STANDARD;
        }

        // These indices select from either the NEMA or IEC voltage table and from the hp or kW
        // power table, depending on the unit flag, so the same raw value means different voltages
        // and sizes in the two unit systems.
        int lineVoltageRawValue = QuickPickSearch.getInstance().getLineVoltageRawValue();
        int motorSizeRawValue = QuickPickSearch.getInstance().getMotorSizeRawValue();


        String lineVoltage;
        Double motorPower;

        if (motorSizeUnitIsHp) {
            lineVoltage = QuickPick.lineVoltagesNEMA[lineVoltageRawValue];
            motorPower = QuickPick.motorPowerRatingsInHp[motorSizeRawValue];
        }
        else {
            lineVoltage = QuickPick.lineVoltagesIEC[lineVoltageRawValue];
            motorPower = QuickPick.motorPowerRatingsInKw[motorSizeRawValue];
        }
        // The amp rating depends on power, voltage and unit system; a null result means no
        // matching motor entry, and every starter match below is skipped.
        Double motorAmpRating = DBManager.getInstance(getContext()).
                findMotorAmpRating(motorPower, lineVoltage, motorSizeUnitIsHp);

        String modelSSCe = null;
        String modelSSCi = null;
        String modelSSMe = null;
        String modelSSMi = null;

        if (motorAmpRating != null) {
            if (lineVoltage != "690 V") {
                modelSSCe = DBManager.getInstance(getContext()).
                        matchStarterModel(QuickPickResult.StarterRange.SSCe, applicationDuty,
                                ambientTemperature, motorSizeUnitIsHp, motorAmpRating);
                Log.d(TAG, "Matched SSCe model: " + modelSSCe);

                modelSSCi = DBManager.getInstance(getContext()).
                        matchStarterModel(QuickPickResult.StarterRange.SSCi, applicationDuty,
                                ambientTemperature, motorSizeUnitIsHp, motorAmpRating);
                Log.d(TAG, "Matched SSCi model: " + modelSSCi);

                modelSSMe = DBManager.getInstance(getContext()).
                        matchStarterModel(QuickPickResult.StarterRange.SSMe, applicationDuty,
                                ambientTemperature, motorSizeUnitIsHp, motorAmpRating);
                Log.d(TAG, "Matched SSMe model: " + modelSSMe);
            }

            // SSMi is matched whenever an amp rating exists, while the other three ranges are
            // matched only inside the branch above.
            modelSSMi = DBManager.getInstance(getContext()).
                    matchStarterModel(QuickPickResult.StarterRange.SSMi, applicationDuty,
                            ambientTemperature, motorSizeUnitIsHp, motorAmpRating);
            Log.d(TAG, "Matched SSMi model: " + modelSSMi);
        }

//        Create result objects
        results.clear();
        if (modelSSMi != null) {
            // SSM ranges default to V5 and switch to V7 for 550 V up to 690 V; a 600 V search
            // gives V7, a 480 V search stays V5. contains compares the strings by equality.
            String version = "V5";
            List<String> versionV7List = Arrays.asList("550 V", "575 V", "600 V", "690 V");
            if (versionV7List.contains(lineVoltage)) version = "V7";
            resultSSMi = new QuickPickResult(QuickPickResult.StarterRange.SSMi, modelSSMi,
                    SSMi.getModelImage(modelSSMi), version);
            results.add(resultSSMi);
        }

        if (modelSSMe != null) {
            String version = "V5";
            List<String> versionV7List = Arrays.asList("550 V", "575 V", "600 V", "690 V");
            if (versionV7List.contains(lineVoltage)) version = "V7";
            resultSSMe = new QuickPickResult(QuickPickResult.StarterRange.SSMe, modelSSMe,
                    SSMe.getModelImage(modelSSMe), version);
            results.add(resultSSMe);
        }

        if (modelSSCi != null) {
            // SSC ranges default to V4 and switch to V6 from 460 V upward in this list; a 480 V
            // search therefore gives SSC results of V6 while its SSM results are V5.
            String version = "V4";
            List<String> versionV6List = Arrays.asList("460 V", "480 V", "500 V", "525 V",
                    "550 V", "575 V", "600 V", "690 V");
            if (versionV6List.contains(lineVoltage)) version = "V6";
            resultSSCi = new QuickPickResult(QuickPickResult.StarterRange.SSCi, modelSSCi,
                    SSCi.getModelImage(modelSSCi), version);
            results.add(resultSSCi);
        }

        if (modelSSCe != null) {
            String version = "V4";
            List<String> versionV6List = Arrays.asList("460 V", "480 V", "500 V", "525 V",
                    "550 V", "575 V", "600 V", "690 V");
            if (versionV6List.contains(lineVoltage)) version = "V6";
            resultSSCe = new QuickPickResult(QuickPickResult.StarterRange.SSCe, modelSSCe,
                    SSCe.getModelImage(modelSSCe), version);
            results.add(resultSSCe);
        }
    }

    /**
     * Builds and shows the dialog for a search with no matches; either button pops this fragment
     * immediately, returning to the previous Quick Pick screen.
     */
    private void displayNoResultDialog() {
        // Built from the current search so the email carries exactly the parameters that produced
        // no match.
        quickPickSearchOutputManager =
                new QuickPickSearchOutputManager(getContext(), QuickPickSearch.getInstance());

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle(R.string.alert_no_result_title);
        builder.setMessage(R.string.alert_no_result_message);

        builder.setPositiveButton(R.string.alert_no_result_send_search_button,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Subject and message are generated from the search at click time; the pop
                        // that follows runs straight after the chooser is requested, whether or
                        // not an email is then sent.
                        new ChooseEmailRecipientDialogBuilder(getContext()).showDialog(
                                getActivity(), quickPickSearchOutputManager.getEmailSubject(),
                                quickPickSearchOutputManager.getEmailMessage());

//                        Direct user back to Quick Pick menu screen after emailing search params
                        getParentFragmentManager().popBackStackImmediate();
                    }
                });
        builder.setNegativeButton(R.string.dialog_quickpick_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

//                Direct user back to Quick Pick menu screen
                getParentFragmentManager().popBackStackImmediate();
            }
        });

        builder.show();
    }

    /* Interface methods */
    @Override
    public void onListItemClick(int clickedItemIndex) {

        // Removes this fragment and adds the summary for the tapped result in the same container;
        // putting the transaction on the back stack lets back press reverse it and bring this list
        // back. clickedItemIndex must be a valid position in results.
        getParentFragmentManager().beginTransaction()
                .remove(this)
                .add(R.id.nav_host_fragment, new QuickPickResultSummaryFragment(results.get(clickedItemIndex)))
                .addToBackStack("Result Summary Fragment")
                .commit();
    }
}
