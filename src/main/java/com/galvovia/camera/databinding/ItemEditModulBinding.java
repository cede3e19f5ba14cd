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
 * Base for item_edit_modul: the cover and name of one edit module; mData is its Ops.
 */
public abstract class ItemEditModulBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView vImageCover;

  @NonNull
  public final TextView vTvName;

  @Bindable
  public Ops mData;

  public ItemEditModulBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView vImageCover,
      TextView vTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vImageCover = vImageCover;
    this.vTvName = vTvName;
  }

  public abstract void setData(@Nullable Ops data);

  @Nullable
  public Ops getData() {
    return mData;
  }

  @NonNull
  public static ItemEditModulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEditModulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemEditModulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditModulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEditModulBinding>inflateInternal(inflater, R.layout.item_edit_modul, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEditModulBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemEditModulBinding>inflateInternal(inflater, R.layout.item_edit_modul, null, false, component);
  }

  @Deprecated
  public static ItemEditModulBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEditModulBinding)bind(component, view, R.layout.item_edit_modul);
  }
}
