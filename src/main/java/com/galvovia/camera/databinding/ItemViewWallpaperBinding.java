/*
 * Declares the typed holder for the item_view_wallpaper layout. It exposes no view fields, only a
 * bindable Ops value that the subclass turns into view updates. Its static inflate and bind
 * overloads pass the default or a given component to the data binding library with this layout and
 * return the concrete subclass.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bf.bean.Ops;
import com.galvovia.camera.R;

public abstract class ItemViewWallpaperBinding extends ViewDataBinding {
  /**
   * Read during the subclass's binding pass. Assign it through setData so that a rebind is
   * scheduled.
   */
  @Bindable
  public Ops mData;

  /**
   * No views are passed up, so every bound view is held privately by the subclass.
   */
  public ItemViewWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static ItemViewWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the new view to root, which must then be non-null.
    return ViewDataBinding.<ItemViewWallpaperBinding>inflateInternal(inflater, R.layout.item_view_wallpaper, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemViewWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This variant always inflates detached, with a null root and false.
    return ViewDataBinding.<ItemViewWallpaperBinding>inflateInternal(inflater, R.layout.item_view_wallpaper, null, false, component);
  }

  @Deprecated
  public static ItemViewWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // This casts the binding the library produces for this view and layout.
    return (ItemViewWallpaperBinding)bind(component, view, R.layout.item_view_wallpaper);
  }
}
