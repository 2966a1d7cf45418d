/*
 * Builds the rows of a contact page from a Contact's company and contact-person detail maps and
 * shows them in a RecyclerView. The constructor and refreshData both read the two maps first and
 * then rebuild listRows from them; getItemViewType, onBindViewHolder and getItemCount all index
 * into that list. beginEditing and endEditing flip a flag and rebind every row so delete buttons
 * appear or disappear. Taps are passed to the OnClickListener by adapter position, with
 * delete-button taps reported apart from row taps.
 */
package com.telvavex.softstarters.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.model.Contact;
import com.telvavex.softstarters.model.RecyclerViewRowType;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactPageAdapter extends RecyclerView.Adapter<ContactPageAdapter.ViewHolder> {

    private static final String TAG = "ContactPageAdapter";
    private Context mContext;

    private OnClickListener mOnClickListener;

    /**
     * Read only while binding; it is false after construction and switched by beginEditing and
     * endEditing.
     */
    private boolean isEditingMode;

    /**
     * Both callbacks receive the adapter position, which a caller can turn back into a row with
     * getListRow.
     */
    public interface OnClickListener {

        void onListItemClick(int position);

        void deleteButtonPressed(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView label;
        public TextView detail;
        public Button deleteButton;
        ConstraintLayout parentLayout;
        OnClickListener onClickListener;

        public ViewHolder(@NonNull View itemView, OnClickListener onClickListener) {
            super(itemView);

            label = itemView.findViewById(R.id.contact_list_label);
            detail = itemView.findViewById(R.id.contact_list_detail);
            // findViewById returns null when the inflated layout has no such id, so the delete
            // button is only wired when the layout contains one.
            deleteButton = itemView.findViewById(R.id.btn_contact_delete);
            parentLayout = itemView.findViewById(R.id.contact_list_parent_layout);

            this.onClickListener = onClickListener;
            itemView.setOnClickListener(this);

            if (deleteButton != null) {
                deleteButton.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {

            // The row and its delete button share this handler; which view was clicked decides the
            // callback.
            if (v == deleteButton) {
                onClickListener.deleteButtonPressed(this.getAdapterPosition());
            } else {
                onClickListener.onListItemClick(this.getAdapterPosition());
            }
        }
    }

    private Contact contactPage;
    private ArrayList<Contact.ContactPageRows> listRows;
    /**
     * Keyed by "name", "phone" and "email"; setListRows decides which rows exist from which keys
     * are present.
     */
    private HashMap<String, String> companyDetails;
    private HashMap<String, String> contactPersonDetails;

    public ContactPageAdapter(Contact contactPage, Context mContext, OnClickListener onClickListener) {
        this.contactPage = contactPage;
        this.mContext = mContext;
        this.mOnClickListener = onClickListener;

        // Order matters: setListRows reads companyDetails and contactPersonDetails, so they must
        // be loaded first.
        getContactDetails();
        setListRows();

        isEditingMode = false;
    }

    public Contact.ContactPageRows getListRow(int position) {
        // ArrayList.get throws IndexOutOfBoundsException for a position outside 0 to
        // getItemCount() - 1.
        return this.listRows.get(position);
    }


    public int getRowIndex(Contact.ContactPageRows row) {
        // Returns -1 when the row is absent. ADD_CONTACT can occur twice (an installer company
        // with no name, and a missing contact person), and indexOf then returns the first one.
        return this.listRows.indexOf(row);
    }

    public void refreshData() {
        // Same order as the constructor: reload the maps, rebuild the rows, then rebind
        // everything.
        getContactDetails();
        setListRows();

        this.notifyDataSetChanged();
    }

    public void beginEditing() {
        isEditingMode = true;

        this.notifyDataSetChanged();
    }

    public void endEditing() {
        isEditingMode = false;

        this.notifyDataSetChanged();

    }

    @Override
    public int getItemViewType(int position) {
        Contact.ContactPageRows row = listRows.get(position);
        // The view type is the ordinal of the row's RecyclerViewRowType, which onCreateViewHolder
        // compares with HEADER.
        return contactPage.getRowType(row).ordinal();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_contact_detail_row, parent, false);

        // Any view type other than HEADER keeps the detail layout; header views are disabled.
        if (viewType == RecyclerViewRowType.HEADER.ordinal()) {
            listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_contact_header, parent, false);
            listItem.setEnabled(false);
        }

        return new ViewHolder(listItem, mOnClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Contact.ContactPageRows row = listRows.get(position);

        Resources res = mContext.getResources();

        holder.label.setText(res.getString(contactPage.getRowLabel(row)));

        if (holder.deleteButton != null) {
            // Hidden on every bind because a recycled holder may still show the button from an
            // earlier row.
            holder.deleteButton.setVisibility(View.GONE);
        }

        // In editing mode only the contact name row, plus the company name row for installer
        // contacts, offer deletion.
        if (isEditingMode) {

            if (row == Contact.ContactPageRows.CONTACT_NAME) {
                holder.deleteButton.setVisibility(View.VISIBLE);
            }

            if (row == Contact.ContactPageRows.COMPANY_NAME && contactPage.contactType == Contact.ContactType.INSTALLER) {
                holder.deleteButton.setVisibility(View.VISIBLE);
            }
        }

        // Rows not listed here, such as section rows, get no detail text set during this bind.
        switch (row) {
            case COMPANY_NAME:
                holder.detail.setText(companyDetails.get("name"));
                break;
            case COMPANY_PHONE:
                holder.detail.setText(companyDetails.get("phone"));
                break;
            case COMPANY_EMAIL:
                holder.detail.setText(companyDetails.get("email"));
                break;
            case CONTACT_NAME:
                holder.detail.setText(contactPersonDetails.get("name"));
                break;
            case CONTACT_PHONE:
                holder.detail.setText(contactPersonDetails.get("phone"));
                break;
            case CONTACT_EMAIL:
                holder.detail.setText(contactPersonDetails.get("email"));
                break;
            case ADD_CONTACT:
                holder.detail.setText(res.getText(R.string.contact_sublabel_add));
                break;
            case NONE_AVAILABLE:
                holder.detail.setText(R.string.contact_sublabel_none_available);
            default:
        }

        // Tags the row under the list_divider key with true only when the next row is a header;
        // the last row is always false. If position 2 is a header, the row at position 1 is tagged
        // true.
        if (position < (getItemCount() - 1)) {

            RecyclerViewRowType nextRowType =
                    contactPage.getRowType(listRows.get(position + 1));

            if (nextRowType == RecyclerViewRowType.HEADER) {
                holder.itemView.setTag(R.drawable.list_divider, true);
            } else {
                holder.itemView.setTag(R.drawable.list_divider, false);
            }
        } else {
            holder.itemView.setTag(R.drawable.list_divider, false);
        }
    }



    @Override
    public int getItemCount() {
        return listRows.size();
    }

    private void getContactDetails() {
        // Must run before setListRows, which reads both maps.
        companyDetails = contactPage.getCompanyDetails();
        contactPersonDetails = contactPage.getContactPersonDetails();
    }

    /**
     * Each section starts with its section row and has one lead row: the name row if the key
     * exists, otherwise ADD_CONTACT (installer companies, and always for the contact person) or
     * NONE_AVAILABLE. Phone and email rows follow only when their keys exist. For a non-installer
     * company with only a phone and no contact person, the rows are SECTION_COMPANY,
     * NONE_AVAILABLE, COMPANY_PHONE, SECTION_CONTACT_PERSON, ADD_CONTACT. containsKey decides
     * presence, so a key mapped to null still adds its row.
     */
    private void setListRows() {

        listRows = new ArrayList<>();

        listRows.add(Contact.ContactPageRows.SECTION_COMPANY);

        // Add company detail rows
        if (companyDetails.containsKey("name")) {
            listRows.add(Contact.ContactPageRows.COMPANY_NAME);
        } else if (contactPage.contactType == Contact.ContactType.INSTALLER) {
            listRows.add(Contact.ContactPageRows.ADD_CONTACT);
        } else {
            listRows.add(Contact.ContactPageRows.NONE_AVAILABLE);
        }

        if (companyDetails.containsKey("phone")) {
            listRows.add(Contact.ContactPageRows.COMPANY_PHONE);
        }
        if (companyDetails.containsKey("email")) {
            listRows.add(Contact.ContactPageRows.COMPANY_EMAIL);
        }

        listRows.add(Contact.ContactPageRows.SECTION_CONTACT_PERSON);

        if (contactPersonDetails.containsKey("name")) {
            listRows.add(Contact.ContactPageRows.CONTACT_NAME);
        } else {
            listRows.add(Contact.ContactPageRows.ADD_CONTACT);
        }

        if (contactPersonDetails.containsKey("phone")) {
            listRows.add(Contact.ContactPageRows.CONTACT_PHONE);
        }
        if (contactPersonDetails.containsKey("email")) {
            listRows.add(Contact.ContactPageRows.CONTACT_EMAIL);
        }

    }
}
