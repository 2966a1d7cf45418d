/*
 * Binds an inflated fragment_qrscan layout to typed fields. inflate builds the tree, attaches it
 * if asked, and passes it to bind. bind resolves the three required buttons in turn and either
 * builds the holder or throws, naming the first button it could not find. The root must be a
 * LinearLayout, because bind casts it without checking.
 */
package com.telvavex.softstarters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavex.softstarters.R;

/**
 * Holds the views of fragment_qrscan: the Scan, Send and Delete All buttons below the child
 * container.
 */
public final class FragmentQrscanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteAll;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnStartScan;

  private FragmentQrscanBinding(@NonNull LinearLayout rootView, @NonNull Button btnDeleteAll,
      @NonNull Button btnSend, @NonNull Button btnStartScan) {
    this.rootView = rootView;
    this.btnDeleteAll = btnDeleteAll;
    this.btnSend = btnSend;
    this.btnStartScan = btnStartScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added to the parent by hand, so bind sees the
    // layout's own root. A null parent with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.fragment_qrscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrscanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The checks run Delete All, then Send, then Scan, so when several buttons are missing the
      // message names btn_delete_all.
      id = R.id.btn_delete_all;
      Button btnDeleteAll = rootView.findViewById(id);
      if (btnDeleteAll == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_start_scan;
      Button btnStartScan = rootView.findViewById(id);
      if (btnStartScan == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's top element is not a LinearLayout,
      // even when all three buttons are found.
      return new FragmentQrscanBinding((LinearLayout) rootView, btnDeleteAll, btnSend,
          btnStartScan);
    }
    // id still holds the failed lookup, so the message carries that button's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
