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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bf.viewModel.BeautyResultViewModel;
import com.galvovia.camera.R;

/**
 * Base for activity_beauty_new: the four result tiles, the title, the check button and the ad frame; mData is the result view model.
 */
public abstract class ActivityBeautyNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout vClBoxFour;

  @NonNull
  public final ConstraintLayout vClBoxOne;

  @NonNull
  public final ConstraintLayout vClBoxThree;

  @NonNull
  public final ConstraintLayout vClBoxTwo;

  @NonNull
  public final FrameLayout vFrameAdBox;

  @NonNull
  public final ImageView vImageTitle;

  @NonNull
  public final TextView vTvCheckBtn;

  @Bindable
  public BeautyResultViewModel mData;

  public ActivityBeautyNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout vClBoxFour,
      ConstraintLayout vClBoxOne,
      ConstraintLayout vClBoxThree,
      ConstraintLayout vClBoxTwo,
      FrameLayout vFrameAdBox,
      ImageView vImageTitle,
      TextView vTvCheckBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vClBoxFour = vClBoxFour;
    this.vClBoxOne = vClBoxOne;
    this.vClBoxThree = vClBoxThree;
    this.vClBoxTwo = vClBoxTwo;
    this.vFrameAdBox = vFrameAdBox;
    this.vImageTitle = vImageTitle;
    this.vTvCheckBtn = vTvCheckBtn;
  }

  public abstract void setData(@Nullable BeautyResultViewModel data);

  @Nullable
  public BeautyResultViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityBeautyNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBeautyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBeautyNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBeautyNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBeautyNewBinding>inflateInternal(inflater, R.layout.activity_beauty_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBeautyNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBeautyNewBinding>inflateInternal(inflater, R.layout.activity_beauty_new, null, false, component);
  }

  @Deprecated
  public static ActivityBeautyNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBeautyNewBinding)bind(component, view, R.layout.activity_beauty_new);
  }
}
