package com.telvavex.softstarters.utils;

import android.app.Activity;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.Log;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.dao.DBManager;
import com.telvavex.softstarters.model.Contact;
import com.telvavex.softstarters.model.QuickPick;
import com.telvavex.softstarters.model.QuickPickResult;
import com.telvavex.softstarters.model.QuickPickSearch;
import com.telvavex.softstarters.model.SSCe;
import com.telvavex.softstarters.model.SSCi;
import com.telvavex.softstarters.model.SSMe;
import com.telvavex.softstarters.model.SSMi;
import com.tom_roush.pdfbox.io.MemoryUsageSetting;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * QuickPickPdfWriter produces the QuickPick search report PDF, made up of
 * a filled-in cover sheet, the spec sheet and, for pump applications on
 * SSMe / SSMi ranges, the pump card info sheet.
 *
 */

public class QuickPickPdfWriter {

    /**
     * Writes the QuickPick report in two steps: prepareCoverSheet saves a filled cover sheet to
     * the cache dir as "coversheet", then prepareSearchReport reads that file back and adds the
     * spec sheet pages behind it. setup must run before either step, because it sets the locale
     * and files dir they use.
     */
    private static final String TAG = "QuickPickPdfWriter";

    File filesDir;
    Activity activity;
    QuickPickResult result;
    QuickPickSearch search;
    QuickPickResult.StarterRange starterRange;
    String searchReportFileName;
    String modelNo;
    /**
     * Stays null until setup runs. The file name getters and prepareCoverSheet pass it to
     * AppUtils.getLocalizedResources, so calling them before setup passes a null locale.
     */
    Locale locale;

    // Construct a new PDF Writer for a certain search quickpick search
    public QuickPickPdfWriter(
            Activity activity, QuickPickSearch search, String fileName, QuickPickResult result) {

        this.activity = activity;
        this.search = search;
        this.result = result;
        this.starterRange = result.getRange();
        this.modelNo = result.getModelWithVoltageString();
        // A "/" in the name would be read as a path separator once ".pdf" is appended and the file
        // is made in the external cache dir, so each one becomes "|". For example "SSMe 400/415"
        // becomes "SSMe 400|415".
        this.searchReportFileName = fileName.replace("/", "|");
    }


    public String getSearchReportFileName() {
        return searchReportFileName;
    }


    /**
     * The name depends on the result's range and on the PDF output language, so callers should use
     * this getter rather than a fixed name.
     */
    public String getSpecSheetFileName () {
        // The spec sheet file name is resolved with the PDF output locale.
        Resources localizedResources = AppUtils.getLocalizedResources(activity, locale);

        return localizedResources.getString(result.getSpecsheetAssetName());
    }

    public String getPumpCardInfoSheetFileName () {
        // The pump card info sheet file name is resolved with the PDF output locale.
        Resources localizedResources = AppUtils.getLocalizedResources(activity, locale);

        return localizedResources.getString(R.string.pump_card_infosheet);
    }


    /**
     * PDFBox needs PDFBoxResourceLoader.init before any document or font is loaded. This sets the
     * PDF output locale from the "pdf_output_language" preference. A null preference would throw
     * on the equals call below.
     */
    public void setup () {
        PDFBoxResourceLoader.init(activity.getApplicationContext());    // Init
        filesDir = activity.getFilesDir();                             // Getting the path from local storage

        String languageCode = AppUtils.getUserPreferenceString(activity.getApplicationContext(), "pdf_output_language");

        // Using the Brazil locale for outputting a generated pdf cover sheet that needs to be output in Brazilian Portuguese
        if (languageCode.equals("pt")) {
            // Only "pt" gets a country, giving pt_BR. Every other code becomes a language-only
            // locale, such as "de".
            locale = new Locale(languageCode, "BR");
        } else {
            locale = new Locale(languageCode);
        }
    }


