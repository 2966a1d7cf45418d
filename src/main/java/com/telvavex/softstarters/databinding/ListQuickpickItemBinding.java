/*
 * Keeps typed references to the views of the list_quickpick_item layout so callers reach its
 * label, detail text, icon and guideline without repeated lookups. Both inflate methods end in
 * bind, and bind can also be called on a root that was inflated elsewhere. bind looks up each
 * required child by ID in a fixed order and builds the instance only when every one is found. The
 * first missing view aborts with a NullPointerException that names it. All fields are final and
 * are set once by the private constructor.
 */
package com.telvavex.softstarters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telvavex.softstarters.R;

public final class ListQuickpickItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView quickpickListDetail;

  @NonNull
  public final ImageView quickpickListIcon;

  @NonNull
  public final TextView quickpickListLabel;

  /**
   * Refers to the same object as rootView, because bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout quickpickListParentLayout;

  private ListQuickpickItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull TextView quickpickListDetail,
      @NonNull ImageView quickpickListIcon, @NonNull TextView quickpickListLabel,
      @NonNull ConstraintLayout quickpickListParentLayout) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.quickpickListDetail = quickpickListDetail;
    this.quickpickListIcon = quickpickListIcon;
    this.quickpickListLabel = quickpickListLabel;
    this.quickpickListParentLayout = quickpickListParentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListQuickpickItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListQuickpickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and is done by addView below, so passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.list_quickpick_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListQuickpickItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after any break the error message names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.quickpick_list_detail;
      TextView quickpickListDetail = rootView.findViewById(id);
      if (quickpickListDetail == null) {
        break missingId;
      }

      id = R.id.quickpick_list_icon;
      ImageView quickpickListIcon = rootView.findViewById(id);
      if (quickpickListIcon == null) {
        break missingId;
      }

      id = R.id.quickpick_list_label;
      TextView quickpickListLabel = rootView.findViewById(id);
      if (quickpickListLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, but it runs only
      // after all four lookups have succeeded.
      ConstraintLayout quickpickListParentLayout = (ConstraintLayout) rootView;

      return new ListQuickpickItemBinding((ConstraintLayout) rootView, guideline2,
          quickpickListDetail, quickpickListIcon, quickpickListLabel, quickpickListParentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
