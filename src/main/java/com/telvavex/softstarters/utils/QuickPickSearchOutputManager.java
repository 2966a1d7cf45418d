/*
 * Builds the email subject and body for a QuickPick search enquiry by filling snippets of the
 * "quickpick" Chunk template with localized labels and the values of the search. Each build method
 * renders one TEMPLATES snippet and passes the text to the inherited setter; no model is named,
 * and the message intro is a fixed enquiry prefix.
 */
package com.telvavex.softstarters.utils;

import android.content.Context;
import android.util.Log;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.model.QuickPickSearch;
import com.x5.template.Chunk;
import com.x5.template.Theme;
import com.x5.template.providers.AndroidTemplates;

import java.util.Locale;

public class QuickPickSearchOutputManager extends QuickPickOutputManager {

    private static final String TAG = "QuickPickSearchOutput";

    /**
     * Theme and loader live as long as this object once made; template holds only the chunk of the
     * most recent build.
     */
    private Theme theme;
    private Chunk template;
    private AndroidTemplates loader;
    private QuickPickSearch search;

    // Each enum value names a snippet of the quickpick template
    private enum TEMPLATES {
        /**
         * Constant names double as snippet names after "quickpick#".
         */
        EMAIL_SUBJECT,
        EMAIL_MESSAGE
    }

    public QuickPickSearchOutputManager(Context context, QuickPickSearch search) {

        this.context = context;
        this.search = search;
    }

    private void initialiseTemplateEngine(String templateName) {

        // Only the first call creates loader and theme; later calls reuse them but make a new
        // chunk, so values set for one snippet are not carried into the next.
        if(loader == null) {
            loader = new AndroidTemplates(context);
            theme = new Theme(loader);
        }

        template = theme.makeChunk("quickpick#" + templateName);
    }

    private String buildTemplateOutput(TEMPLATES templateName) {

        initialiseTemplateEngine(templateName.name());

        // Returned unchanged when no case matches, giving an empty subject or message.
        String output = "";

        switch (templateName) {
            case EMAIL_SUBJECT:
                template.set("quickpick_search", context.getString(R.string.email_quickpick_subject_prefix));
                template.set("application", context.getString(R.string.label_quickpick_application));
                template.set("search_application", context.getString(search.getApplicationStringId()));
                template.set("industry", context.getString(R.string.label_quickpick_industry));
                template.set("search_industry", context.getString(search.getIndustryStringId()));

                output = template.toString();
                break;
            case EMAIL_MESSAGE:
                // The intro is the enquiry prefix alone, with no model number.
                template.set("intro", context.getString(R.string.email_quickpick_enquiry_message_prefix));

                template.set("industry", context.getString(R.string.label_quickpick_industry));
                template.set("search_industry", context.getString(search.getIndustryStringId()));
                template.set("application", context.getString(R.string.label_quickpick_application));
                template.set("search_application", context.getString(search.getApplicationStringId()));
                template.set("line_voltage", context.getString(R.string.label_quickpick_line_voltage));
                // Both values use the device default locale, while the labels come from the
                // resources of the context.
                template.set("search_line_voltage", search.getLineVoltageString(Locale.getDefault().getLanguage()));
                template.set("motor_size", context.getString(R.string.label_quickpick_motor_size));
                template.set("search_motor_size", search.getMotorSizeString(context, Locale.getDefault()));
                template.set("environment", context.getString(R.string.label_quickpick_ambient_temp));
                template.set("search_ambient_temp", context.getString(search.getAmbientTemperatureStringId()));

                output = template.toString();

                break;
            default:
                Log.e(TAG, "TEMPLATE ERROR: " + templateName.name());
                break;
        }

        Log.d(TAG, "buildTemplateOutput: " + templateName.name() + " = " + output);

        return output;
    }


    @Override
    public void buildEmailSubject() {
        // Renders the subject again on each call, replacing any earlier one.
        setEmailSubject(buildTemplateOutput(TEMPLATES.EMAIL_SUBJECT));
    }


    @Override
    public void buildEmailMessage() {
        setEmailMessage(buildTemplateOutput(TEMPLATES.EMAIL_MESSAGE));
    }

}
