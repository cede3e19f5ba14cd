/*
 * Binds the activity_edit2 layout to ten typed views: an animated image, a scroll strip, a box, a
 * cutout editor, two ad frames, a result image, a top bar, a text view and a pager. The inflate
 * overloads always produce a detached tree, attach it only on request, and pass it to bind. bind
 * checks the views one at a time in a fixed order. The constructor is private, so every instance
 * comes from bind and holds all ten references.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bf.commonlib.util.widget.BaseTopbarView;
import com.bf.cutout.view.BfCutoutEditView;
import com.bf.view.AutoScrollView;
import com.bf.widgets.AnimationImageView;
import com.galvovia.camera.R;

/**
 * Binding for activity_edit2 with ten required views. Ids are read from both com.galvovia.camera.R
 * and com.camera.funfun.R, and all of them must be found in the one inflated tree.
 */
public final class ActivityEdit2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimationImageView vAnimationImage;

  @NonNull
  public final AutoScrollView vAutoScroll;

  @NonNull
  public final ConstraintLayout vClBox;

  @NonNull
  public final BfCutoutEditView vCutout;

  @NonNull
  public final FrameLayout vFrameAdArea;

  @NonNull
  public final FrameLayout vFrameAdBox;

  @NonNull
  public final ImageView vImageResult;

  @NonNull
  public final BaseTopbarView vTopbar;

  @NonNull
  public final TextView vTvUnloadAging;

  @NonNull
  public final ViewPager2 vVp2Content;

  /**
   * Private, so any code outside this class gets an instance only through bind or inflate, and
   * each field is then non-null.
   */
  private ActivityEdit2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AnimationImageView vAnimationImage, @NonNull AutoScrollView vAutoScroll,
      @NonNull ConstraintLayout vClBox, @NonNull BfCutoutEditView vCutout,
      @NonNull FrameLayout vFrameAdArea, @NonNull FrameLayout vFrameAdBox,
      @NonNull ImageView vImageResult, @NonNull BaseTopbarView vTopbar,
      @NonNull TextView vTvUnloadAging, @NonNull ViewPager2 vVp2Content) {
    this.rootView = rootView;
    this.vAnimationImage = vAnimationImage;
    this.vAutoScroll = vAutoScroll;
    this.vClBox = vClBox;
    this.vCutout = vCutout;
    this.vFrameAdArea = vFrameAdArea;
    this.vFrameAdBox = vFrameAdBox;
    this.vImageResult = vImageResult;
    this.vTopbar = vTopbar;
    this.vTvUnloadAging = vTvUnloadAging;
    this.vVp2Content = vVp2Content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEdit2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEdit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done by hand below so that
    // inflate still returns the layout's root.
    View root = inflater.inflate(R.layout.activity_edit2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEdit2Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order and stop at the first miss. If both vCutout and vTopbar
    // are absent, the exception names vCutout, because it is checked first.
    missingId: {
      id = R.id.vAnimationImage;
      AnimationImageView vAnimationImage = rootView.findViewById(id);
      if (vAnimationImage == null) {
        break missingId;
      }

      // This id, like vImageResult, vTopbar and vVp2Content below, is taken from
      // com.camera.funfun.R rather than this package's R. It must still resolve to a view inside
      // the same inflated tree.
      id = com.camera.funfun.R.id.vAutoScroll;
      AutoScrollView vAutoScroll = rootView.findViewById(id);
      if (vAutoScroll == null) {
        break missingId;
      }

      id = R.id.vClBox;
      ConstraintLayout vClBox = rootView.findViewById(id);
      if (vClBox == null) {
        break missingId;
      }

      id = R.id.vCutout;
      BfCutoutEditView vCutout = rootView.findViewById(id);
      if (vCutout == null) {
        break missingId;
      }

      id = R.id.vFrameAdArea;
      FrameLayout vFrameAdArea = rootView.findViewById(id);
      if (vFrameAdArea == null) {
        break missingId;
      }

      id = R.id.vFrameAdBox;
      FrameLayout vFrameAdBox = rootView.findViewById(id);
      if (vFrameAdBox == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.vImageResult;
      ImageView vImageResult = rootView.findViewById(id);
      if (vImageResult == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.vTopbar;
      BaseTopbarView vTopbar = rootView.findViewById(id);
      if (vTopbar == null) {
        break missingId;
      }

      id = R.id.vTvUnloadAging;
      TextView vTvUnloadAging = rootView.findViewById(id);
      if (vTvUnloadAging == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.vVp2Content;
      ViewPager2 vVp2Content = rootView.findViewById(id);
      if (vVp2Content == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the layout's top view to be
      // a ConstraintLayout.
      return new ActivityEdit2Binding((ConstraintLayout) rootView, vAnimationImage, vAutoScroll,
          vClBox, vCutout, vFrameAdArea, vFrameAdBox, vImageResult, vTopbar, vTvUnloadAging,
          vVp2Content);
    }
    // id still holds the value from the failed step, so its resource name is the missing view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
