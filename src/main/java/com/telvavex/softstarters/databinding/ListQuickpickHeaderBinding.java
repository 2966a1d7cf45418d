/*
 * Inflates the quick-pick list header, a ConstraintLayout root with one label, and keeps the label
 * and the root, the latter under the field homeListParentLayout. bind casts the root, looks up the
 * label, and throws a NullPointerException naming the label's id when it is absent.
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

public final class ListQuickpickHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, not a child view; getRoot returns the same object.
   */
  @NonNull
  public final ConstraintLayout homeListParentLayout;

  @NonNull
  public final TextView quickpickListLabel;

  private ListQuickpickHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeListParentLayout, @NonNull TextView quickpickListLabel) {
    this.rootView = rootView;
    this.homeListParentLayout = homeListParentLayout;
    this.quickpickListLabel = quickpickListLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListQuickpickHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListQuickpickHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the header root comes back for bind; attaching through addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_quickpick_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListQuickpickHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Cast before the lookup, so a root of another type throws ClassCastException before the
      // label is checked.
      ConstraintLayout homeListParentLayout = (ConstraintLayout) rootView;

      id = R.id.quickpick_list_label;
      TextView quickpickListLabel = rootView.findViewById(id);
      if (quickpickListLabel == null) {
        break missingId;
      }

      return new ListQuickpickHeaderBinding((ConstraintLayout) rootView, homeListParentLayout,
          quickpickListLabel);
    }
    // A missing label gives a message ending in ':id/quickpick_list_label'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
