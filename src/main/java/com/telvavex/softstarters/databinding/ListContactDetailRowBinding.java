/*
 * Inflates one contact detail row and holds its delete button, detail and label texts, guideline
 * and root. bind resolves the button, detail, label and guideline ids in that order, reusing the
 * root as the parent layout. It throws a NullPointerException for the first id not found.
 */
package com.telvavex.softstarters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telvavex.softstarters.R;

public final class ListContactDetailRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No listener is attached in this class; click handling is left to whatever uses the binding.
   */
  @NonNull
  public final Button btnContactDelete;

  @NonNull
  public final TextView contactListDetail;

  @NonNull
  public final TextView contactListLabel;

  /**
   * The root itself, identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contactListParentLayout;

  @NonNull
  public final Guideline guideline2;

  private ListContactDetailRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContactDelete, @NonNull TextView contactListDetail,
      @NonNull TextView contactListLabel, @NonNull ConstraintLayout contactListParentLayout,
      @NonNull Guideline guideline2) {
    this.rootView = rootView;
    this.btnContactDelete = btnContactDelete;
    this.contactListDetail = contactListDetail;
    this.contactListLabel = contactListLabel;
    this.contactListParentLayout = contactListParentLayout;
    this.guideline2 = guideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListContactDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListContactDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the row root, not the parent, comes back for bind; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_contact_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListContactDetailRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_contact_delete;
      Button btnContactDelete = rootView.findViewById(id);
      if (btnContactDelete == null) {
        break missingId;
      }

      id = R.id.contact_list_detail;
      TextView contactListDetail = rootView.findViewById(id);
      if (contactListDetail == null) {
        break missingId;
      }

      id = R.id.contact_list_label;
      TextView contactListLabel = rootView.findViewById(id);
      if (contactListLabel == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException after the first three ids resolve and before the guideline is looked
      // up.
      ConstraintLayout contactListParentLayout = (ConstraintLayout) rootView;

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      return new ListContactDetailRowBinding((ConstraintLayout) rootView, btnContactDelete,
          contactListDetail, contactListLabel, contactListParentLayout, guideline2);
    }
    // The message uses the last id tried; if only the label is missing, it ends in
    // ':id/contact_list_label' and the guideline is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
