/*
 * Builds an email-recipient chooser from contacts stored in the database and hands the chosen
 * address to an email app. The constructor reads every name and email once: the company office by
 * the sales region key, and all other tables by the stored user_region. Both preferences must
 * therefore be set before construction for the lookups to match. showDialog then lists the names
 * that have a non-empty email, and its click handler maps the picked name back to its email and
 * launches a send intent through a chooser.
 */
package com.telvavex.softstarters.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.dao.DBManager;

import java.util.ArrayList;

/**
 * Contains all functions necessary to display a dialog to choose an email recipient.
 * When built, this class retrieves relevant emails from an SQLite database based on the user and sales region.
 * .showDialog() method then displays a chooser dialog to the user
 */
public class ChooseEmailRecipientDialogBuilder {
    private final String companyOfficeName;
    private final String companyOfficeEmail;
    private final String localRepName;
    private final String localRepEmail;
    private final String installerName;
    private final String installerEmail;
    private final String companyContactPersonName;
    private final String companyContactPersonEmail;
    private final String localRepContactPersonName;
    private final String localRepContactPersonEmail;
    private final String installerContactPersonName;
    private final String installerContactPersonEmail;

    public ChooseEmailRecipientDialogBuilder (Context ctx) {
        String userRegion = AppUtils.getUserPreferenceString(ctx, "user_region");
        String salesRegionKey = AppUtils.getSalesRegionKey(ctx);
        // Twelve lookups, one per column, each keeping whatever findColumn returns. showDialog
        // later skips an entry only when its email is null or empty.
        companyOfficeName = DBManager.getInstance(ctx).findColumn("company_offices", salesRegionKey, "name");
        companyOfficeEmail = DBManager.getInstance(ctx).findColumn("company_offices", salesRegionKey, "email");
        localRepName = DBManager.getInstance(ctx).findColumn("local_reps", userRegion, "name");
        localRepEmail = DBManager.getInstance(ctx).findColumn("local_reps", userRegion, "email");
        installerName = DBManager.getInstance(ctx).findColumn("installers", userRegion, "name");
        installerEmail = DBManager.getInstance(ctx).findColumn("installers", userRegion, "email");
        companyContactPersonName = DBManager.getInstance(ctx).findColumn("company_contacts", userRegion, "name");
        companyContactPersonEmail = DBManager.getInstance(ctx).findColumn("company_contacts", userRegion, "email");
        localRepContactPersonName = DBManager.getInstance(ctx).findColumn("local_rep_contacts", userRegion, "name");
        localRepContactPersonEmail = DBManager.getInstance(ctx).findColumn("local_rep_contacts", userRegion, "email");
        installerContactPersonName = DBManager.getInstance(ctx).findColumn("installer_contacts", userRegion, "name");
        installerContactPersonEmail = DBManager.getInstance(ctx).findColumn("installer_contacts", userRegion, "email");
    }

    /**
     * Show a dialog with a clickable list of possible email recipients
     */
    public void showDialog(Activity activity, String subject, String message) {
        //Add a list of recipients depending on which Emails exist
        final ArrayList<String> recipients = new ArrayList<>();
        // Entries appear in a fixed priority order, starting with the installer contact. Each is
        // added only when its email is non-empty; the name itself is not checked.
        if (installerContactPersonEmail != null && !installerContactPersonEmail.isEmpty()) recipients.add(installerContactPersonName);
        if (installerEmail != null && !installerEmail.isEmpty()) recipients.add(installerName);
        if (localRepContactPersonEmail != null && !localRepContactPersonEmail.isEmpty()) recipients.add(localRepContactPersonName);
        if (localRepEmail != null && !localRepEmail.isEmpty()) recipients.add(localRepName);

        // Add company office and contact person as fallback if no other recipient exists
        if (recipients.isEmpty()) {
            if (companyContactPersonEmail != null && !companyContactPersonEmail.isEmpty()) recipients.add(companyContactPersonName);
            recipients.add(companyOfficeName);
        }


        // This last entry matches none of the names checked in the click handler, so choosing it
        // sends the intent with an empty address and lets the user type one.
        recipients.add(activity.getString(R.string.recipient_chooser_dialog_other));

        //show dialog list with possible email recipients
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.recipient_chooser_dialog_title);
        builder.setItems(recipients.toArray(new CharSequence[recipients.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String choice = recipients.get(which);

                // Only email the selected recipient
                String[] to = {""};
                // Each check compares by reference against the same String objects that were put
                // into recipients, and a later match replaces an earlier one.
                to = (choice == installerContactPersonName) ? new String[]{installerContactPersonEmail} : to;
                to = (choice == installerName) ? new String[]{installerEmail} : to;
                to = (choice == localRepContactPersonName) ? new String[]{localRepContactPersonEmail} : to;
                to = (choice == localRepName) ? new String[]{localRepEmail} : to;
                to = (choice == companyContactPersonName) ? new String[]{companyContactPersonEmail} : to;
                to = (choice == companyOfficeName) ? new String[]{companyOfficeEmail} : to;


                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.setType("text/plain"); // most email clients will match this intent
                intent.putExtra(Intent.EXTRA_EMAIL, to);
                // subject and message must not be null, since isEmpty is called on them. Empty
                // ones are simply left out of the intent.
                if (!subject.isEmpty()) intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                if (!message.isEmpty()) intent.putExtra(Intent.EXTRA_TEXT, message);

                try {
                    //start email intent
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.contact_dialog_choose_email_client)));
                    Log.d("TAG", "doSend: Finished sending email...");
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(activity, R.string.email_client_error, Toast.LENGTH_LONG).show();
                    Log.e("TAG", "doSend: "+  activity.getString(R.string.email_client_error));

                }
            }
        });
        builder.show();
    }
}
