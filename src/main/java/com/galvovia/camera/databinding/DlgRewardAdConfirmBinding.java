/*
 * Inflates or binds the dlg_reward_ad_confirm layout and exposes its seven required child views as
 * final fields, with the RelativeLayout root returned by getRoot. Both inflate overloads end in
 * bind, which looks each view up by ID in a fixed order and builds the binding only when every
 * lookup succeeds. Otherwise bind throws, naming the first ID that was not found. A built instance
 * never changes.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galvovia.camera.R;

public final class DlgRewardAdConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final ImageView topBannerImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFuncTips;

  @NonNull
  public final RelativeLayout userGuideFingerTips;

  /**
   * Private, so bind is the only caller, which means every field has already been null-checked by
   * the time it is stored.
   */
  private DlgRewardAdConfirmBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull LottieAnimationView lottieAnim, @NonNull Button okBtn,
      @NonNull ImageView topBannerImg, @NonNull TextView tvContent, @NonNull TextView tvFuncTips,
      @NonNull RelativeLayout userGuideFingerTips) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.lottieAnim = lottieAnim;
    this.okBtn = okBtn;
    this.topBannerImg = topBannerImg;
    this.tvContent = tvContent;
    this.tvFuncTips = tvFuncTips;
    this.userGuideFingerTips = userGuideFingerTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgRewardAdConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgRewardAdConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attaching is requested; the parent is
    // passed only so the root gets matching layout params, and attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.dlg_reward_ad_confirm, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgRewardAdConfirmBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing view ends the block. For example, if
      // close_btn is found but lottie_anim is not, the error names lottie_anim and later IDs are
      // never checked.
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      // This ID, like several below, comes from com.camera.funfun.R or com.x.s.ig.R rather than
      // the imported R, so the matching view in the layout must carry that exact ID.
      id = com.camera.funfun.R.id.lottie_anim;
      LottieAnimationView lottieAnim = rootView.findViewById(id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = com.x.s.ig.R.id.ok_btn;
      Button okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.top_banner_img;
      ImageView topBannerImg = rootView.findViewById(id);
      if (topBannerImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.tv_func_tips;
      TextView tvFuncTips = rootView.findViewById(id);
      if (tvFuncTips == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.user_guide_finger_tips;
      RelativeLayout userGuideFingerTips = rootView.findViewById(id);
      if (userGuideFingerTips == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type fails with
      // ClassCastException instead of the missing-ID message.
      return new DlgRewardAdConfirmBinding((RelativeLayout) rootView, closeBtn, lottieAnim, okBtn,
          topBannerImg, tvContent, tvFuncTips, userGuideFingerTips);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
