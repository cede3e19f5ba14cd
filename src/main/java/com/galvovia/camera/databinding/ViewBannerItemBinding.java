/*
 * Binds the view_banner_item layout, with a ConstraintLayout root, to typed fields for a Lottie
 * animation view, two text views and two plain views. inflate builds the tree and passes the root
 * to bind. bind searches the five children in a fixed order and constructs the binding only once
 * every one is present. This guarantees non-null fields, and a missing child produces an exception
 * naming its resource.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bf.view.SelfTextView;
import com.camera.funfun.R;

public final class ViewBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView vImageCover;

  @NonNull
  public final TextView vTvDesc;

  @NonNull
  public final SelfTextView vTvTitle;

  @NonNull
  public final View vVBg;

  @NonNull
  public final View vVFore;

  private ViewBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView vImageCover, @NonNull TextView vTvDesc,
      @NonNull SelfTextView vTvTitle, @NonNull View vVBg, @NonNull View vVFore) {
    this.rootView = rootView;
    this.vImageCover = vImageCover;
    this.vTvDesc = vTvDesc;
    this.vTvTitle = vTvTitle;
    this.vVBg = vVBg;
    this.vVFore = vVFore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while the root stays detached. It is attached once,
    // through addView, only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(com.galvovia.camera.R.layout.view_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so when a search returns null the break leaves that
    // view's id behind. For example, if vTvTitle is missing, vImageCover and vTvDesc were found,
    // vVBg and vVFore are skipped, and the message names vTvTitle.
    missingId: {
      id = R.id.vImageCover;
      LottieAnimationView vImageCover = (LottieAnimationView) rootView.findViewById(id);
      if (vImageCover == null) {
        break missingId;
      }

      id = R.id.vTvDesc;
      TextView vTvDesc = (TextView) rootView.findViewById(id);
      if (vTvDesc == null) {
        break missingId;
      }

      id = R.id.vTvTitle;
      // vTvTitle is cast to SelfTextView, so the view with this id must be that type or a
      // subclass, or the cast throws ClassCastException.
      SelfTextView vTvTitle = (SelfTextView) rootView.findViewById(id);
      if (vTvTitle == null) {
        break missingId;
      }

      id = R.id.vVBg;
      // vVBg and vVFore are taken as plain Views, so any widget type with those ids satisfies the
      // lookup.
      View vVBg = rootView.findViewById(id);
      if (vVBg == null) {
        break missingId;
      }

      id = R.id.vVFore;
      View vVFore = rootView.findViewById(id);
      if (vVFore == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast throws ClassCastException unless
      // the layout's root is a ConstraintLayout.
      return new ViewBannerItemBinding((ConstraintLayout) rootView, vImageCover, vTvDesc, vTvTitle,
          vVBg, vVFore);
    }
    // id is assigned on every path to this line, because it follows a break. getResourceName
    // converts it into a readable name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
