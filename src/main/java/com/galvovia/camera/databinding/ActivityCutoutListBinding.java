/*
 * Binds the activity_cutout_list layout to typed view references: inflate builds the tree
 * detached, optionally adds it to a parent, then hands it to bind. bind looks up the back button,
 * the category strip and the main cutout view, returns a binding only when all three exist and
 * throws otherwise. The layout comes from com.galvovia.camera.R, while the view ids come from
 * com.camera.funfun.R.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bf.cutout.BfCutMainView;
import com.bf.view.AutoScrollView;
import com.camera.funfun.R;

public final class ActivityCutoutListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final AutoScrollView categoryView;

  @NonNull
  public final BfCutMainView mainView;

  private ActivityCutoutListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull AutoScrollView categoryView, @NonNull BfCutMainView mainView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.categoryView = categoryView;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own top view rather than
    // the parent, which bind needs for its cast. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(com.galvovia.camera.R.layout.activity_cutout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutoutListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after any break, id names the first view that
    // was not found.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.category_view;
      AutoScrollView categoryView = rootView.findViewById(id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.main_view;
      BfCutMainView mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, or it throws
      // ClassCastException.
      return new ActivityCutoutListBinding((LinearLayout) rootView, btnBack, categoryView,
          mainView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
