/*
 * Wraps the loading screen layout with typed references to its logo container, progress bar,
 * progress container, splash ad container and a name text view, all under a RelativeLayout root.
 * bind checks those five ids in order and returns a complete binding, or throws with the resource
 * name of the first absent view. inflate is just inflation followed by bind.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bf.common.ui.widget.SimpleProgressbar;
import com.galvovia.camera.R;

public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout logoContainer;

  @NonNull
  public final SimpleProgressbar progressBar;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final RelativeLayout splashAdContainer;

  @NonNull
  public final TextView vTvName;

  /**
   * Reached only from bind once all five views are found, so each stored reference is non-null.
   */
  private ActivityLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout logoContainer, @NonNull SimpleProgressbar progressBar,
      @NonNull RelativeLayout progressContainer, @NonNull RelativeLayout splashAdContainer,
      @NonNull TextView vTvName) {
    this.rootView = rootView;
    this.logoContainer = logoContainer;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.splashAdContainer = splashAdContainer;
    this.vTvName = vTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    // With attachToParent true, the root is added to parent only after inflation, which requires
    // parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The checking order is logo, progress bar, progress container, splash ad container, then name
    // text. When two views are missing, only the earlier one in this order is reported.
    missingId: {
      id = R.id.logo_container;
      RelativeLayout logoContainer = rootView.findViewById(id);
      if (logoContainer == null) {
        break missingId;
      }

      id = com.x.s.ig.R.id.progress_bar;
      // Typed as SimpleProgressbar, so a view with this id of any other class fails with
      // ClassCastException instead of returning null.
      SimpleProgressbar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_container;
      RelativeLayout progressContainer = rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.splash_ad_container;
      RelativeLayout splashAdContainer = rootView.findViewById(id);
      if (splashAdContainer == null) {
        break missingId;
      }

      id = R.id.vTvName;
      TextView vTvName = rootView.findViewById(id);
      if (vTvName == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top-level element is a RelativeLayout.
      return new ActivityLoadingBinding((RelativeLayout) rootView, logoContainer, progressBar,
          progressContainer, splashAdContainer, vTvName);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown, and that exception
    // would then take the place of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
