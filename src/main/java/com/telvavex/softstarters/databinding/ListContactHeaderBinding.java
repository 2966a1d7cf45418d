/*
 * Inflates the contact list header, whose ConstraintLayout root holds one label, and exposes the
 * label and the root. bind resolves only the label id and throws a NullPointerException naming it
 * when it is absent.
 */
package com.telvavex.softstarters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvavex.softstarters.R;

public final class ListContactHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactListLabel;

  /**
   * Same view object as the root, obtained by a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout contactListParentLayout;

  private ListContactHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactListLabel, @NonNull ConstraintLayout contactListParentLayout) {
    this.rootView = rootView;
    this.contactListLabel = contactListLabel;
    this.contactListParentLayout = contactListParentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListContactHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListContactHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this layout's root for bind; attaching through addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_contact_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListContactHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.contact_list_label;
      TextView contactListLabel = rootView.findViewById(id);
      if (contactListLabel == null) {
        break missingId;
      }

      // The cast runs only after the label is found, so a missing label is reported first even if
      // the root has the wrong type.
      ConstraintLayout contactListParentLayout = (ConstraintLayout) rootView;

      return new ListContactHeaderBinding((ConstraintLayout) rootView, contactListLabel,
          contactListParentLayout);
    }
    // For a missing label the message ends in ':id/contact_list_label'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
