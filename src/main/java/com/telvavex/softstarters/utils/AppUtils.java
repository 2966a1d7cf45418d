/*
 * Static helpers for resource lookup, unit conversion, number formatting and app preferences.
 * setUserDefaultSettings writes the default PDF language and units into the default
 * SharedPreferences. It then starts a background lookup of the device's country, whose result may
 * overwrite the units and is stored as user_region. getUserPreferenceString reads these values
 * back. getSalesRegionKey maps the stored user_region onto a sales region key, so it depends on
 * the lookup having stored a region first.
 */
package com.telvavex.softstarters.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.util.Log;
import android.util.TypedValue;

import androidx.preference.PreferenceManager;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.model.Region;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONObject;

public class AppUtils {
    /**
     * Retrieves the string corresponding to the specified key.
     * Uses the current default locale.
     *
     * @param key     Key name for the string.
     * @param context Context to get resources from.
     * @return String value.
     */
    public static String getLocalisedString(String key, Context context) {
        // getIdentifier returns 0 when no string resource has this name, and getString(0) then
        // throws Resources.NotFoundException rather than returning a fallback.
        return context.getString(context.getResources().getIdentifier(key, "string", context.getPackageName()));
    }

    /**
     * Returns the android Resources object for a requested Locale.
     *
     * @param context Context to use for resolving Resources.
     * @param locale  Locale object to use.
     * @return android.content.res.Resources object using the requested Locale.
     */
    public static Resources getLocalizedResources(Context context, Locale locale) {
        Configuration conf = context.getResources().getConfiguration();
        // The configuration is copied first so that setting the locale leaves the caller's own
        // resources unchanged; only the new configuration context sees the requested locale.
        conf = new Configuration(conf);
        conf.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(conf);
        return localizedContext.getResources();
    }

    public static int dpToPx(Context context, int dp){
        // applyDimension multiplies by the display density: 16 dp at density 2.0 gives 32.0 px,
        // which Math.round turns into 32.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        return Math.round(px);
    }

    public static String removeTrailingZeros(double number) {
        // The pattern keeps at most two decimals and drops trailing zeros: 3.0 gives "3", 2.50
        // gives "2.5" and 1.456 is rounded to "1.46". The decimal separator follows the default
        // locale.
        return new DecimalFormat("0.##").format(number);
    }

