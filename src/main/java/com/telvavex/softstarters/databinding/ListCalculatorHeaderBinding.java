/*
 * Inflates the calculator list header, a ConstraintLayout with one label, and exposes the label
 * plus the root under a second field name. bind needs only the label id to resolve; when it is
 * absent, the NullPointerException names that id.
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

public final class ListCalculatorHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView calculatorListLabel;

  /**
   * Holds the root itself, so this field and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout calculatorListParentLayout;

  private ListCalculatorHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calculatorListLabel,
      @NonNull ConstraintLayout calculatorListParentLayout) {
    this.rootView = rootView;
    this.calculatorListLabel = calculatorListLabel;
    this.calculatorListParentLayout = calculatorListParentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCalculatorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the header detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCalculatorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the header root for bind; with attachToParent true,
    // addView is called on parent, which then cannot be null.
    View root = inflater.inflate(R.layout.list_calculator_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCalculatorHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.calculator_list_label;
      TextView calculatorListLabel = rootView.findViewById(id);
      if (calculatorListLabel == null) {
        break missingId;
      }

      // Cast after the label lookup, so a missing label is reported before a wrongly typed root
      // would throw ClassCastException.
      ConstraintLayout calculatorListParentLayout = (ConstraintLayout) rootView;

      return new ListCalculatorHeaderBinding((ConstraintLayout) rootView, calculatorListLabel,
          calculatorListParentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
