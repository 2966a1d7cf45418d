/*
 * Inflates the quick-pick result summary layout and holds direct references to its six child
 * views, among them a PDF viewer and a tab layout. Both inflate overloads pass the inflated root
 * to bind, which looks each id up in a fixed order. bind builds an instance only when every lookup
 * succeeds; the first id that finds nothing is reported in a NullPointerException.
 */
package com.telvavex.softstarters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.tabs.TabLayout;
import com.telvavex.softstarters.R;

public final class FragmentQuickpickResultSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnQuoteShare;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView loadingAlertTextView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentQuickpickResultSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnQuoteShare, @NonNull FrameLayout frameLayout,
      @NonNull TextView loadingAlertTextView, @NonNull PDFView pdfView,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.btnQuoteShare = btnQuoteShare;
    this.frameLayout = frameLayout;
    this.loadingAlertTextView = loadingAlertTextView;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickpickResultSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container-specific layout params and stays detached, so the
    // caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickpickResultSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params are created for it. Attaching is left
    // false so inflate returns the inflated root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_quickpick_result_summary, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickpickResultSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_quote_share;
      Button btnQuoteShare = rootView.findViewById(id);
      if (btnQuoteShare == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.loadingAlertTextView;
      TextView loadingAlertTextView = rootView.findViewById(id);
      if (loadingAlertTextView == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException when the
      // root is not a ConstraintLayout.
      return new FragmentQuickpickResultSummaryBinding((ConstraintLayout) rootView, btnQuoteShare,
          frameLayout, loadingAlertTextView, pdfView, progressBar, tabLayout);
    }
    // getResourceName gives the package:type/entry form of the id, so a missing progress bar
    // produces a message ending in ':id/progressBar'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
