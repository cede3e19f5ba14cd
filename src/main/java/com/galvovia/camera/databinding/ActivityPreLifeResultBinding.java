/*
 * Declares the data-binding contract for the pre-life result screen and holds a
 * PreLifeResultViewModel in mData. It exposes two parallel sets of title, content, frame and
 * top-bar views, plus save, retry and animation views. A subclass implements setData and pushes
 * the model's values into the views; this class only stores the fields and offers factory methods.
 * The plain inflate and bind overloads pass DataBindingUtil's default component on to the
 * deprecated overloads. Those delegate to ViewDataBinding's inflateInternal or bind with the
 * activity_pre_life_result layout ID.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bf.viewModel.PreLifeResultViewModel;
import com.bf.widgets.AnimationImageView;
import com.frame.main.widget.BaseTopbarView;
import com.galvovia.camera.R;

public abstract class ActivityPreLifeResultBinding extends ViewDataBinding {
  @NonNull
  public final AnimationImageView vAnimationView;

  @NonNull
  public final ConstraintLayout vClContentBox;

  @NonNull
  public final ConstraintLayout vClContentBoxTwp;

  @NonNull
  public final ConstraintLayout vClSaveBox;

  @NonNull
  public final ConstraintLayout vClTitle;

  @NonNull
  public final ConstraintLayout vClTitletwo;

  @NonNull
  public final ImageView vImageContent;

  @NonNull
  public final ImageView vImageContentTwo;

  @NonNull
  public final ImageView vImageFrames;

  @NonNull
  public final ImageView vImageFramesTwo;

  @NonNull
  public final ImageView vImageRetry;

  @NonNull
  public final ImageView vImageSave;

  @NonNull
  public final ImageView vImageTitle;

  @NonNull
  public final ImageView vImageTitleTwo;

  @NonNull
  public final BaseTopbarView vTopbar;

  @NonNull
  public final BaseTopbarView vTopbarTwo;

  @NonNull
  public final TextView vTvTitle;

  @NonNull
  public final TextView vTvTitleTwo;

  /**
   * getData reads this field. The subclass's setData assigns it before notifying and rebinding,
   * and it stays null until set.
   */
  @Bindable
  public PreLifeResultViewModel mData;

  /**
   * _localFieldCount goes straight to ViewDataBinding and fixes how many observable fields the
   * binding can track by local index.
   */
  public ActivityPreLifeResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimationImageView vAnimationView, ConstraintLayout vClContentBox,
      ConstraintLayout vClContentBoxTwp, ConstraintLayout vClSaveBox, ConstraintLayout vClTitle,
      ConstraintLayout vClTitletwo, ImageView vImageContent, ImageView vImageContentTwo,
      ImageView vImageFrames, ImageView vImageFramesTwo, ImageView vImageRetry, ImageView vImageSave,
      ImageView vImageTitle, ImageView vImageTitleTwo, BaseTopbarView vTopbar,
      BaseTopbarView vTopbarTwo, TextView vTvTitle, TextView vTvTitleTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAnimationView = vAnimationView;
    this.vClContentBox = vClContentBox;
    this.vClContentBoxTwp = vClContentBoxTwp;
    this.vClSaveBox = vClSaveBox;
    this.vClTitle = vClTitle;
    this.vClTitletwo = vClTitletwo;
    this.vImageContent = vImageContent;
    this.vImageContentTwo = vImageContentTwo;
    this.vImageFrames = vImageFrames;
    this.vImageFramesTwo = vImageFramesTwo;
    this.vImageRetry = vImageRetry;
    this.vImageSave = vImageSave;
    this.vImageTitle = vImageTitle;
    this.vImageTitleTwo = vImageTitleTwo;
    this.vTopbar = vTopbar;
    this.vTopbarTwo = vTopbarTwo;
    this.vTvTitle = vTvTitle;
    this.vTvTitleTwo = vTvTitleTwo;
  }

  /**
   * The subclass implements this: it stores the model and schedules the views to refresh from it.
   */
  public abstract void setData(@Nullable PreLifeResultViewModel data);

  @Nullable
  public PreLifeResultViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityPreLifeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreLifeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view tree inflated from activity_pre_life_result, using the default
   * component.
   */
  public static ActivityPreLifeResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreLifeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding through the data-binding
    // machinery. It attaches to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityPreLifeResultBinding>inflateInternal(inflater, R.layout.activity_pre_life_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPreLifeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPreLifeResultBinding>inflateInternal(inflater, R.layout.activity_pre_life_result, null, false, component);
  }

  @Deprecated
  public static ActivityPreLifeResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding bind resolves the binding from the layout ID; the cast expects
    // that layout to map to this type.
    return (ActivityPreLifeResultBinding)bind(component, view, R.layout.activity_pre_life_result);
  }
}
