/*
 * Declares the data-binding class for activity_effect_result: fourteen typed views covering image
 * boxes, ad frames, a two-button radio tab, a top bar and save/share texts. The class is abstract.
 * Every inflate overload goes through ViewDataBinding.inflateInternal with this layout id, and the
 * bind overloads go through ViewDataBinding.bind. Those calls return the concrete generated
 * subclass. Overloads without a component fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bf.commonlib.util.widget.BaseTopbarView;
import com.galvovia.camera.R;

public abstract class ActivityEffectResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout vClImageBox;

  @NonNull
  public final FrameLayout vFrameAdArea;

  @NonNull
  public final FrameLayout vFrameSaveAd;

  @NonNull
  public final ImageView vImage;

  @NonNull
  public final ImageView vImageOriginal;

  @NonNull
  public final ImageView vImageResult;

  @NonNull
  public final LinearLayout vLlBtnGroup;

  @NonNull
  public final LinearLayout vLlImageBox;

  @NonNull
  public final RadioButton vRbContrast;

  @NonNull
  public final RadioButton vRbSingle;

  @NonNull
  public final RadioGroup vRgTab;

  @NonNull
  public final BaseTopbarView vTopbar;

  @NonNull
  public final TextView vTvSave;

  @NonNull
  public final TextView vTvShare;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. It is passed straight
   * to ViewDataBinding along with the root view.
   */
  public ActivityEffectResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout vClImageBox, FrameLayout vFrameAdArea, FrameLayout vFrameSaveAd,
      ImageView vImage, ImageView vImageOriginal, ImageView vImageResult,
      LinearLayout vLlBtnGroup, LinearLayout vLlImageBox, RadioButton vRbContrast,
      RadioButton vRbSingle, RadioGroup vRgTab, BaseTopbarView vTopbar, TextView vTvSave,
      TextView vTvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vClImageBox = vClImageBox;
    this.vFrameAdArea = vFrameAdArea;
    this.vFrameSaveAd = vFrameSaveAd;
    this.vImage = vImage;
    this.vImageOriginal = vImageOriginal;
    this.vImageResult = vImageResult;
    this.vLlBtnGroup = vLlBtnGroup;
    this.vLlImageBox = vLlImageBox;
    this.vRbContrast = vRbContrast;
    this.vRbSingle = vRbSingle;
    this.vRgTab = vRgTab;
    this.vTopbar = vTopbar;
    this.vTvSave = vTvSave;
    this.vTvShare = vTvShare;
  }

  @NonNull
  public static ActivityEffectResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated overload below, with the process-wide default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEffectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned binding's root is the layout's own top view.
    return ViewDataBinding.<ActivityEffectResultBinding>inflateInternal(inflater, R.layout.activity_effect_result, null, false, component);
  }

  @NonNull
  public static ActivityEffectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers can pass a parent for layout parameters or
    // attach directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEffectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEffectResultBinding>inflateInternal(inflater, R.layout.activity_effect_result, root, attachToRoot, component);
  }

  public static ActivityEffectResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEffectResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind chooses the binding class from the layout id. The cast holds only
    // if that id maps to a subclass of this type.
    return (ActivityEffectResultBinding)bind(component, view, R.layout.activity_effect_result);
  }
}
