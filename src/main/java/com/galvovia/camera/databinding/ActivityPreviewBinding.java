/*
 * Binds the activity_preview layout: two frame containers, a top bar, a text tip and a ViewPager2,
 * under a ConstraintLayout root. inflate builds the view tree and passes its root to bind, which
 * checks that every required child is present before anything is stored. The resulting object only
 * holds references and adds no behaviour. Callers reach the root through getRoot and the children
 * through the public final fields.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bf.commonlib.util.widget.BaseTopbarView;
import com.galvovia.camera.R;

public final class ActivityPreviewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same view that was passed to bind,
   * narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout vFrameAdParent;

  @NonNull
  public final FrameLayout vFrameLayout;

  @NonNull
  public final BaseTopbarView vTopbar;

  @NonNull
  public final TextView vTvMoveTip;

  @NonNull
  public final ViewPager2 vVp2Content;

  private ActivityPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout vFrameAdParent, @NonNull FrameLayout vFrameLayout,
      @NonNull BaseTopbarView vTopbar, @NonNull TextView vTvMoveTip,
      @NonNull ViewPager2 vVp2Content) {
    this.rootView = rootView;
    this.vFrameAdParent = vFrameAdParent;
    this.vFrameLayout = vFrameLayout;
    this.vTopbar = vTopbar;
    this.vTvMoveTip = vTvMoveTip;
    this.vVp2Content = vVp2Content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so bind always receives the layout root and never
    // the parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first failure. If both vFrameAdParent and vTvMoveTip are missing, the
      // message names only vFrameAdParent.
      id = R.id.vFrameAdParent;
      FrameLayout vFrameAdParent = rootView.findViewById(id);
      if (vFrameAdParent == null) {
        break missingId;
      }

      id = R.id.vFrameLayout;
      FrameLayout vFrameLayout = rootView.findViewById(id);
      if (vFrameLayout == null) {
        break missingId;
      }

      // vTopbar and vVp2Content ids come from com.camera.funfun.R. The others come from
      // com.galvovia.camera.R, and each must match the id used in the layout.
      id = com.camera.funfun.R.id.vTopbar;
      BaseTopbarView vTopbar = rootView.findViewById(id);
      if (vTopbar == null) {
        break missingId;
      }

      id = R.id.vTvMoveTip;
      TextView vTvMoveTip = rootView.findViewById(id);
      if (vTvMoveTip == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.vVp2Content;
      ViewPager2 vVp2Content = rootView.findViewById(id);
      if (vVp2Content == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException rather than with the missing-view
      // message.
      return new ActivityPreviewBinding((ConstraintLayout) rootView, vFrameAdParent, vFrameLayout,
          vTopbar, vTvMoveTip, vVp2Content);
    }
    // The label in the message comes from the resources of the root's context, so it shows the
    // name as that app resolves the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
