/*
 * Inflates and binds the merge-face screen layout, whose root is a LinearLayout, and exposes its
 * result image, list and auto-scroll view as final fields. Both inflate overloads lead into bind.
 * bind looks up each view by ID in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bf.view.AutoScrollView;
import com.camera.funfun.R;

public final class ActivityMergeFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AutoScrollView scrollView;

  private ActivityMergeFaceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivResult,
      @NonNull RecyclerView listView, @NonNull AutoScrollView scrollView) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.listView = listView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergeFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergeFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the attachToParent flag alone decides attachment.
    // If that flag is true the parent must be non-null, or addView below throws.
    View root = inflater.inflate(com.galvovia.camera.R.layout.activity_merge_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMergeFaceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // ID, so the exception below can name it.
    missingId: {
      id = R.id.iv_result;
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = com.x.s.ig.R.id.scroll_view;
      AutoScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMergeFaceBinding((LinearLayout) rootView, ivResult, listView,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
