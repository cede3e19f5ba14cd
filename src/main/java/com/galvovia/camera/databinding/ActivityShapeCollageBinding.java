/*
 * Binds the activity_shape_collage layout, a LinearLayout root with a progress view, a horizontal
 * template list, a collage view and an included top bar. inflate produces the tree and sends the
 * root to bind. bind resolves the three direct children by id. It then finds the include's root
 * and binds it with CommonActivityTopBarBinding, storing that nested holder in place of a plain
 * view.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bf.common.ui.widget.HorizontalListView;
import com.bf.imageProcess.imageCollage.shape.ShapeCollageView;
import com.rey.material.widget.ProgressView;
import com.x.s.ig.R;

public final class ActivityShapeCollageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressView progressBar;

  @NonNull
  public final HorizontalListView shapeCollageTemplateLst;

  @NonNull
  public final ShapeCollageView shapeCollageView;

  /**
   * A nested binding rather than a view, so callers reach the top bar's children through this
   * field's own fields.
   */
  @NonNull
  public final CommonActivityTopBarBinding topNavigateBar;

  private ActivityShapeCollageBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressView progressBar,
      @NonNull HorizontalListView shapeCollageTemplateLst,
      @NonNull ShapeCollageView shapeCollageView,
      @NonNull CommonActivityTopBarBinding topNavigateBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.shapeCollageTemplateLst = shapeCollageTemplateLst;
    this.shapeCollageView = shapeCollageView;
    this.topNavigateBar = topNavigateBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShapeCollageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShapeCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name is fully qualified because the imported R is com.x.s.ig.R. Attaching happens
    // after inflation, and needs a non-null parent.
    View root = inflater.inflate(com.galvovia.camera.R.layout.activity_shape_collage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShapeCollageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // First in the chain. If it is missing, no later lookup is tried and the message names
      // progress_bar.
      id = R.id.progress_bar;
      ProgressView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // These ids come from com.camera.funfun.R, progress_bar comes from com.x.s.ig.R, and the
      // include comes from com.galvovia.camera.R.
      id = com.camera.funfun.R.id.shape_collage_template_lst;
      HorizontalListView shapeCollageTemplateLst = rootView.findViewById(id);
      if (shapeCollageTemplateLst == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.shape_collage_view;
      ShapeCollageView shapeCollageView = rootView.findViewById(id);
      if (shapeCollageView == null) {
        break missingId;
      }

      id = com.galvovia.camera.R.id.top_navigate_bar;
      // Looked up as a plain View, so any view class carrying this id passes this check.
      View topNavigateBar = rootView.findViewById(id);
      if (topNavigateBar == null) {
        break missingId;
      }
      // The nested bind checks the bar's own children. A view missing inside the bar fails there
      // with that binding's exception, not through this block.
      CommonActivityTopBarBinding binding__topNavigateBar = CommonActivityTopBarBinding.bind(topNavigateBar);

      // The root is cast to LinearLayout only after every lookup and the nested bind have
      // succeeded.
      return new ActivityShapeCollageBinding((LinearLayout) rootView, progressBar,
          shapeCollageTemplateLst, shapeCollageView, binding__topNavigateBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
