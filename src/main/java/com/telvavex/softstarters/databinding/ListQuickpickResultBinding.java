/*
 * Binds the views of the list_quickpick_result layout: six highlight text views, a model image and
 * a model number text, all held as final fields. inflate builds the view tree from the layout
 * resource, attaches it to a parent only if asked, and hands the root to bind. bind resolves the
 * eight children by ID one after another and constructs the binding only if all of them exist.
 * Otherwise it stops at the first absent ID and throws. The root itself is cast to
 * ConstraintLayout and stored twice, as rootView and as quickpickResultsListParentLayout.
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

public final class ListQuickpickResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView highlightTextView1;

  @NonNull
  public final TextView highlightTextView2;

  @NonNull
  public final TextView highlightTextView3;

  @NonNull
  public final TextView highlightTextView4;

  @NonNull
  public final TextView highlightTextView5;

  @NonNull
  public final TextView highlightTextView6;

  @NonNull
  public final ImageView modelImageView;

  @NonNull
  public final TextView modelNumberTextView;

  /**
   * Refers to the same ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout quickpickResultsListParentLayout;

  private ListQuickpickResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView highlightTextView1, @NonNull TextView highlightTextView2,
      @NonNull TextView highlightTextView3, @NonNull TextView highlightTextView4,
      @NonNull TextView highlightTextView5, @NonNull TextView highlightTextView6,
      @NonNull ImageView modelImageView, @NonNull TextView modelNumberTextView,
      @NonNull ConstraintLayout quickpickResultsListParentLayout) {
    this.rootView = rootView;
    this.highlightTextView1 = highlightTextView1;
    this.highlightTextView2 = highlightTextView2;
    this.highlightTextView3 = highlightTextView3;
    this.highlightTextView4 = highlightTextView4;
    this.highlightTextView5 = highlightTextView5;
    this.highlightTextView6 = highlightTextView6;
    this.modelImageView = modelImageView;
    this.modelNumberTextView = modelNumberTextView;
    this.quickpickResultsListParentLayout = quickpickResultsListParentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListQuickpickResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params come only from the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListQuickpickResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. When it is true, the root is added by
    // addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_quickpick_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListQuickpickResultBinding bind(@NonNull View rootView) {
    // Records the most recent ID looked up, which is the one the exception reports after a break.
    int id;
    missingId: {
      // Lookups run from highlightTextView1 through highlightTextView6, then modelImageView, then
      // modelNumberTextView. If both highlightTextView3 and modelImageView were absent, only
      // highlightTextView3 would be reported, because the first break ends the search.
      id = R.id.highlightTextView1;
      TextView highlightTextView1 = rootView.findViewById(id);
      if (highlightTextView1 == null) {
        break missingId;
      }

      id = R.id.highlightTextView2;
      TextView highlightTextView2 = rootView.findViewById(id);
      if (highlightTextView2 == null) {
        break missingId;
      }

      id = R.id.highlightTextView3;
      TextView highlightTextView3 = rootView.findViewById(id);
      if (highlightTextView3 == null) {
        break missingId;
      }

      id = R.id.highlightTextView4;
      TextView highlightTextView4 = rootView.findViewById(id);
      if (highlightTextView4 == null) {
        break missingId;
      }

      id = R.id.highlightTextView5;
      TextView highlightTextView5 = rootView.findViewById(id);
      if (highlightTextView5 == null) {
        break missingId;
      }

      id = R.id.highlightTextView6;
      TextView highlightTextView6 = rootView.findViewById(id);
      if (highlightTextView6 == null) {
        break missingId;
      }

      id = R.id.modelImageView;
      ImageView modelImageView = rootView.findViewById(id);
      if (modelImageView == null) {
        break missingId;
      }

      id = R.id.modelNumberTextView;
      TextView modelNumberTextView = rootView.findViewById(id);
      if (modelNumberTextView == null) {
        break missingId;
      }

      // Needs no lookup because this view is the root. The cast throws ClassCastException if the
      // root is some other type.
      ConstraintLayout quickpickResultsListParentLayout = (ConstraintLayout) rootView;

      return new ListQuickpickResultBinding((ConstraintLayout) rootView, highlightTextView1,
          highlightTextView2, highlightTextView3, highlightTextView4, highlightTextView5,
          highlightTextView6, modelImageView, modelNumberTextView, quickpickResultsListParentLayout);
    }
    // getResourceName converts the int ID back to its package:type/entry name for the message. The
    // exception is a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
