/*
 * Inflates one home menu item, a ConstraintLayout root with an icon and a label, and keeps
 * references to both plus the root under a second name. bind casts the root, then looks up the
 * icon and the label in that order. It throws a NullPointerException for the first one absent.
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
import androidx.viewbinding.ViewBinding;

import com.telvavex.softstarters.R;

public final class ListHomeMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, equal to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout homeListParentLayout;

  @NonNull
  public final ImageView homeMenuIcon;

  @NonNull
  public final TextView homeMenuLabel;

  private ListHomeMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeListParentLayout, @NonNull ImageView homeMenuIcon,
      @NonNull TextView homeMenuLabel) {
    this.rootView = rootView;
    this.homeListParentLayout = homeListParentLayout;
    this.homeMenuIcon = homeMenuIcon;
    this.homeMenuLabel = homeMenuLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHomeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHomeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the item root for bind; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_home_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHomeMenuItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The cast precedes both lookups, so a root of the wrong type throws ClassCastException
      // before any id is checked.
      ConstraintLayout homeListParentLayout = (ConstraintLayout) rootView;

      id = R.id.home_menu_icon;
      ImageView homeMenuIcon = rootView.findViewById(id);
      if (homeMenuIcon == null) {
        break missingId;
      }

      id = R.id.home_menu_label;
      TextView homeMenuLabel = rootView.findViewById(id);
      if (homeMenuLabel == null) {
        break missingId;
      }

      return new ListHomeMenuItemBinding((ConstraintLayout) rootView, homeListParentLayout,
          homeMenuIcon, homeMenuLabel);
    }
    // If both views are missing, only the icon is named, since its failed lookup ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
