/*
 * Builds the email subject and body for a QuickPick result by filling snippets of the Chunk
 * template named "quickpick" with localized labels and the values of the search. buildEmailSubject
 * and buildEmailMessage each run buildTemplateOutput with one TEMPLATES value and pass the
 * rendered text to the inherited setter. Unlike a plain search enquiry, the message intro names
 * the model of the result with its voltage.
 */
package com.telvavex.softstarters.utils;

import android.content.Context;
import android.util.Log;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.model.QuickPickResult;
import com.telvavex.softstarters.model.QuickPickSearch;
import com.x5.template.Chunk;
import com.x5.template.Theme;
import com.x5.template.providers.AndroidTemplates;

import java.util.Locale;

public class QuickPickResultOutputManager extends QuickPickOutputManager {

    private static final String TAG = "QuickPickSearchOutput";

    /**
     * Theme and loader are made once and reused; template is replaced on every build, so it only
     * holds the chunk of the latest call.
     */
    private Theme theme;
    private Chunk template;
    private AndroidTemplates loader;
    private QuickPickSearch search;
    private QuickPickResult result;

    // Each enum value names a snippet of the quickpick template
    private enum TEMPLATES {
        /**
         * The constant name is appended to "quickpick#" to pick the snippet, so renaming a
         * constant changes which snippet is loaded.
         */
        EMAIL_SUBJECT,
        EMAIL_MESSAGE
    }

    public QuickPickResultOutputManager(Context context, QuickPickSearch search, QuickPickResult result) {
        this.context = context;
        this.search = search;
        this.result = result;
    }

    /**
     * Loader and theme are created together only while loader is null; the name
     * "quickpick#EMAIL_SUBJECT", for example, selects the EMAIL_SUBJECT snippet of the quickpick
     * template.
     */
    private void initialiseTemplateEngine(String templateName) {

        if(loader == null) {
            loader = new AndroidTemplates(context);
            theme = new Theme(loader);
        }

        template = theme.makeChunk("quickpick#" + templateName);
    }

    private String buildTemplateOutput(TEMPLATES templateName) {

        initialiseTemplateEngine(templateName.name());

        // Stays empty if the switch reaches default, so a TEMPLATES value with no case yields an
        // empty string rather than null.
        String output = "";
        // Intro line of the message field
        StringBuilder intro = new StringBuilder();
        // Built for both templates but only set on the message: prefix, model string and postfix
        // joined by single spaces.
        intro.append(context.getString(R.string.email_quickpick_quote_message_prefix));
        intro.append(" ");
        intro.append(result.getModelWithVoltageString());
        intro.append(" ");
        intro.append(context.getString(R.string.email_quickpick_quote_message_postfix));

        switch (templateName) {
            case EMAIL_SUBJECT:
                // Each key must match a tag in the snippet for its value to appear; the subject
                // carries only the search prefix and the application and industry pairs.
                template.set("quickpick_search", context.getString(R.string.email_quickpick_subject_prefix));
                template.set("application", context.getString(R.string.label_quickpick_application));
                template.set("search_application", context.getString(search.getApplicationStringId()));
                template.set("industry", context.getString(R.string.label_quickpick_industry));
                template.set("search_industry", context.getString(search.getIndustryStringId()));

                output = template.toString();
                break;
            case EMAIL_MESSAGE:
                template.set("intro", intro.toString());

                template.set("industry", context.getString(R.string.label_quickpick_industry));
                template.set("search_industry", context.getString(search.getIndustryStringId()));
                template.set("application", context.getString(R.string.label_quickpick_application));
                template.set("search_application", context.getString(search.getApplicationStringId()));
                template.set("line_voltage", context.getString(R.string.label_quickpick_line_voltage));
                // Line voltage and motor size are formatted with the device default locale, while
                // the labels follow the resources of the context.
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

        // Logs the whole rendered text at debug level on every build.
        Log.d(TAG, "buildTemplateOutput: " + templateName.name() + " = " + output);

        return output;
    }


    @Override
    public void buildEmailSubject() {
        // Renders the template again on each call and replaces any subject set before.
        setEmailSubject(buildTemplateOutput(TEMPLATES.EMAIL_SUBJECT));
    }


    @Override
    public void buildEmailMessage() {
        setEmailMessage(buildTemplateOutput(TEMPLATES.EMAIL_MESSAGE));
    }

}