    /**
     * Sets some default settings for this app; such as the PDF output Language or power units etc.
     */
    public static void setUserDefaultSettings(Context context) {
        // Only the language part of the default locale is compared, so a regional variant of a
        // listed language still matches its two-letter code.
        final String currentLanguageCode = Locale.getDefault().getLanguage();

        // English, German, Spanish, French, Italian, Korean, Portuguese, Russian, Chinese
        final ArrayList<String> listOfAvailableLanguages = new ArrayList<>(Arrays.asList("en", "de", "es", "fr", "it", "ko", "pt", "ru", "zh"));

        final String valueOfPdfOutputLanguage;
        if (listOfAvailableLanguages.contains(currentLanguageCode)) { // check if we support the device's current Language
            valueOfPdfOutputLanguage = Locale.getDefault().getLanguage();
        } else {
            valueOfPdfOutputLanguage = "en"; //else use default english
        }

        // These defaults are committed synchronously before the lookup starts, so the preferences
        // hold kW and centigrade even if the lookup fails or never returns.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("pdf_output_language", valueOfPdfOutputLanguage);
        editor.putString("power_units", context.getString(R.string.unit_kw));
        editor.putString("temp_units", context.getString(R.string.unit_centigrade));
        editor.commit();

        // get user region by IP to set default power units
        class JsonTask extends AsyncTask<String, String, String> {
            /**
             * Stays empty unless the response parses and carries a countryCode, and an empty value
             * makes onPostExecute skip every preference write.
             */
            String ipRegion = "";

            protected String doInBackground(String... params) {

                HttpURLConnection connection = null;
                BufferedReader reader = null;

                try {
                    // The lookup address can be replaced through the region.lookup.url system
                    // property. The response body is expected to be JSON with a countryCode field.
                    URL url = new URL(System.getProperty("region.lookup.url", "http://ip-api.com/json"));
                    connection = (HttpURLConnection) url.openConnection();
                    connection.connect();


                    InputStream stream = connection.getInputStream();

                    reader = new BufferedReader(new InputStreamReader(stream));

                    StringBuffer buffer = new StringBuffer();
                    String line = "";

                    while ((line = reader.readLine()) != null) {
                        buffer.append(line+"\n");
                        Log.d("Response: ", "> " + line);

                    }

                    return buffer.toString();


                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Runs on both success and failure, after the return value has been computed,
                    // and releases the connection and the reader.
                    if (connection != null) {
                        connection.disconnect();
                    }
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reached only after an exception. Returning null tells onPostExecute to leave the
                // defaults untouched.
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                if (result != null) {
                    try {
                        // onPostExecute runs on the main thread, so the preferences are written
                        // there. optString yields an empty string when countryCode is absent, and
                        // a malformed body is logged and leaves ipRegion empty.
                        ipRegion = new JSONObject(result).optString("countryCode").trim();
                    } catch (Exception e) {
                        Log.e("getRegionTask", Log.getStackTraceString(e));
                    }
                    if (ipRegion != null) {
                        if (!ipRegion.isEmpty()) {
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                            editor.putString("user_region", ipRegion);
                            // US gets horsepower and Fahrenheit, CA and MX get horsepower with
                            // centigrade, and every other country gets kW with centigrade,
                            // restating the earlier defaults.
                            if ("US".equals(ipRegion)) {
                                editor.putString("power_units", context.getResources().getString(R.string.unit_hp));
                                editor.putString("temp_units", context.getResources().getString(R.string.unit_fahrenheit));
                            } else if ("CA".equals(ipRegion) || "MX".equals(ipRegion)) {
                                editor.putString("power_units", context.getResources().getString(R.string.unit_hp));
                                editor.putString("temp_units", context.getResources().getString(R.string.unit_centigrade));
                            } else {
                                editor.putString("power_units", context.getResources().getString(R.string.unit_kw));
                                editor.putString("temp_units", context.getResources().getString(R.string.unit_centigrade));
                            }
                            editor.commit();
                            Log.d("Set default user region", AppUtils.getUserPreferenceString(context, "user_region"));
                        }
                    }
                }
            }
        }

        // execute returns at once, so setUserDefaultSettings finishes before user_region is
        // stored. A caller reading it right afterwards gets the empty default.
        JsonTask getRegionTask = new JsonTask();
        getRegionTask.execute();
    }

    public static String getUserPreferenceString(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key gives an empty string rather than null.
        return prefs.getString(key, "");
    }

    public static String getSalesRegionKey(Context context) {
        String userRegion = getUserPreferenceString(context, "user_region");
        String salesRegionKey ="";
        ArrayList<String> listUSA = new ArrayList<>(Arrays.asList(Region.Usa));

        ArrayList<String> listKorea = new ArrayList<>(Arrays.asList(Region.Korea));

        ArrayList<String> listEurope = new ArrayList<>(Arrays.asList(Region.Europe));

        ArrayList<String> listTurkey = new ArrayList<>(Arrays.asList(Region.Turkey));

        // The lists are checked in this order and the first one that contains the region wins. A
        // region found in none of them falls back to KR, the same key the Korea list gives.
        if (listUSA.contains(userRegion)) {
            salesRegionKey = "US";
        } else if(listKorea.contains(userRegion)) {
            salesRegionKey = "KR";
        } else if(listEurope.contains(userRegion)) {
            salesRegionKey = "NL"; // europe
        } else if(listTurkey.contains(userRegion)) {
            salesRegionKey = "TR";
        } else {
            salesRegionKey = "KR";
        }
        return salesRegionKey;
    }
}
