package com.telvavex.softstarters.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.adapter.OnboardingViewPagerAdapter;
import com.telvavex.softstarters.model.OnboardingScreenItem;
import com.telvavex.softstarters.utils.AppUtils;

import java.util.Arrays;
import java.util.List;

/**
 * The app's only screen host: the onboarding pages on the first start, then the home menu and the
 * screens it opens in the navigation host.
 */
public class MainActivity extends AppHelperActivity
        implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No settings saved yet means this is the first start
        if (!PreferenceManager.getDefaultSharedPreferences(this).contains("pdf_output_language")) {
            AppUtils.setUserDefaultSettings(this);
            // The onboarding pages replace the main layout until the user presses Get Started.
            showOnboarding();
        } else {
            setContentView(R.layout.activity_main);
        }
    }

    private void showOnboarding() {
        setContentView(R.layout.activity_onboarding);
        // Hidden only for the onboarding pages; setupToolbar shows it again.
        getSupportActionBar().hide();

        // The list order is the page order in the pager.
        List<OnboardingScreenItem> screens = Arrays.asList(
                new OnboardingScreenItem(R.string.onboarding_title_scanner,
                        R.string.onboarding_description_scanner, R.drawable.ic_qr_code_scanner),
                new OnboardingScreenItem(R.string.onboarding_title_quickpick,
                        R.string.onboarding_description_quickpick, R.drawable.ic_search),
                new OnboardingScreenItem(R.string.onboarding_title_calculators,
                        R.string.onboarding_description_calculators, R.drawable.ic_motor));
        ViewPager viewPager = findViewById(R.id.onboarding_view_pager);
        viewPager.setAdapter(new OnboardingViewPagerAdapter(this, screens));

        findViewById(R.id.btn_get_started).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action bar stays hidden here until setupToolbar runs.
                setContentView(R.layout.activity_main);
            }
        });
    }

    /**
     * Opens a settings screen that a preference names, swapping it into the navigation host by
     * hand as the home menu does with the screens that are not graph destinations.
     */
    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
        // The caller is removed and its replacement added in one transaction on the back stack,
        // named by the preference key, so back undoes both and brings the caller back.
        caller.getParentFragmentManager().beginTransaction().remove(caller)
                .add(R.id.nav_host_fragment, getSupportFragmentManager().getFragmentFactory()
                        .instantiate(getClassLoader(), pref.getFragment()))
                .addToBackStack(pref.getKey()).commit();
        // True tells the preference library the fragment was opened here, so it does not open it
        // itself.
        return true;
    }

    /**
     * Puts the action bar into its default form: shown, with the logo and no title.
     */
    public void setupToolbar() {
        ActionBar toolbar = getSupportActionBar();
        toolbar.show();
        toolbar.setDisplayShowTitleEnabled(false);
        toolbar.setDisplayShowHomeEnabled(true);
        toolbar.setDisplayUseLogoEnabled(true);
        toolbar.setLogo(R.drawable.ic_launcher);
        // No up arrow in the default form; the logo takes its place.
        toolbar.setDisplayHomeAsUpEnabled(false);
    }
}
