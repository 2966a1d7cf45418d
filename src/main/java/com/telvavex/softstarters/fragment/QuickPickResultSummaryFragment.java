package com.telvavex.softstarters.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.google.android.material.tabs.TabLayout;
import com.telvavex.softstarters.R;
import com.telvavex.softstarters.databinding.FragmentQuickpickResultSummaryBinding;
import com.telvavex.softstarters.databinding.ListQuickpickResultBinding;
import com.telvavex.softstarters.model.QuickPickResult;
import com.telvavex.softstarters.model.QuickPickSearch;
import com.telvavex.softstarters.utils.AppUtils;
import com.telvavex.softstarters.utils.ChooseEmailRecipientDialogBuilder;
import com.telvavex.softstarters.utils.QuickPickPdfWriter;
import com.telvavex.softstarters.utils.QuickPickResultOutputManager;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows one Quick Pick result. The first tab shows the model, its image, the range description and
 * highlights; the second shows the PDF report written for the search. The quote button emails the
 * search and the model.
 */
public class QuickPickResultSummaryFragment extends Fragment {

    private static final String TAG = "QuickPickSummaryFrag";

    private FragmentQuickpickResultSummaryBinding binding;
    private QuickPickResult result;
    private QuickPickPdfWriter quickPickPdfWriter;
    private QuickPickResultOutputManager quickPickResultOutputManager;

    // The report is written and loaded once; the report tab shows the progress until then
    private boolean reportLoading = true;
    private boolean reportFailed = false;

    /**
     * The result is the one shown on both tabs and in the quote email.
     */
    public QuickPickResultSummaryFragment(QuickPickResult result) {
        this.result = result;
    }

    /* Lifecycle methods */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

//        Return to the search results on back press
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

        binding = FragmentQuickpickResultSummaryBinding.inflate(inflater);
        final View root = binding.getRoot();

//        Result tab: the result row with the range description below it
        LinearLayout resultLayout = new LinearLayout(getContext());
        resultLayout.setOrientation(LinearLayout.VERTICAL);
        ListQuickpickResultBinding resultBinding = ListQuickpickResultBinding.inflate(inflater, resultLayout, true);
        resultBinding.modelNumberTextView.setText(result.getModelWithVoltageString());
        resultBinding.modelImageView.setImageResource(result.getImageId());
        // Six highlight views are filled from the first six range highlights, so the list must
        // hold at least six string resource ids or this throws.
        TextView[] highlights = {resultBinding.highlightTextView1, resultBinding.highlightTextView2,
                resultBinding.highlightTextView3, resultBinding.highlightTextView4,
                resultBinding.highlightTextView5, resultBinding.highlightTextView6};
        ArrayList<Integer> rangeHighlights = result.getRangeHighlights();
        for (int i = 0; i < highlights.length; i++) {
            highlights[i].setText(rangeHighlights.get(i));
        }
        TextView descriptionTextView = new TextView(getContext());
        // 16 dp converted to pixels for the current screen density.
        int padding = AppUtils.dpToPx(getContext(), 16);
        descriptionTextView.setPadding(padding, padding, padding, padding);
        descriptionTextView.setTextColor(getResources().getColor(R.color.color_text));
        descriptionTextView.setText(result.getRangeDescription());
        resultLayout.addView(descriptionTextView);
        ScrollView resultScrollView = new ScrollView(getContext());
        resultScrollView.addView(resultLayout);
        // The result goes in frameLayout, and the report uses pdfView in the same screen;
        // showSelectedTab switches between them.
        binding.frameLayout.addView(resultScrollView);

//        Tabs switch between the result and the PDF report
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showSelectedTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Applied once here for the tab selected at start, since the listener fires only on later
        // changes.
        showSelectedTab();

//        Quote button: email the search and the model to a chosen recipient. The recipients are
//        read from the database here, before the report thread starts using it.
        quickPickResultOutputManager =
                new QuickPickResultOutputManager(getContext(), QuickPickSearch.getInstance(), result);
        final ChooseEmailRecipientDialogBuilder recipientDialogBuilder =
                new ChooseEmailRecipientDialogBuilder(getContext());
        binding.btnQuoteShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recipientDialogBuilder.showDialog(
                        getActivity(), quickPickResultOutputManager.getEmailSubject(),
                        quickPickResultOutputManager.getEmailMessage());
            }
        });

        // Started after the views exist, because loadReport uses the binding.
        prepareReport();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the report callbacks can tell the view is gone.
        binding = null;
    }

    /* Instance methods */

    /**
     * Writes the report off the main thread, then loads it into the PDF view.
     */
    private void prepareReport() {
        // The activity is captured now, since getActivity can return null once the fragment is
        // detached while the thread runs.
        final Activity activity = getActivity();
        quickPickPdfWriter = new QuickPickPdfWriter(activity, QuickPickSearch.getInstance(),
                result.getModelWithVoltageString(), result);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Setup comes first, then the cover sheet, then the search report.
                quickPickPdfWriter.setup();
                quickPickPdfWriter.prepareCoverSheet();
                quickPickPdfWriter.prepareSearchReport();
                // The PDF view may only be touched on the main thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadReport();
                    }
                });
            }
        }).start();
    }

    private void loadReport() {
        // The user may have left the screen while the report was written
        if (binding == null) return;

        // Looked up in the external cache directory by the name the writer gives plus ".pdf".
        File reportFile = new File(getActivity().getExternalCacheDir(),
                quickPickPdfWriter.getSearchReportFileName() + ".pdf");
        binding.pdfView.fromFile(reportFile)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        // The flags are set before the view check so they hold if the view is
                        // created again.
                        reportLoading = false;
                        // The load may finish after onDestroyView.
                        if (binding != null) showSelectedTab();
                    }
                })
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "Unable to show the report PDF", t);
                        reportLoading = false;
                        reportFailed = true;
                        // The flags are already updated, so a later view shows the failure.
                        if (binding == null) return;
                        // Shown in place of the report
                        binding.loadingAlertTextView.setText(R.string.quickpick_report_error);
                        showSelectedTab();
                    }
                })
                .load();
    }

    /**
     * The report views stay laid out (invisible, not gone) behind the result, so the PDF view has
     * its size and loads the report while the result tab shows.
     */
    private void showSelectedTab() {
        // Tab 1 is the report and tab 0 the result.
        boolean report = binding.tabLayout.getSelectedTabPosition() == 1;
        binding.frameLayout.setVisibility(report ? View.INVISIBLE : View.VISIBLE);
        binding.pdfView.setVisibility(report ? View.VISIBLE : View.INVISIBLE);
        // The progress bar shows only on the report tab while loading; the alert text shows there
        // while loading and, after a failure, with the error text.
        binding.progressBar.setVisibility(report && reportLoading ? View.VISIBLE : View.INVISIBLE);
        binding.loadingAlertTextView.setVisibility(
                report && (reportLoading || reportFailed) ? View.VISIBLE : View.INVISIBLE);
    }
}
