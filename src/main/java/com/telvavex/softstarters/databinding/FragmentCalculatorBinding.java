/*
 * Binds an inflated fragment_calculator layout to typed fields. The inflate methods build the view
 * tree, attach it to a parent if asked, and pass it to bind. bind looks up each required child by
 * id and either builds the holder or throws, naming the first id it could not find. bind casts the
 * root to ConstraintLayout without checking, so a root of another type fails with
 * ClassCastException once both lookups succeed.
 */
package com.telvavex.softstarters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.telvavex.softstarters.R;

/**
 * Holds the views of fragment_calculator, shared by both calculator screens: the unit tab bar with
 * its two tabs, and the list of values.
 */
public final class FragmentCalculatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout calculatorTabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout calculatorTabLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.calculatorTabLayout = calculatorTabLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the returned root is the layout
    // itself and not the parent, which is what bind needs. A null parent with attachToParent set
    // to true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalculatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The lookups run in this order, so when both views are missing the error names
      // calculatorTabLayout.
      id = R.id.calculatorTabLayout;
      TabLayout calculatorTabLayout = rootView.findViewById(id);
      if (calculatorTabLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentCalculatorBinding((ConstraintLayout) rootView, calculatorTabLayout,
          recyclerView);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows which
    // layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