    /**
     * Fills the blank cover sheet for the output language with the search values, ratings and one
     * contact block, then saves it to the cache dir as "coversheet" for prepareSearchReport. An
     * IOException is logged and nothing is saved, so a later prepareSearchReport fails to load the
     * file.
     */
    public void prepareCoverSheet () {

        try {

            // Get the correct blank cover sheet for the PDF output language
            Resources localizedResources = AppUtils.getLocalizedResources(activity, locale);
            String coverSheetFileName = localizedResources.getString(result.getCoversheetTemplateAssetName());

            // Set up the input stream
            AssetManager assetManager = activity.getResources().getAssets();
            InputStream inputStream = assetManager.open(coverSheetFileName);

            // Load the PDF Document
            PDDocument pdfDocument = PDDocument.load(inputStream, MemoryUsageSetting.setupTempFileOnly());
            // The stream is closed by hand, so it stays open if load throws.
            inputStream.close(); // we've got the PDF, now close the stream

            // Fetch the first page of the PDF document
            PDPage cSheetPage = pdfDocument.getPage(0);

            // Set up the base (helvetica) font, used if the custom font can't be loaded
            PDFont font = PDType1Font.HELVETICA;

            // The try here is in case we don't find the font
            try {

                // Languages that need a CJK capable font
                ArrayList<String> localeMarkets = new ArrayList(Arrays.asList("zh", "ko"));

                // Check whether the PDF output language is one of them
                Boolean localeInMarket = localeMarkets.contains(AppUtils.getUserPreferenceString(activity, "pdf_output_language"));

                // The CJK check reads the raw preference code rather than the locale field. Both
                // come from the same value, so the two agree.
                if (localeInMarket) {
                    font = PDType0Font.load(
                            pdfDocument,
                            activity.getResources().getAssets().open("NotoSansCJKtc-Regular.ttf"),
                            true);      // Embed Font if true
                } else {

                    // Otherwise use DIN
                    font = PDType0Font.load(
                            pdfDocument,
                            activity.getResources().getAssets().open("din_round_pro.ttf"),
                            true);      // Embed Font if true

                }
            } catch (IOException e) {
                // If loading the font fails, Helvetica stays the font. Helvetica is a Type 1 font
                // without CJK glyphs, so showText can throw on zh or ko text.
                Log.e(TAG, "Could not load font", e);
            }

            // Create a content stream for updating the existing PDF
            PDPageContentStream contentStream = new PDPageContentStream(pdfDocument, cSheetPage, PDPageContentStream.AppendMode.APPEND, false);

            // Write the search values into the cover sheet
            contentStream.beginText();
            contentStream.setNonStrokingColor(0, 0, 0);  // black, text
            contentStream.setFont(font, 9.5f);           // use the specified font, with point size in float

            // The x and y offsets are in PDF points from the bottom-left corner of the page, and
            // they match fields printed on the template. Column x=135 holds industry, application
            // and ambient temperature. Column x=470 holds voltage and motor size. Rows are about
            // 14 points apart, e.g. 669.8 then 655.7.
            contentStream.newLineAtOffset(135, 669.8f);
            contentStream.showText(AppUtils.getLocalizedResources(activity, locale).getString(search.getIndustryStringId()));
            contentStream.endText();

            contentStream.beginText();
            contentStream.setNonStrokingColor(0, 0, 0); // black, text
            contentStream.setFont(font, 9.5f); // use the specified font, with point size in float
            contentStream.newLineAtOffset(135, 655.7f);
            contentStream.showText(AppUtils.getLocalizedResources(activity, locale).getString(search.getApplicationStringId()));
            contentStream.endText();

            contentStream.beginText();
            contentStream.setNonStrokingColor(0, 0, 0); // black, text
            contentStream.setFont(font, 9.5f); // use the specified font, with point size in float
            contentStream.newLineAtOffset(470, 669.8f);
            // Voltage and motor size are formatted for the PDF locale rather than the device
            // locale.
            contentStream.showText(search.getLineVoltageString(locale.getLanguage()));
            contentStream.endText();

            contentStream.beginText();
            contentStream.setNonStrokingColor(0, 0, 0); // black, text
            contentStream.setFont(font, 9.5f); // use the specified font, with point size in float
            contentStream.newLineAtOffset(470, 655.7f);
            contentStream.showText(search.getMotorSizeString(activity, locale));
            contentStream.endText();

            contentStream.beginText();
            contentStream.setNonStrokingColor(0, 0, 0); // black, text
            contentStream.setFont(font, 9.5f); // use the specified font, with point size in float
            contentStream.newLineAtOffset(135, 640f);
            contentStream.showText(AppUtils.getLocalizedResources(activity, locale).getString(search.getAmbientTemperatureStringId()));
            contentStream.endText();

            contentStream.beginText();
            contentStream.setNonStrokingColor(0, 0, 0); // black, text
            contentStream.setFont(font, 9.5f); // use the specified font, with point size in float
            contentStream.newLineAtOffset(155, 573f);
            // The result block starts at y=573. Range and model sit at x=155, and FLC and start
            // values sit at x=470.
            contentStream.showText(result.getRangeLabel());
            contentStream.endText();

            contentStream.beginText();
            contentStream.setNonStrokingColor(0, 0, 0); // black, text
            contentStream.setFont(font, 9.5f); // use the specified font, with point size in float
            contentStream.newLineAtOffset(155, 559.1f);
            contentStream.showText(modelNo);
            contentStream.endText();

            // Getting the selected line voltage string
            String lineVoltage = (QuickPickSearch.getInstance().getMotorSizeUnitIsHp())
                    ?
                    QuickPick.lineVoltagesNEMA[QuickPickSearch.getInstance().getLineVoltageRawValue()]
                    :
                    QuickPick.lineVoltagesIEC[QuickPickSearch.getInstance().getLineVoltageRawValue()];

            // Getting the searched-for motor power in the selected unit
            boolean unitIsHp = search.getMotorSizeUnitIsHp();

            // Both tables are indexed by the raw value, so it must be in range for the unit chosen,
            // or the lookup throws ArrayIndexOutOfBoundsException.
            Double chkModelMotorPower = (unitIsHp)
                    ?
                    QuickPick.motorPowerRatingsInHp[search.getMotorSizeRawValue()]
                    :
                    QuickPick.motorPowerRatingsInKw[search.getMotorSizeRawValue()];

            // Look up the motor amp rating from the db for this motor power and line voltage
            Double dbMotorAmpRating = DBManager.getInstance(activity).findMotorAmpRating(chkModelMotorPower, lineVoltage, unitIsHp);

            // Find the max FLC value from the db using the values above
            Double modelFullLoadCurrentAmpRating = DBManager.getInstance(activity).findMaxFlc(
                    starterRange,
                    search.getApplicationDuty(),
                    QuickPick.AmbientTemperatures.values()[search.getAmbientTemperatureRawValue()],
                    unitIsHp,
                    dbMotorAmpRating);

            contentStream.beginText();
            contentStream.setNonStrokingColor(0, 0, 0); // black, text
            contentStream.setFont(font, 9.5f); // use the specified font, with point size in float
            contentStream.newLineAtOffset(470, 573f);
            // For example 52.0 prints as "52 A" and 52.5 as "52.5 A".
            contentStream.showText(AppUtils.removeTrailingZeros(modelFullLoadCurrentAmpRating) + " A");
            contentStream.endText();

            String starterModelRangeStartingCurrent = "";

            // Each range has its own starting current. The switch has no default, so a new range
            // would leave the value "" and the field blank.
            switch (starterRange) {
                case SSCe:
                    starterModelRangeStartingCurrent = SSCe.getStartCurrent();
                    break;
                case SSCi:
                    starterModelRangeStartingCurrent = SSCi.getStartCurrent();
                    break;
                case SSMe:
                    starterModelRangeStartingCurrent = SSMe.getStartCurrent();
                    break;
                case SSMi:
                    starterModelRangeStartingCurrent = SSMi.getStartCurrent();
                    break;
            }

            contentStream.beginText();
            contentStream.setNonStrokingColor(0, 0, 0); // black, text
            contentStream.setFont(font, 9.5f); // use the specified font, with point size in float
            contentStream.newLineAtOffset(470, 559.1f);
            contentStream.showText(starterModelRangeStartingCurrent);
            contentStream.endText();

            String starterModelRangeStartingRampUp = "";

            switch (starterRange) {
                case SSCe:
                    starterModelRangeStartingRampUp = SSCe.getStartDuration();
                    break;
                case SSCi:
                    starterModelRangeStartingRampUp = SSCi.getStartDuration();
                    break;
                case SSMe:
                    starterModelRangeStartingRampUp = SSMe.getStartDuration();
                    break;
                case SSMi:
                    starterModelRangeStartingRampUp = SSMi.getStartDuration();
                    break;
            }

            contentStream.beginText();
            contentStream.setNonStrokingColor(0, 0, 0); // black, text
            contentStream.setFont(font, 9.5f); // use the specified font, with point size in float
            contentStream.newLineAtOffset(470, 543.7f);
            contentStream.showText(starterModelRangeStartingRampUp);
            contentStream.endText();

            // Contact details: installer first, then local representative, then company office
            HashMap<String, String> companyDetails = new HashMap<>();
            ArrayList<String> companyDetailsIterationOrderArray = new ArrayList<>();  // the keys to print, in output order

            Contact installer = new Contact(Contact.ContactType.INSTALLER, activity);
            Contact localRep = new Contact(Contact.ContactType.LOCAL_REPRESENTATIVE, activity);
            Contact companyOffice = new Contact(Contact.ContactType.COMPANY_OFFICE, activity);

            HashMap<String, String> installerMap = installer.getCompanyDetails();
            HashMap<String, String> localRepMap = localRep.getCompanyDetails();
            HashMap<String, String> companyOfficeMap = companyOffice.getCompanyDetails();

            // An "empty" key marks a contact that was not filled in. The first filled contact
            // wins, in the order installer, local rep, company office. If none is filled, the map
            // stays empty and no contact lines are printed.
            boolean installerEmpty = installerMap.containsKey("empty");
            boolean localRepEmpty = localRepMap.containsKey("empty");
            boolean companyOfficeEmpty = companyOfficeMap.containsKey("empty");

            if (!installerEmpty) {
                companyDetails = installerMap;

            } else if (!localRepEmpty) {
                companyDetails = localRepMap;

            } else if (!companyOfficeEmpty) {
                companyDetails = companyOfficeMap;
            }

            // Only the keys with a value are printed

            if (companyDetails.get("name") != null) {
                companyDetailsIterationOrderArray.add("name");
            }

            if (companyDetails.get("phone") != null) {
                companyDetailsIterationOrderArray.add("phone");
            }

            if (companyDetails.get("email") != null) {
                companyDetailsIterationOrderArray.add("email");
            }

            // Base Y position of the contact details block, which depends on the cover sheet layout for the range
            float startingYPosition = 0;

            switch (starterRange) {

                //* Small SSCe & SSCi starter model ranges
                case SSCe:
                case SSCi:

                    startingYPosition = 286f;

                    break;

                //* Big SSMe & SSMi starter model ranges
                case SSMe:
                case SSMi:

                    startingYPosition = 125f;

                    break;
            }

            // Line index used to move down the y axis for each contact detail
            int cellOffsetPadding = 0;

            //* Write one line for each contact detail
            for (int i = 0; i < companyDetailsIterationOrderArray.size(); i++) {

                contentStream.beginText();
                contentStream.setNonStrokingColor(0, 0, 0); // black, text
                contentStream.setFont(font, 9.5f); // use the specified font, with point size in float

                // Each line sits 15.4 points below the last. From 286 the three lines fall at 286,
                // 270.6 and 255.2.
                contentStream.newLineAtOffset(62f, (float) (startingYPosition - (cellOffsetPadding * 15.4)));
                contentStream.showText(companyDetails.get(companyDetailsIterationOrderArray.get(i)));

                contentStream.endText();

                cellOffsetPadding++;
            }

            // Make sure that the content stream is closed:
            contentStream.close();


            // Save and close the final PDF document in the cache dir
            File coversheet = File.createTempFile("coversheet", null, activity.getCacheDir());
            // The temp file only ensures the cache dir can be written to. The document is saved
            // under the fixed name "coversheet", which prepareSearchReport reads back, and the
            // temp file itself is left in the dir.
            coversheet = new File(activity.getCacheDir(), "coversheet");
            pdfDocument.save(coversheet);
            pdfDocument.close();

        } catch (IOException e) {

            Log.e(TAG, "Exception thrown", e);

            e.printStackTrace();
        }
    }


