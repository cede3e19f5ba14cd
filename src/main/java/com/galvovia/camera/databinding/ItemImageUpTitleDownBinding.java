package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.bf.bean.Ops;
import com.galvovia.camera.R;

/**
 * Base for item_image_up_title_down: an icon above its title; mData is its Ops.
 */
public abstract class ItemImageUpTitleDownBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView vImageCartoonIcon;

  @NonNull
  public final TextView vTvCartoonIcon;

  @Bindable
  public Ops mData;

  public ItemImageUpTitleDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView vImageCartoonIcon,
      TextView vTvCartoonIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vImageCartoonIcon = vImageCartoonIcon;
    this.vTvCartoonIcon = vTvCartoonIcon;
  }

  public abstract void setData(@Nullable Ops data);

  @Nullable
  public Ops getData() {
    return mData;
  }

  @NonNull
  public static ItemImageUpTitleDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImageUpTitleDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemImageUpTitleDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageUpTitleDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImageUpTitleDownBinding>inflateInternal(inflater, R.layout.item_image_up_title_down, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemImageUpTitleDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemImageUpTitleDownBinding>inflateInternal(inflater, R.layout.item_image_up_title_down, null, false, component);
  }

  @Deprecated
  public static ItemImageUpTitleDownBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImageUpTitleDownBinding)bind(component, view, R.layout.item_image_up_title_down);
  }
}
