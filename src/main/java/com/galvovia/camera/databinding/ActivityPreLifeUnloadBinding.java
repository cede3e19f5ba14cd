/*
 * Gives typed access to the five child views of the activity_pre_life_unload layout and to its
 * ConstraintLayout root. Both inflate methods end in bind, and bind can also be called on a root
 * that was inflated elsewhere. bind looks up each required child by id in a fixed order. It then
 * either builds the holder with all of them or throws, naming the first id it could not find.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.frame.main.widget.BaseTopbarView;
import com.galvovia.camera.R;

public final class ActivityPreLifeUnloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView vImageBtnStart;

  @NonNull
  public final ImageView vImageContent;

  @NonNull
  public final ImageView vImageFrames;

  @NonNull
  public final BaseTopbarView vTopbar;

  @NonNull
  public final ImageView vTvSubtitle;

  private ActivityPreLifeUnloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView vImageBtnStart, @NonNull ImageView vImageContent,
      @NonNull ImageView vImageFrames, @NonNull BaseTopbarView vTopbar,
      @NonNull ImageView vTvSubtitle) {
    this.rootView = rootView;
    this.vImageBtnStart = vImageBtnStart;
    this.vImageContent = vImageContent;
    this.vImageFrames = vImageFrames;
    this.vTopbar = vTopbar;
    this.vTvSubtitle = vTvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreLifeUnloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreLifeUnloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, since inflating with true
    // would return the parent instead. A given parent still supplies layout params. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_pre_life_unload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreLifeUnloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.vImageBtnStart;
      ImageView vImageBtnStart = rootView.findViewById(id);
      if (vImageBtnStart == null) {
        break missingId;
      }

      id = R.id.vImageContent;
      ImageView vImageContent = rootView.findViewById(id);
      if (vImageContent == null) {
        break missingId;
      }

      id = R.id.vImageFrames;
      ImageView vImageFrames = rootView.findViewById(id);
      if (vImageFrames == null) {
        break missingId;
      }

      // vTopbar is the only id in this class read from com.camera.funfun.R, so the top bar in the
      // layout must carry that id.
      id = com.camera.funfun.R.id.vTopbar;
      BaseTopbarView vTopbar = rootView.findViewById(id);
      if (vTopbar == null) {
        break missingId;
      }

      id = R.id.vTvSubtitle;
      ImageView vTvSubtitle = rootView.findViewById(id);
      if (vTvSubtitle == null) {
        break missingId;
      }

      return new ActivityPreLifeUnloadBinding((ConstraintLayout) rootView, vImageBtnStart,
          vImageContent, vImageFrames, vTopbar, vTvSubtitle);
    }
    // getResourceName turns the id left by the break into its full package:type/entry name for the
    // message. An id absent from the resources would throw Resources.NotFoundException here
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
