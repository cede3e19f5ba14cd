/*
 * Inflates or binds the dlg_reward_ad_confirm_v2 layout and exposes eight required child views,
 * among them a CardView, two nested ConstraintLayouts and a Lottie view, with a ConstraintLayout
 * root returned by getRoot. Inflation always goes through bind, which fetches every view by ID and
 * either returns a complete binding or throws, naming the first absent view. The fields are final
 * and set once, in the private constructor.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galvovia.camera.R;

public final class DlgRewardAdConfirmV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ConstraintLayout layoutBannerColor;

  @NonNull
  public final ConstraintLayout layoutCenter;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final LottieAnimationView tvBanner;

  @NonNull
  public final TextView tvUserPlaying;

  @NonNull
  public final ImageView vImageTitle;

  /**
   * Only bind calls this, after confirming that every argument was found, so the NonNull
   * annotations hold for each field.
   */
  private DlgRewardAdConfirmV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView closeBtn,
      @NonNull ConstraintLayout layoutBannerColor, @NonNull ConstraintLayout layoutCenter,
      @NonNull Button okBtn, @NonNull LottieAnimationView tvBanner, @NonNull TextView tvUserPlaying,
      @NonNull ImageView vImageTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.closeBtn = closeBtn;
    this.layoutBannerColor = layoutBannerColor;
    this.layoutCenter = layoutCenter;
    this.okBtn = okBtn;
    this.tvBanner = tvBanner;
    this.tvUserPlaying = tvUserPlaying;
    this.vImageTitle = vImageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgRewardAdConfirmV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgRewardAdConfirmV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent, when present, only shapes the root's
    // layout params before the optional addView below.
    View root = inflater.inflate(R.layout.dlg_reward_ad_confirm_v2, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgRewardAdConfirmV2Binding bind(@NonNull View rootView) {
    // The last ID attempted stays here when the block is left early, which is how the error
    // message knows which view failed.
    int id;
    missingId: {
      // Views are fetched from the root and its descendants in a fixed order: card_view,
      // close_btn, layout_banner_color, layout_center, ok_btn, tv_banner, tv_user_playing, then
      // vImageTitle. Only the first absent one is reported.
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.layout_banner_color;
      ConstraintLayout layoutBannerColor = rootView.findViewById(id);
      if (layoutBannerColor == null) {
        break missingId;
      }

      id = R.id.layout_center;
      ConstraintLayout layoutCenter = rootView.findViewById(id);
      if (layoutCenter == null) {
        break missingId;
      }

      // Unlike the other IDs here, ok_btn is taken from com.x.s.ig.R, so the layout's button must
      // use that ID.
      id = com.x.s.ig.R.id.ok_btn;
      Button okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      // The field is typed LottieAnimationView, so the view with this ID must be a
      // LottieAnimationView or a subclass, whatever its name suggests.
      id = R.id.tv_banner;
      LottieAnimationView tvBanner = rootView.findViewById(id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.tv_user_playing;
      TextView tvUserPlaying = rootView.findViewById(id);
      if (tvUserPlaying == null) {
        break missingId;
      }

      id = R.id.vImageTitle;
      ImageView vImageTitle = rootView.findViewById(id);
      if (vImageTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException rather
      // than the missing-view error.
      return new DlgRewardAdConfirmV2Binding((ConstraintLayout) rootView, cardView, closeBtn,
          layoutBannerColor, layoutCenter, okBtn, tvBanner, tvUserPlaying, vImageTitle);
    }
    // Only a failed lookup reaches here; the resource name of the stored ID is put into the
    // message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
