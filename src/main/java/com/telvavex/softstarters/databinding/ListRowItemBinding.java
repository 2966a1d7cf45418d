/*
 * Binds the views of the list_row_item layout, a RelativeLayout root holding a front layout and a
 * back layout, a delete button, model and serial number texts, and timestamps, some with Del
 * variants. The inflate methods build the tree from the layout resource and delegate to bind. bind
 * collects each child by ID in a set order and returns a binding only when all ten lookups
 * succeed. The first failing lookup makes it throw a NullPointerException naming that ID. The root
 * is exposed both through getRoot and through the container field.
 */
package com.telvavex.softstarters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavex.softstarters.R;

public final class ListRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDelete;

  /**
   * Not a child view: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutFront;

  @NonNull
  public final LinearLayout listLine2;

  @NonNull
  public final TextView modelNumber;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final TextView serialNumberDel;

  @NonNull
  public final TextView startModel;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView timestampDel;

  private ListRowItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDelete,
      @NonNull RelativeLayout container, @NonNull LinearLayout layoutBack,
      @NonNull RelativeLayout layoutFront, @NonNull LinearLayout listLine2,
      @NonNull TextView modelNumber, @NonNull TextView serialNumber,
      @NonNull TextView serialNumberDel, @NonNull TextView startModel, @NonNull TextView timestamp,
      @NonNull TextView timestampDel) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.container = container;
    this.layoutBack = layoutBack;
    this.layoutFront = layoutFront;
    this.listLine2 = listLine2;
    this.modelNumber = modelNumber;
    this.serialNumber = serialNumber;
    this.serialNumberDel = serialNumberDel;
    this.startModel = startModel;
    this.timestamp = timestamp;
    this.timestampDel = timestampDel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. If attachToParent is true, the root is added to
    // parent by addView afterwards, which fails when parent is null.
    View root = inflater.inflate(R.layout.list_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowItemBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so the message after a break names the missing view.
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      // container needs no lookup. Its cast runs only after btn_delete is found, so a missing
      // delete button is reported as a NullPointerException before a wrong root type could raise
      // ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.layout_back;
      LinearLayout layoutBack = rootView.findViewById(id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_front;
      RelativeLayout layoutFront = rootView.findViewById(id);
      if (layoutFront == null) {
        break missingId;
      }

      id = R.id.list_line2;
      LinearLayout listLine2 = rootView.findViewById(id);
      if (listLine2 == null) {
        break missingId;
      }

      id = R.id.model_number;
      TextView modelNumber = rootView.findViewById(id);
      if (modelNumber == null) {
        break missingId;
      }

      id = R.id.serial_number;
      TextView serialNumber = rootView.findViewById(id);
      if (serialNumber == null) {
        break missingId;
      }

      id = R.id.serial_number_del;
      TextView serialNumberDel = rootView.findViewById(id);
      if (serialNumberDel == null) {
        break missingId;
      }

      id = R.id.start_model;
      TextView startModel = rootView.findViewById(id);
      if (startModel == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.timestamp_del;
      TextView timestampDel = rootView.findViewById(id);
      if (timestampDel == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and container both refer to the one
      // RelativeLayout.
      return new ListRowItemBinding((RelativeLayout) rootView, btnDelete, container, layoutBack,
          layoutFront, listLine2, modelNumber, serialNumber, serialNumberDel, startModel, timestamp,
          timestampDel);
    }
    // Reached only by a break. id then holds the first ID whose lookup returned null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
