/*
 * Binds the shape_collage_store_layout layout's LinearLayout root to typed fields for a progress
 * view and a RecyclerView. inflate builds the tree and calls bind. bind looks up the progress view
 * first, then the list, and builds the binding only if both are found. Otherwise it throws with
 * the resource name of whichever was missing first.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rey.material.widget.ProgressView;
import com.x.s.ig.R;

public final class ShapeCollageStoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressView progressBar;

  @NonNull
  public final RecyclerView shapeStoreRecyclerview;

  private ShapeCollageStoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressView progressBar, @NonNull RecyclerView shapeStoreRecyclerview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.shapeStoreRecyclerview = shapeStoreRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeCollageStoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeCollageStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching is left to addView below.
    // Requesting attachment with a null parent fails there.
    View root = inflater.inflate(com.galvovia.camera.R.layout.shape_collage_store_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeCollageStoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search keeps the failing id available after the break. For example, a
    // missing progress_bar stops the search before shape_store_recyclerview and is the one named.
    missingId: {
      id = R.id.progress_bar;
      ProgressView progressBar = (ProgressView) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.shape_store_recyclerview;
      RecyclerView shapeStoreRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (shapeStoreRecyclerview == null) {
        break missingId;
      }

      // Both views are non-null here. The cast requires the layout's root to be a LinearLayout and
      // throws ClassCastException otherwise.
      return new ShapeCollageStoreLayoutBinding((LinearLayout) rootView, progressBar,
          shapeStoreRecyclerview);
    }
    // Only a break reaches this line, so id holds the lookup that returned null, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
