/*
 * Inflates one calculator detail row, a ConstraintLayout with a label, an editable value field and
 * a guideline, and keeps references to them. bind looks up the edit field, the label and the
 * guideline by id in that order and takes the parent layout from the root itself. It throws a
 * NullPointerException naming the first id that is absent.
 */
package com.telvavex.softstarters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telvavex.softstarters.R;

public final class ListCalculatorDetailRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText calculatorListDetail;

  @NonNull
  public final TextView calculatorListLabel;

  /**
   * Refers to the root view, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout calculatorListParentLayout;

  @NonNull
  public final Guideline guideline2;

  private ListCalculatorDetailRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText calculatorListDetail, @NonNull TextView calculatorListLabel,
      @NonNull ConstraintLayout calculatorListParentLayout, @NonNull Guideline guideline2) {
    this.rootView = rootView;
    this.calculatorListDetail = calculatorListDetail;
    this.calculatorListLabel = calculatorListLabel;
    this.calculatorListParentLayout = calculatorListParentLayout;
    this.guideline2 = guideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCalculatorDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCalculatorDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row's own root, which bind casts; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_calculator_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCalculatorDetailRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.calculator_list_detail;
      EditText calculatorListDetail = rootView.findViewById(id);
      if (calculatorListDetail == null) {
        break missingId;
      }

      id = R.id.calculator_list_label;
      TextView calculatorListLabel = rootView.findViewById(id);
      if (calculatorListLabel == null) {
        break missingId;
      }

      // The cast falls between lookups. A root of another type therefore throws ClassCastException
      // only after the edit field and label are found, and before the guideline is checked.
      ConstraintLayout calculatorListParentLayout = (ConstraintLayout) rootView;

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      return new ListCalculatorDetailRowBinding((ConstraintLayout) rootView,
          calculatorListDetail, calculatorListLabel, calculatorListParentLayout, guideline2);
    }
    // The id left from the failed lookup is turned into its package:type/entry name, for example
    // one ending in ':id/guideline2' when only the guideline is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
