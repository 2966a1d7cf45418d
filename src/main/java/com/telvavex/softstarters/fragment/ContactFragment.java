/*
 * Renders a contact through ContactPageAdapter in a RecyclerView built in code. Taps on rows come
 * back through onListItemClick and deleteButtonPressed. These either start a dial or email intent,
 * or write to the database and then ask the adapter to reload. The options menu switches the
 * adapter in and out of edit mode. getTable chooses the table a change goes to from the row's
 * section and the contact's type, and each write is keyed by the user_region preference.
 */
package com.telvavex.softstarters.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.adapter.ContactPageAdapter;
import com.telvavex.softstarters.dao.DBManager;
import com.telvavex.softstarters.model.Contact;
import com.telvavex.softstarters.utils.AppUtils;
import com.telvavex.softstarters.utils.DividerItemDecoration;

/**
 * Contact page of an installer, local representative or company office: the company and the
 * contact person, with rows to add them, and to delete them in edit mode.
 */
public class ContactFragment extends Fragment implements ContactPageAdapter.OnClickListener {

    private final Contact contact;
    private ContactPageAdapter mAdapter;
    private ActionBar toolbar;
    /**
     * Mirrors the adapter's edit mode. It starts false, so the first tap on the edit item begins
     * editing.
     */
    private boolean isEditing = false;

    public ContactFragment(Contact contact) {
        this.contact = contact;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The callback is registered with this fragment as lifecycle owner, so it handles back
        // only while the fragment is started and is removed when it is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getParentFragmentManager().popBackStack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be an AppCompatActivity with an action bar. The title comes from the
        // header text for the contact's type.
        toolbar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        toolbar.setTitle(contact.getContactSectionHeader(contact.contactType));
        toolbar.setDisplayShowTitleEnabled(true);
        toolbar.setDisplayShowHomeEnabled(false);

        // This list, with no layout file, is the fragment's whole view.
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.list_divider));
        mAdapter = new ContactPageAdapter(contact, getContext(), this);
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Revert to the default toolbar form when leaving this page
        toolbar.setDisplayShowTitleEnabled(false);
        toolbar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.contact_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_edit) {
            return super.onOptionsItemSelected(item);
        }
        // Each tap flips the mode. The item then shows the next action: Done while editing, Edit
        // otherwise.
        isEditing = !isEditing;
        if (isEditing) {
            mAdapter.beginEditing();
        } else {
            mAdapter.endEditing();
        }
        item.setTitle(isEditing ? R.string.contact_menu_done : R.string.contact_menu_edit);
        return true;
    }

    @Override
    public void onListItemClick(int position) {
        // getListRow maps a position to its row kind. Kinds not listed here, such as section rows,
        // do nothing when tapped.
        switch (mAdapter.getListRow(position)) {
            case ADD_CONTACT:
                showAddContactDialog(getTable(position));
                break;
            case COMPANY_PHONE:
                dial(contact.getCompanyDetails().get("phone"));
                break;
            case CONTACT_PHONE:
                dial(contact.getContactPersonDetails().get("phone"));
                break;
            case COMPANY_EMAIL:
                email(contact.getCompanyDetails().get("email"));
                break;
            case CONTACT_EMAIL:
                email(contact.getContactPersonDetails().get("email"));
                break;
            default:
                break;
        }
    }

    @Override
    public void deleteButtonPressed(int position) {
        // Deletes using the section's table and the user's region as keys. refreshData then
        // reloads the rows so the removed entry disappears.
        DBManager.getInstance(getContext()).delete(getTable(position),
                AppUtils.getUserPreferenceString(getContext(), "user_region"));
        mAdapter.refreshData();
    }

    /**
     * The table of the section the row at position is in: the company section is editable only on
     * the installer page.
     */
    private String getTable(int position) {
        // Rows before the contact-person section belong to the company section. For example, if
        // that section starts at index 5, positions 0 to 4 go to TABLE_INSTALLERS and positions 5
        // onward go to the type's contacts table.
        if (position < mAdapter.getRowIndex(Contact.ContactPageRows.SECTION_CONTACT_PERSON)) {
            return DBManager.TABLE_INSTALLERS;
        }
        switch (contact.contactType) {
            case INSTALLER:
                return DBManager.TABLE_INSTALLER_CONTACTS;
            case LOCAL_REPRESENTATIVE:
                return DBManager.TABLE_LOCAL_REP_CONTACTS;
            // Any contact type other than the two above, including a company office, uses the
            // company office contacts table.
            default:
                return DBManager.TABLE_COMPANY_OFFICE_CONTACTS;
        }
    }

    private void showAddContactDialog(final String table) {
        LinearLayout fields = new LinearLayout(getContext());
        fields.setOrientation(LinearLayout.VERTICAL);
        // The fields are added top to bottom as name, phone, email, and the dialog shows them in
        // that order.
        final EditText name = addField(fields, R.string.contact_label_name, InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        final EditText phone = addField(fields, R.string.contact_label_phone, InputType.TYPE_CLASS_PHONE);
        final EditText email = addField(fields, R.string.contact_label_email, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        new AlertDialog.Builder(getContext())
                .setTitle(R.string.contact_dialog_add_title)
                .setView(fields)
                .setPositiveButton(R.string.contact_dialog_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A row without a name counts as no contact, so it could be neither seen nor replaced
                        if (name.getText().toString().isEmpty()) {
                            return;
                        }
                        // Phone and email may be saved as empty strings. Only the name is
                        // required.
                        DBManager.getInstance(getContext()).addContact(table,
                                AppUtils.getUserPreferenceString(getContext(), "user_region"),
                                name.getText().toString(), phone.getText().toString(),
                                email.getText().toString());
                        // Reloads the adapter so the new contact replaces the add row.
                        mAdapter.refreshData();
                    }
                })
                .setNegativeButton(R.string.contact_dialog_cancel, null)
                .show();
    }

    private EditText addField(LinearLayout fields, int hint, int inputType) {
        EditText field = new EditText(getContext());
        field.setHint(hint);
        // An input variation only takes effect alongside a class, so the text class is OR-ed in.
        // For the phone field, TYPE_CLASS_PHONE (3) OR TYPE_CLASS_TEXT (1) is still 3, the phone
        // class.
        field.setInputType(InputType.TYPE_CLASS_TEXT | inputType);
        fields.addView(field);
        return field;
    }

    private void dial(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call. trim
        // drops spaces at either end of the stored number.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.trim())));
    }

    private void email(String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        // The mailto: scheme limits ACTION_SENDTO to mail apps, and the chooser lets the user pick
        // one each time.
        startActivity(Intent.createChooser(intent, getString(R.string.contact_dialog_choose_email_client)));
    }
}
