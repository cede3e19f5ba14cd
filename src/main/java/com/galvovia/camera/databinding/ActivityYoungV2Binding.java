/*
 * Binds a RelativeLayout tree with four required children: a HorizontalListView, an ImageView, a
 * nested RelativeLayout and a ProgressView. Both inflate overloads inflate the layout and pass it
 * to bind, which looks the children up in order, stops at the first one missing and throws with
 * its resource name, or else builds the immutable binding through the private constructor. Nothing
 * is shared between instances; each call to bind searches the given tree afresh.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bf.common.ui.widget.HorizontalListView;
import com.camera.funfun.R;
import com.rey.material.widget.ProgressView;

public final class ActivityYoungV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalListView agingFilterList;

  @NonNull
  public final ImageView imageViewFilter;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final ProgressView progressBar;

  private ActivityYoungV2Binding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalListView agingFilterList, @NonNull ImageView imageViewFilter,
      @NonNull RelativeLayout listLayout, @NonNull ProgressView progressBar) {
    this.rootView = rootView;
    this.agingFilterList = agingFilterList;
    this.imageViewFilter = imageViewFilter;
    this.listLayout = listLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoungV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoungV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the new tree; if attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(com.galvovia.camera.R.layout.activity_young_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoungV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aging_filter_list;
      HorizontalListView agingFilterList = rootView.findViewById(id);
      if (agingFilterList == null) {
        break missingId;
      }

      id = R.id.image_view_filter;
      ImageView imageViewFilter = rootView.findViewById(id);
      if (imageViewFilter == null) {
        break missingId;
      }

      id = R.id.list_layout;
      // listLayout is a RelativeLayout inside the tree and is distinct from the root, which bind
      // casts separately when constructing the binding.
      RelativeLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      // This ID is drawn from com.x.s.ig.R, unlike the three before it; findViewById compares only
      // the integer, so the value must match the progress_bar view's ID in the inflated tree.
      id = com.x.s.ig.R.id.progress_bar;
      ProgressView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a RelativeLayout makes
      // this cast throw ClassCastException.
      return new ActivityYoungV2Binding((RelativeLayout) rootView, agingFilterList, imageViewFilter,
          listLayout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