    /**
     * Joins the cached cover sheet, the spec sheet and, for SSMe or SSMi pump searches, the pump
     * card info sheet, then saves the result as searchReportFileName plus ".pdf" in the external
     * cache dir. prepareCoverSheet must have run first.
     */
    public void prepareSearchReport () {

        try {

            // Load coversheet from cache
            File coversheetCacheFileObject = new File(activity.getCacheDir(), "coversheet");
            // The coversheet file in the cache dir is the one saved by prepareCoverSheet.
            PDDocument coverSheet = PDDocument.load(coversheetCacheFileObject);
            int coverSheetNumPages = coverSheet.getNumberOfPages();

            // Load the spec sheet for the corresponding QuickPick search result
            String specSheetFileName = getSpecSheetFileName();
            InputStream istream = activity.getResources().getAssets().open(specSheetFileName);
            PDDocument specSheet = PDDocument.load(istream);
            istream.close();
            int specSheetNumPages = specSheet.getNumberOfPages();

            // Getting the pump card spec sheet

            String pumpCardInfoSheetFileName = getPumpCardInfoSheetFileName();
            InputStream iStream = activity.getResources().getAssets().open(pumpCardInfoSheetFileName);
            PDDocument pumpCardSpecSheet = PDDocument.load(iStream);
            iStream.close();
            int pumpCardSpecSheetNumPages = pumpCardSpecSheet.getNumberOfPages();


            // Create a new third PDF document
            PDDocument searchReport = new PDDocument();

            // Loop through the PDPages of the first (PDPage) PDF document and add them to the third PDF document
            for (int i = 0; i < coverSheetNumPages; i++) {
                PDPage page = coverSheet.getPage(i);
                // addPage shares page objects with the source documents. So the source documents
                // stay open until searchReport has been saved, and are closed after.
                searchReport.addPage(page);
            }

            // Loop through the PDPages of the second (PDPage) PDF document and add them to the third PDF document
            for (int i = 0; i < specSheetNumPages; i++) {
                PDPage page = specSheet.getPage(i);
                searchReport.addPage(page);
            }

            // Labels of the pump applications
            List<String> applications = new ArrayList<>();
            applications.add(activity.getString(QuickPick.getApplicationLabel(QuickPick.Applications.PUMP_BORE)));
            applications.add(activity.getString(QuickPick.getApplicationLabel(QuickPick.Applications.PUMP_CENTRIFUGAL)));
            applications.add(activity.getString(QuickPick.getApplicationLabel(QuickPick.Applications.PUMP_POSITIVE_DISPLACEMENT)));
            applications.add(activity.getString(QuickPick.getApplicationLabel(QuickPick.Applications.PUMP_SLURRY)));
            applications.add(activity.getString(QuickPick.getApplicationLabel(QuickPick.Applications.PUMP_VACUUM)));

            // Label of the searched-for application
            String applicationName = activity.getString(search.getApplicationStringId());

            // If the starter range is SSMe / SSMi and the application is a pump, add the pump card info sheet
            if ((result.getRange() == QuickPickResult.StarterRange.SSMe || result.getRange() == QuickPickResult.StarterRange.SSMi)
                    && applications.contains(applicationName)) {

                for (int i = 0; i < pumpCardSpecSheetNumPages; i++) {
                    PDPage page = pumpCardSpecSheet.getPage(i);
                    searchReport.addPage(page);
                }
            }

            // Save the final PDF document (3) to the external cache dir
            File searchReportFile = File.createTempFile(searchReportFileName, null, activity.getExternalCacheDir());
            // The final path is fixed as the name plus ".pdf", so a later report with the same
            // name overwrites it.
            searchReportFile = new File(activity.getExternalCacheDir(), searchReportFileName + ".pdf");
            searchReport.save(searchReportFile);

            // Close the documents
            coverSheet.close();
            specSheet.close();
            pumpCardSpecSheet.close();
            searchReport.close();
        }
        catch(IOException e){
            Log.d(TAG, "Unable to prepare search report PDF.");
            e.printStackTrace();
        }
    }
}
