/*
 * Binds an inflated fragment_quickpick layout to a typed holder. inflate builds the tree, attaches
 * it if asked, and hands it to bind. bind requires quickPickRecyclerView and throws with its
 * resource name if it is absent; other children are not checked.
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

import com.telvavex.softstarters.R;

/**
 * Holds the views of fragment_quickpick; quickPickRecyclerView is the only child that must exist.
 */
public final class FragmentQuickpickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView quickPickRecyclerView;

  private FragmentQuickpickBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView quickPickRecyclerView) {
    this.rootView = rootView;
    this.quickPickRecyclerView = quickPickRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickpickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickpickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added by hand, so the returned root is the
    // layout itself. A null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.fragment_quickpick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickpickBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.quickPickRecyclerView;
      RecyclerView quickPickRecyclerView = rootView.findViewById(id);
      if (quickPickRecyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout unchecked, so the layout's top element must be that
      // type.
      return new FragmentQuickpickBinding((ConstraintLayout) rootView, quickPickRecyclerView);
    }
    // Only quickPickRecyclerView is looked up, so this message can only ever name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
