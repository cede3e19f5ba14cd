/*
 * Holds typed references to the seven views of the activity_setting_wallpaper_after_loading
 * layout, whose root is a RelativeLayout. inflate creates the tree, optionally adds it to a
 * parent, and hands the root to bind. bind resolves each child by id, one after another, into a
 * local variable. Only when none is null does it call the private constructor. Otherwise it
 * reports the id that stopped the chain.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvovia.camera.R;

public final class ActivitySettingWallpaperAfterLoadingBinding implements ViewBinding {
  /**
   * Not public, so callers get the root only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgBottom;

  @NonNull
  public final ImageView bgTop;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final Button btnApplyWallpaper;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView setWallpaperArrow;

  @NonNull
  public final TextView topText;

  /**
   * Stores the references without any checks. It is reachable only from bind, which has already
   * rejected null for each of them.
   */
  private ActivitySettingWallpaperAfterLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgBottom, @NonNull ImageView bgTop, @NonNull TextView bottomText,
      @NonNull Button btnApplyWallpaper, @NonNull ImageView btnClose,
      @NonNull ImageView setWallpaperArrow, @NonNull TextView topText) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.bgTop = bgTop;
    this.bottomText = bottomText;
    this.btnApplyWallpaper = btnApplyWallpaper;
    this.btnClose = btnClose;
    this.setWallpaperArrow = setWallpaperArrow;
    this.topText = topText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingWallpaperAfterLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingWallpaperAfterLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching is done afterwards by addView, so the view handed to
    // bind is this layout's root in both cases.
    View root = inflater.inflate(R.layout.activity_setting_wallpaper_after_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingWallpaperAfterLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids in this chain are checked in the same order as the constructor parameters, from
      // bg_bottom through top_text.
      id = R.id.bg_bottom;
      ImageView bgBottom = rootView.findViewById(id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.bg_top;
      ImageView bgTop = rootView.findViewById(id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      TextView bottomText = rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      // btn_apply_wallpaper and btn_close use ids from com.camera.funfun.R, while the rest use
      // com.galvovia.camera.R.
      id = com.camera.funfun.R.id.btn_apply_wallpaper;
      // findViewById is generic, so the view is cast when assigned. A view with this id that is
      // not a Button throws ClassCastException here instead of taking the missing-view path.
      Button btnApplyWallpaper = rootView.findViewById(id);
      if (btnApplyWallpaper == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // set_wallpaper_arrow and top_text go back to the imported com.galvovia.camera.R.
      id = R.id.set_wallpaper_arrow;
      ImageView setWallpaperArrow = rootView.findViewById(id);
      if (setWallpaperArrow == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all seven lookups have passed, so a wrong root
      // type surfaces last.
      return new ActivitySettingWallpaperAfterLoadingBinding((RelativeLayout) rootView, bgBottom,
          bgTop, bottomText, btnApplyWallpaper, btnClose, setWallpaperArrow, topText);
    }
    // Reached only through a break. id then still holds the value set just before the failed
    // lookup, for example the value of R.id.btn_close when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
