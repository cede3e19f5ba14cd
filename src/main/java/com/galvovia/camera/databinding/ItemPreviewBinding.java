/*
 * Declares the typed holder for the item_preview layout: an ad container, a cover animation view,
 * a start label and a bindable Ops value. Each static inflate and bind overload passes the default
 * component, or a supplied one, to the data binding library together with this layout. The library
 * returns the concrete subclass, which implements setData.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bf.bean.Ops;
import com.galvovia.camera.R;

public abstract class ItemPreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout vFrameAdBox;

  @NonNull
  public final LottieAnimationView vImageCover;

  @NonNull
  public final TextView vTvStartBtn;

  /**
   * The subclass's executeBindings reads this field. Setting it through setData rather than
   * directly raises the dirty bit that triggers a rebind.
   */
  @Bindable
  public Ops mData;

  public ItemPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout vFrameAdBox, LottieAnimationView vImageCover, TextView vTvStartBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vFrameAdBox = vFrameAdBox;
    this.vImageCover = vImageCover;
    this.vTvStartBtn = vTvStartBtn;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setData(@Nullable Ops data);

  @Nullable
  public Ops getData() {
    return mData;
  }

  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, which must then be non-null.
    return ViewDataBinding.<ItemPreviewBinding>inflateInternal(inflater, R.layout.item_preview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload never attaches, since it passes a null root and false.
    return ViewDataBinding.<ItemPreviewBinding>inflateInternal(inflater, R.layout.item_preview, null, false, component);
  }

  @Deprecated
  public static ItemPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // This casts whatever binding the library returns for the view under this layout.
    return (ItemPreviewBinding)bind(component, view, R.layout.item_preview);
  }
}
