/*
 * Inflates the home menu header, a ConstraintLayout root with one label, and keeps the root under
 * a second field along with the label. bind needs the label id to resolve and otherwise throws a
 * NullPointerException naming it.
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

public final class ListHomeMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout homeListParentLayout;

  @NonNull
  public final TextView homeMenuLabel;

  private ListHomeMenuHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeListParentLayout, @NonNull TextView homeMenuLabel) {
    this.rootView = rootView;
    this.homeListParentLayout = homeListParentLayout;
    this.homeMenuLabel = homeMenuLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHomeMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHomeMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the header root comes back for bind; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.list_home_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHomeMenuHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The cast comes first, before any lookup, so a root of another type throws
      // ClassCastException even if the label is present.
      ConstraintLayout homeListParentLayout = (ConstraintLayout) rootView;

      id = R.id.home_menu_label;
      TextView homeMenuLabel = rootView.findViewById(id);
      if (homeMenuLabel == null) {
        break missingId;
      }

      return new ListHomeMenuHeaderBinding((ConstraintLayout) rootView, homeListParentLayout,
          homeMenuLabel);
    }
    // The id here can only be the label's, since it is the one lookup, so the message ends in
    // ':id/home_menu_label'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
