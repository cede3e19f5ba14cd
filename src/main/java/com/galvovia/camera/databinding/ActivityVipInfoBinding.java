/*
 * Holds references to eighteen views of the activity_vip_info tree, mostly ConstraintLayouts,
 * image and text views plus several custom view types, beside the ConstraintLayout root. Creating
 * the tree goes through inflate, which always ends in bind; bind finds every child by ID in a
 * fixed order and only then calls the private constructor. The object is immutable once built and
 * shares no state with other bindings. A single missing view makes bind throw a
 * NullPointerException naming that view's resource, so callers never get an object with null
 * fields.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bf.commonlib.util.widget.BaseTopbarView;
import com.bf.view.LuckyDrawView;
import com.bf.view.RollingTextView;
import com.bf.view.SelfProgressBarView;
import com.bf.view.VipRegisterView;
import com.galvovia.camera.R;
import com.garnemex.textview.view.SuperTextView;

public final class ActivityVipInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout vClBannerBox;

  @NonNull
  public final ConstraintLayout vClRegisterBox;

  @NonNull
  public final ConstraintLayout vClSignInBox;

  @NonNull
  public final ConstraintLayout vClTop;

  @NonNull
  public final ImageView vImageBannerTitle;

  @NonNull
  public final ImageView vImageStar;

  @NonNull
  public final LinearLayout vLlMyMoneyBox;

  @NonNull
  public final LuckyDrawView vLuck;

  @NonNull
  public final SelfProgressBarView vProgress;

  @NonNull
  public final VipRegisterView vRegister;

  @NonNull
  public final SuperTextView vStvValue;

  @NonNull
  public final BaseTopbarView vTopBar;

  @NonNull
  public final TextView vTvCovert;

  @NonNull
  public final RollingTextView vTvMyMoney;

  @NonNull
  public final SuperTextView vTvNeedMoney;

  @NonNull
  public final TextView vTvRegisterSubtitle;

  @NonNull
  public final TextView vTvRegisterTitle;

  @NonNull
  public final TextView vTvSignIn;

  /**
   * Private so that bind is the only caller. All nineteen arguments are positional and several
   * share a type, for example four ConstraintLayouts and three plain TextViews, so swapping two of
   * them in the bind call would still compile and silently bind the wrong views.
   */
  private ActivityVipInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vClBannerBox, @NonNull ConstraintLayout vClRegisterBox,
      @NonNull ConstraintLayout vClSignInBox, @NonNull ConstraintLayout vClTop,
      @NonNull ImageView vImageBannerTitle, @NonNull ImageView vImageStar,
      @NonNull LinearLayout vLlMyMoneyBox, @NonNull LuckyDrawView vLuck,
      @NonNull SelfProgressBarView vProgress, @NonNull VipRegisterView vRegister,
      @NonNull SuperTextView vStvValue, @NonNull BaseTopbarView vTopBar,
      @NonNull TextView vTvCovert, @NonNull RollingTextView vTvMyMoney,
      @NonNull SuperTextView vTvNeedMoney, @NonNull TextView vTvRegisterSubtitle,
      @NonNull TextView vTvRegisterTitle, @NonNull TextView vTvSignIn) {
    this.rootView = rootView;
    this.vClBannerBox = vClBannerBox;
    this.vClRegisterBox = vClRegisterBox;
    this.vClSignInBox = vClSignInBox;
    this.vClTop = vClTop;
    this.vImageBannerTitle = vImageBannerTitle;
    this.vImageStar = vImageStar;
    this.vLlMyMoneyBox = vLlMyMoneyBox;
    this.vLuck = vLuck;
    this.vProgress = vProgress;
    this.vRegister = vRegister;
    this.vStvValue = vStvValue;
    this.vTopBar = vTopBar;
    this.vTvCovert = vTvCovert;
    this.vTvMyMoney = vTvMyMoney;
    this.vTvNeedMoney = vTvNeedMoney;
    this.vTvRegisterSubtitle = vTvRegisterSubtitle;
    this.vTvRegisterTitle = vTvRegisterTitle;
    this.vTvSignIn = vTvSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout attributes from XML are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step because inflate with attachToRoot true would return the
    // parent, which bind would then search as if it were the layout root.
    View root = inflater.inflate(R.layout.activity_vip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipInfoBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, when a lookup fails, it still holds the ID that
    // was being searched for; it is declared outside the labeled block so the code after the block
    // can read it.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the constructor call and
    // reaching the throw below. Example: if vLuck is absent, the seven earlier lookups succeed, id
    // is R.id.vLuck at the break, and the message names that resource; views found earlier are
    // discarded.
    missingId: {
      id = R.id.vClBannerBox;
      ConstraintLayout vClBannerBox = rootView.findViewById(id);
      if (vClBannerBox == null) {
        break missingId;
      }

      id = R.id.vClRegisterBox;
      ConstraintLayout vClRegisterBox = rootView.findViewById(id);
      if (vClRegisterBox == null) {
        break missingId;
      }

      id = R.id.vClSignInBox;
      ConstraintLayout vClSignInBox = rootView.findViewById(id);
      if (vClSignInBox == null) {
        break missingId;
      }

      id = R.id.vClTop;
      ConstraintLayout vClTop = rootView.findViewById(id);
      if (vClTop == null) {
        break missingId;
      }

      id = R.id.vImageBannerTitle;
      ImageView vImageBannerTitle = rootView.findViewById(id);
      if (vImageBannerTitle == null) {
        break missingId;
      }

      id = R.id.vImageStar;
      ImageView vImageStar = rootView.findViewById(id);
      if (vImageStar == null) {
        break missingId;
      }

      id = R.id.vLlMyMoneyBox;
      LinearLayout vLlMyMoneyBox = rootView.findViewById(id);
      if (vLlMyMoneyBox == null) {
        break missingId;
      }

      id = R.id.vLuck;
      LuckyDrawView vLuck = rootView.findViewById(id);
      if (vLuck == null) {
        break missingId;
      }

      id = R.id.vProgress;
      SelfProgressBarView vProgress = rootView.findViewById(id);
      if (vProgress == null) {
        break missingId;
      }

      id = R.id.vRegister;
      VipRegisterView vRegister = rootView.findViewById(id);
      if (vRegister == null) {
        break missingId;
      }

      id = R.id.vStvValue;
      SuperTextView vStvValue = rootView.findViewById(id);
      if (vStvValue == null) {
        break missingId;
      }

      // This ID comes from com.camera.funfun.R, not the imported R; findViewById matches only the
      // integer value, so that constant must equal the vTopBar view's ID in the inflated layout
      // for the lookup to succeed.
      id = com.camera.funfun.R.id.vTopBar;
      BaseTopbarView vTopBar = rootView.findViewById(id);
      if (vTopBar == null) {
        break missingId;
      }

      id = R.id.vTvCovert;
      TextView vTvCovert = rootView.findViewById(id);
      if (vTvCovert == null) {
        break missingId;
      }

      id = R.id.vTvMyMoney;
      RollingTextView vTvMyMoney = rootView.findViewById(id);
      if (vTvMyMoney == null) {
        break missingId;
      }

      id = R.id.vTvNeedMoney;
      SuperTextView vTvNeedMoney = rootView.findViewById(id);
      if (vTvNeedMoney == null) {
        break missingId;
      }

      id = R.id.vTvRegisterSubtitle;
      TextView vTvRegisterSubtitle = rootView.findViewById(id);
      if (vTvRegisterSubtitle == null) {
        break missingId;
      }

      id = R.id.vTvRegisterTitle;
      TextView vTvRegisterTitle = rootView.findViewById(id);
      if (vTvRegisterTitle == null) {
        break missingId;
      }

      id = R.id.vTvSignIn;
      TextView vTvSignIn = rootView.findViewById(id);
      if (vTvSignIn == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The root is cast to
      // ConstraintLayout, so a layout with any other root type throws ClassCastException at this
      // point.
      return new ActivityVipInfoBinding((ConstraintLayout) rootView, vClBannerBox, vClRegisterBox,
          vClSignInBox, vClTop, vImageBannerTitle, vImageStar, vLlMyMoneyBox, vLuck, vProgress,
          vRegister, vStvValue, vTopBar, vTvCovert, vTvMyMoney, vTvNeedMoney, vTvRegisterSubtitle,
          vTvRegisterTitle, vTvSignIn);
    }
    // The local variable shares the block label's name; Java keeps labels and variables in
    // separate namespaces, so this compiles. getResourceName throws Resources.NotFoundException if
    // id is unknown to the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
