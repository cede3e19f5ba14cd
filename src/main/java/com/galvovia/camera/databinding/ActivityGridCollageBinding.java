/*
 * Holds typed references to every view of the grid collage screen's layout, so screen code can
 * reach them without repeated lookups. Callers get an instance from inflate, which inflates the
 * layout and hands its root to bind, or they call bind directly on a root they already have. bind
 * looks up each required view by id in a fixed order. It then either builds the object from all of
 * them at once or throws on the first view it cannot find, so a partly filled instance is never
 * produced. The fields are final and set once in the private constructor, and the top bar is
 * exposed as its own nested binding rather than as a raw view.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bf.common.ui.widget.HorizontalListView;
import com.bf.imageProcess.imageCollage.template.TempletBarView;
import com.bf.imageProcess.imageCollage.util.CircleProgressView;
import com.bf.imageProcess.imageCollage.util.CollageCoverView;
import com.bf.imageProcess.imageCollage.util.CollageRelativeLayout;
import com.galvovia.camera.R;
import com.rey.material.widget.ProgressView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * final and points into the single view tree passed to bind.
 */
public final class ActivityGridCollageBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Placeholder for a lazily inflated background bar. Once ViewStub.inflate() runs, the stub
   * removes itself from the hierarchy, so the inflated content must be reached through the view
   * inflate() returns, not through this field.
   */
  @NonNull
  public final ViewStub backgroundBarStub;

  @NonNull
  public final ToggleButton backgroundBtn;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final TextView backgroundText;

  @NonNull
  public final ViewStub bottomLayoutInsideStub;

  @NonNull
  public final LinearLayout bottomLayoutOutside;

  @NonNull
  public final RelativeLayout bottomTab;

  @NonNull
  public final LinearLayout chooseTab;

  @NonNull
  public final CollageCoverView collageCover;

  @NonNull
  public final CollageRelativeLayout collageLayout;

  /**
   * Nested binding for the included top bar, built by handing the included root view to
   * CommonActivityTopBarBinding.bind instead of holding it as a plain view.
   */
  @NonNull
  public final CommonActivityTopBarBinding collageTopLayout;

  @NonNull
  public final LinearLayout editOperationView;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final LinearLayout exitBottomLayout;

  @NonNull
  public final RelativeLayout imageContent;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ProgressView progressBar;

  /**
   * Like the background bar stub, this reference stays on the ViewStub object itself even after it
   * has been inflated and replaced in the tree.
   */
  @NonNull
  public final ViewStub progressBarStub;

  @NonNull
  public final ToggleButton progressBtn;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ImageView save;

  @NonNull
  public final LinearLayout saveBottomLayout;

  @NonNull
  public final CircleProgressView saveProgress;

  /**
   * Same object as rootView, because bind takes it from the root itself rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout shapeCollageView;

  @NonNull
  public final TempletBarView templateBar;

  @NonNull
  public final ToggleButton templateBtn;

  @NonNull
  public final LinearLayout templateLayout;

  @NonNull
  public final View templateLine;

  @NonNull
  public final HorizontalListView templateListView;

  @NonNull
  public final ImageView templateRatio;

  @NonNull
  public final TextView templateText;

  /**
   * Private, so the only way to build an instance is through bind, which makes sure every argument
   * was found in the tree first. The constructor only stores the references.
   */
  private ActivityGridCollageBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub backgroundBarStub, @NonNull ToggleButton backgroundBtn,
      @NonNull LinearLayout backgroundLayout, @NonNull TextView backgroundText,
      @NonNull ViewStub bottomLayoutInsideStub, @NonNull LinearLayout bottomLayoutOutside,
      @NonNull RelativeLayout bottomTab, @NonNull LinearLayout chooseTab,
      @NonNull CollageCoverView collageCover, @NonNull CollageRelativeLayout collageLayout,
      @NonNull CommonActivityTopBarBinding collageTopLayout,
      @NonNull LinearLayout editOperationView, @NonNull ImageView exit,
      @NonNull LinearLayout exitBottomLayout, @NonNull RelativeLayout imageContent,
      @NonNull ProgressBar loadingProgress, @NonNull ProgressView progressBar,
      @NonNull ViewStub progressBarStub, @NonNull ToggleButton progressBtn,
      @NonNull LinearLayout progressLayout, @NonNull TextView progressText, @NonNull ImageView save,
      @NonNull LinearLayout saveBottomLayout, @NonNull CircleProgressView saveProgress,
      @NonNull LinearLayout shapeCollageView, @NonNull TempletBarView templateBar,
      @NonNull ToggleButton templateBtn, @NonNull LinearLayout templateLayout,
      @NonNull View templateLine, @NonNull HorizontalListView templateListView,
      @NonNull ImageView templateRatio, @NonNull TextView templateText) {
    this.rootView = rootView;
    this.backgroundBarStub = backgroundBarStub;
    this.backgroundBtn = backgroundBtn;
    this.backgroundLayout = backgroundLayout;
    this.backgroundText = backgroundText;
    this.bottomLayoutInsideStub = bottomLayoutInsideStub;
    this.bottomLayoutOutside = bottomLayoutOutside;
    this.bottomTab = bottomTab;
    this.chooseTab = chooseTab;
    this.collageCover = collageCover;
    this.collageLayout = collageLayout;
    this.collageTopLayout = collageTopLayout;
    this.editOperationView = editOperationView;
    this.exit = exit;
    this.exitBottomLayout = exitBottomLayout;
    this.imageContent = imageContent;
    this.loadingProgress = loadingProgress;
    this.progressBar = progressBar;
    this.progressBarStub = progressBarStub;
    this.progressBtn = progressBtn;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
    this.save = save;
    this.saveBottomLayout = saveBottomLayout;
    this.saveProgress = saveProgress;
    this.shapeCollageView = shapeCollageView;
    this.templateBar = templateBar;
    this.templateBtn = templateBtn;
    this.templateLayout = templateLayout;
    this.templateLine = templateLine;
    this.templateListView = templateListView;
    this.templateRatio = templateRatio;
    this.templateText = templateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridCollageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but attachToRoot false, so the inflater can use the parent to build the root's
    // layout params while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.activity_grid_collage, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGridCollageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Every step assigns it before searching, so after a
    // break it names the first view that was not found.
    int id;
    // Labeled block that acts as a single failure exit: any break skips the constructor call and
    // falls through to the exception below.
    missingId: {
      id = R.id.background_bar_stub;
      // findViewById searches the root and its descendants. If a view with this id exists but has
      // another type, the generic return raises ClassCastException here instead of giving null.
      ViewStub backgroundBarStub = rootView.findViewById(id);
      if (backgroundBarStub == null) {
        break missingId;
      }

      // Lookups follow the field order. For example, if background_bar_stub is present but
      // background_btn is not, id holds background_btn's id when the block exits, and that name
      // appears in the message.
      id = com.camera.funfun.R.id.background_btn;
      ToggleButton backgroundBtn = rootView.findViewById(id);
      if (backgroundBtn == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.background_layout;
      LinearLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.background_text;
      TextView backgroundText = rootView.findViewById(id);
      if (backgroundText == null) {
        break missingId;
      }

      id = R.id.bottom_layout_inside_stub;
      ViewStub bottomLayoutInsideStub = rootView.findViewById(id);
      if (bottomLayoutInsideStub == null) {
        break missingId;
      }

      id = R.id.bottom_layout_outside;
      LinearLayout bottomLayoutOutside = rootView.findViewById(id);
      if (bottomLayoutOutside == null) {
        break missingId;
      }

      id = R.id.bottom_tab;
      RelativeLayout bottomTab = rootView.findViewById(id);
      if (bottomTab == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.choose_tab;
      LinearLayout chooseTab = rootView.findViewById(id);
      if (chooseTab == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.collage_cover;
      CollageCoverView collageCover = rootView.findViewById(id);
      if (collageCover == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.collage_layout;
      CollageRelativeLayout collageLayout = rootView.findViewById(id);
      if (collageLayout == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.collage_top_layout;
      // Fetched as a plain View because the include's own binding class, not this one, looks up
      // the views inside it.
      View collageTopLayout = rootView.findViewById(id);
      if (collageTopLayout == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so any exception it raises comes
      // before this layout's later views are checked.
      CommonActivityTopBarBinding binding_collageTopLayout = CommonActivityTopBarBinding.bind(collageTopLayout);

      id = com.camera.funfun.R.id.edit_operation_view;
      LinearLayout editOperationView = rootView.findViewById(id);
      if (editOperationView == null) {
        break missingId;
      }

      id = R.id.exit;
      ImageView exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.exit_bottom_layout;
      LinearLayout exitBottomLayout = rootView.findViewById(id);
      if (exitBottomLayout == null) {
        break missingId;
      }

      id = R.id.image_content;
      RelativeLayout imageContent = rootView.findViewById(id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = com.x.s.ig.R.id.progress_bar;
      ProgressView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_stub;
      ViewStub progressBarStub = rootView.findViewById(id);
      if (progressBarStub == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.progress_btn;
      ToggleButton progressBtn = rootView.findViewById(id);
      if (progressBtn == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.progress_layout;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.save_bottom_layout;
      LinearLayout saveBottomLayout = rootView.findViewById(id);
      if (saveBottomLayout == null) {
        break missingId;
      }

      id = R.id.save_progress;
      CircleProgressView saveProgress = rootView.findViewById(id);
      if (saveProgress == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself fills this field. The cast
      // throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout shapeCollageView = (LinearLayout) rootView;

      id = com.camera.funfun.R.id.template_bar;
      TempletBarView templateBar = rootView.findViewById(id);
      if (templateBar == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.template_btn;
      ToggleButton templateBtn = rootView.findViewById(id);
      if (templateBtn == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.template_layout;
      LinearLayout templateLayout = rootView.findViewById(id);
      if (templateLayout == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.template_line;
      View templateLine = rootView.findViewById(id);
      if (templateLine == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.template_list_view;
      HorizontalListView templateListView = rootView.findViewById(id);
      if (templateListView == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.template_ratio;
      ImageView templateRatio = rootView.findViewById(id);
      if (templateRatio == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.template_text;
      TextView templateText = rootView.findViewById(id);
      if (templateText == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The root is cast again here and is the same
      // object already stored in shapeCollageView.
      return new ActivityGridCollageBinding((LinearLayout) rootView, backgroundBarStub,
          backgroundBtn, backgroundLayout, backgroundText, bottomLayoutInsideStub,
          bottomLayoutOutside, bottomTab, chooseTab, collageCover, collageLayout,
          binding_collageTopLayout, editOperationView, exit, exitBottomLayout, imageContent,
          loadingProgress, progressBar, progressBarStub, progressBtn, progressLayout, progressText,
          save, saveBottomLayout, saveProgress, shapeCollageView, templateBar, templateBtn,
          templateLayout, templateLine, templateListView, templateRatio, templateText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message. It throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails fast with NullPointerException rather than yielding a binding with null
    // fields, which keeps the @NonNull promise on each field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
