/*
 * Inflates or binds the fragment_video layout and exposes its ConstraintLayout root plus five
 * required children: a FrameLayout, a refresh ImageView, a ProgressView from the rey material
 * widget library, a TextView and a RelativeLayout. The root appears both as activityMain and
 * through getRoot. Both inflate overloads funnel into bind, which fetches each child by ID and
 * throws, naming the first one that is missing.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvovia.camera.R;
import com.rey.material.widget.ProgressView;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityMain;

  @NonNull
  public final FrameLayout funnyVideoContent;

  @NonNull
  public final ImageView ivRefreshVideo;

  @NonNull
  public final ProgressView progressBar;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final RelativeLayout videoEmptyTips;

  /**
   * activityMain and rootView hold the same view, since bind passes the root for both.
   */
  private FragmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMain, @NonNull FrameLayout funnyVideoContent,
      @NonNull ImageView ivRefreshVideo, @NonNull ProgressView progressBar,
      @NonNull TextView tvVideo, @NonNull RelativeLayout videoEmptyTips) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.funnyVideoContent = funnyVideoContent;
    this.ivRefreshVideo = ivRefreshVideo;
    this.progressBar = progressBar;
    this.tvVideo = tvVideo;
    this.videoEmptyTips = videoEmptyTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the returned root is unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent only informs layout params, and addView below
    // attaches on request.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly as activityMain, so a root that is not a ConstraintLayout fails
      // here, before any child lookup.
      ConstraintLayout activityMain = (ConstraintLayout) rootView;

      // Children are checked in order: funny_video_content, iv_refresh_video, progress_bar,
      // tv_video, video_empty_tips. Later ones are skipped once one is missing.
      id = R.id.funny_video_content;
      FrameLayout funnyVideoContent = rootView.findViewById(id);
      if (funnyVideoContent == null) {
        break missingId;
      }

      // iv_refresh_video and video_empty_tips come from com.camera.funfun.R, and progress_bar
      // below from com.x.s.ig.R; the rest use the imported R.
      id = com.camera.funfun.R.id.iv_refresh_video;
      ImageView ivRefreshVideo = rootView.findViewById(id);
      if (ivRefreshVideo == null) {
        break missingId;
      }

      id = com.x.s.ig.R.id.progress_bar;
      // The view with this ID must be a ProgressView or a subclass for the assignment to succeed.
      ProgressView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.video_empty_tips;
      RelativeLayout videoEmptyTips = rootView.findViewById(id);
      if (videoEmptyTips == null) {
        break missingId;
      }

      return new FragmentVideoBinding((ConstraintLayout) rootView, activityMain, funnyVideoContent,
          ivRefreshVideo, progressBar, tvVideo, videoEmptyTips);
    }
    // The message names the resource stored in id, which is the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
