package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.media.VideoView;
import com.galvovia.camera.R;

/**
 * Base for item_wallpaper_detail: the full-size picture and the video player of one wallpaper.
 */
public abstract class ItemWallpaperDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vImageContent;

  @NonNull
  public final VideoView vVideo;

  public ItemWallpaperDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vImageContent,
      VideoView vVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vImageContent = vImageContent;
    this.vVideo = vVideo;
  }

  @NonNull
  public static ItemWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemWallpaperDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWallpaperDetailBinding>inflateInternal(inflater, R.layout.item_wallpaper_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemWallpaperDetailBinding>inflateInternal(inflater, R.layout.item_wallpaper_detail, null, false, component);
  }

  @Deprecated
  public static ItemWallpaperDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWallpaperDetailBinding)bind(component, view, R.layout.item_wallpaper_detail);
  }
}
