/*
 * Binds the views of the onboarding_screen layout: a guideline, an image, a title, a description
 * and one more text view, all held in final fields under a ConstraintLayout root. inflate builds
 * the tree from the layout resource, optionally attaches it, and passes the root to bind. bind
 * checks the five children in order and constructs the binding only if each is found. Otherwise it
 * throws for the first missing one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telvavex.softstarters.R;

public final class OnboardingScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView onboardingDescription;

  @NonNull
  public final ImageView onboardingImage;

  @NonNull
  public final TextView onboardingTitle;

  @NonNull
  public final TextView textView;

  private OnboardingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView onboardingDescription,
      @NonNull ImageView onboardingImage, @NonNull TextView onboardingTitle,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.onboardingDescription = onboardingDescription;
    this.onboardingImage = onboardingImage;
    this.onboardingTitle = onboardingTitle;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by addView below, never by the inflater. With attachToParent true,
    // parent must therefore be non-null.
    View root = inflater.inflate(R.layout.onboarding_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingScreenBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved so the thrown message can name it.
    int id;
    missingId: {
      // Order is guideline, onboarding_description, onboarding_image, onboarding_title, textView.
      // A root lacking both the image and the title reports only onboarding_image.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.onboarding_description;
      TextView onboardingDescription = rootView.findViewById(id);
      if (onboardingDescription == null) {
        break missingId;
      }

      id = R.id.onboarding_image;
      ImageView onboardingImage = rootView.findViewById(id);
      if (onboardingImage == null) {
        break missingId;
      }

      id = R.id.onboarding_title;
      TextView onboardingTitle = rootView.findViewById(id);
      if (onboardingTitle == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout. It is
      // reached only after all five lookups succeed.
      return new OnboardingScreenBinding((ConstraintLayout) rootView, guideline,
          onboardingDescription, onboardingImage, onboardingTitle, textView);
    }
    // Converts the failing int ID into its package:type/entry resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
