/*
 * Inflates the scan result layout, a RelativeLayout root holding a scrolling text view, and keeps
 * references to the root, the text view and its scroll container. The inflate overloads end in
 * bind, which requires both child ids to resolve and otherwise throws a NullPointerException
 * naming the first one missing.
 */
package com.telvavex.softstarters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavex.softstarters.R;

public final class FragmentScanResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root returned by getRoot, not a child; bind takes it by casting rather
   * than by id lookup.
   */
  @NonNull
  public final RelativeLayout fragmentContent;

  @NonNull
  public final TextView fragmentText;

  @NonNull
  public final ScrollView fragmentTextScroll;

  private FragmentScanResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentContent, @NonNull TextView fragmentText,
      @NonNull ScrollView fragmentTextScroll) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.fragmentText = fragmentText;
    this.fragmentTextScroll = fragmentTextScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the inflated root bind expects; attaching is done
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * fragmentContent is cast from the root before any lookup, so a root that is not a
   * RelativeLayout fails with ClassCastException before either id is checked.
   */
  @NonNull
  public static FragmentScanResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    RelativeLayout fragmentContent = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.fragment_text;
      TextView fragmentText = rootView.findViewById(id);
      if (fragmentText == null) {
        break missingId;
      }

      id = R.id.fragment_text_scroll;
      ScrollView fragmentTextScroll = rootView.findViewById(id);
      if (fragmentTextScroll == null) {
        break missingId;
      }

      return new FragmentScanResultBinding((RelativeLayout) rootView, fragmentContent, fragmentText,
          fragmentTextScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
