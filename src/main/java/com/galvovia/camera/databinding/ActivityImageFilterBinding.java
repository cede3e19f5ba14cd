/*
 * Binds the image filter screen's layout, whose root is a RelativeLayout, to typed fields for its
 * filter category strip, filter list, preview image, list container and progress view. inflate
 * inflates the layout and passes the root to bind. bind finds each view by id in turn and either
 * constructs the binding from all five or throws naming the first missing one.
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
import com.bf.view.AutoScrollView;
import com.camera.funfun.R;
import com.rey.material.widget.ProgressView;

public final class ActivityImageFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoScrollView imageFilterCategory;

  @NonNull
  public final HorizontalListView imageFilterList;

  @NonNull
  public final ImageView imageViewFilter;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final ProgressView progressBar;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private ActivityImageFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoScrollView imageFilterCategory, @NonNull HorizontalListView imageFilterList,
      @NonNull ImageView imageViewFilter, @NonNull RelativeLayout listLayout,
      @NonNull ProgressView progressBar) {
    this.rootView = rootView;
    this.imageFilterCategory = imageFilterCategory;
    this.imageFilterList = imageFilterList;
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
  public static ActivityImageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.galvovia.camera.R.layout.activity_image_filter, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view that failed. For example, if list_layout is missing
    // after three successful lookups, the block ends with id equal to list_layout's id.
    missingId: {
      id = R.id.image_filter_category;
      AutoScrollView imageFilterCategory = rootView.findViewById(id);
      if (imageFilterCategory == null) {
        break missingId;
      }

      id = R.id.image_filter_list;
      HorizontalListView imageFilterList = rootView.findViewById(id);
      if (imageFilterList == null) {
        break missingId;
      }

      id = R.id.image_view_filter;
      ImageView imageViewFilter = rootView.findViewById(id);
      if (imageViewFilter == null) {
        break missingId;
      }

      id = R.id.list_layout;
      RelativeLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = com.x.s.ig.R.id.progress_bar;
      ProgressView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityImageFilterBinding((RelativeLayout) rootView, imageFilterCategory,
          imageFilterList, imageViewFilter, listLayout, progressBar);
    }
    // Converts the failing id to its resource name for the message. The throw below is the only
    // other way out of bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
