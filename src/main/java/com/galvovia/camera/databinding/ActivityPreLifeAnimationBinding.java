/*
 * Inflates and binds the pre-life animation screen, a ConstraintLayout holding a start button, a
 * subtitle image, a scan animation, a top bar and two text views. Callers either inflate the
 * layout or pass an already inflated root to bind. bind resolves each child by ID in declaration
 * order, and the first missing child stops binding with a NullPointerException carrying its
 * resource name. A binding object is therefore only built when every view is present.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bf.widgets.ScanAnimationView;
import com.frame.main.widget.BaseTopbarView;
import com.galvovia.camera.R;

public final class ActivityPreLifeAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vImageBtnStart;

  @NonNull
  public final ImageView vImageSubtitle;

  @NonNull
  public final ScanAnimationView vScan;

  @NonNull
  public final BaseTopbarView vTopbar;

  @NonNull
  public final TextView vTvTip;

  @NonNull
  public final TextView vTvTry;

  private ActivityPreLifeAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vImageBtnStart, @NonNull ImageView vImageSubtitle,
      @NonNull ScanAnimationView vScan, @NonNull BaseTopbarView vTopbar, @NonNull TextView vTvTip,
      @NonNull TextView vTvTry) {
    this.rootView = rootView;
    this.vImageBtnStart = vImageBtnStart;
    this.vImageSubtitle = vImageSubtitle;
    this.vScan = vScan;
    this.vTopbar = vTopbar;
    this.vTvTip = vTvTip;
    this.vTvTry = vTvTry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreLifeAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is created detached, and its own layout parameters have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreLifeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pre_life_animation, parent, false);
    // addView needs a non-null parent, so passing attachToParent true with a null parent throws
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreLifeAnimationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on break it identifies exactly the view that was not
    // found.
    missingId: {
      id = R.id.vImageBtnStart;
      TextView vImageBtnStart = rootView.findViewById(id);
      if (vImageBtnStart == null) {
        break missingId;
      }

      id = R.id.vImageSubtitle;
      ImageView vImageSubtitle = rootView.findViewById(id);
      if (vImageSubtitle == null) {
        break missingId;
      }

      id = R.id.vScan;
      ScanAnimationView vScan = rootView.findViewById(id);
      if (vScan == null) {
        break missingId;
      }

      // The top bar's ID comes from a different R class than the other children. The layout must
      // use that same ID for this lookup to succeed.
      id = com.camera.funfun.R.id.vTopbar;
      BaseTopbarView vTopbar = rootView.findViewById(id);
      if (vTopbar == null) {
        break missingId;
      }

      id = R.id.vTvTip;
      TextView vTvTip = rootView.findViewById(id);
      if (vTvTip == null) {
        break missingId;
      }

      id = R.id.vTvTry;
      TextView vTvTry = rootView.findViewById(id);
      if (vTvTry == null) {
        break missingId;
      }

      return new ActivityPreLifeAnimationBinding((ConstraintLayout) rootView, vImageBtnStart,
          vImageSubtitle, vScan, vTopbar, vTvTip, vTvTry);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
