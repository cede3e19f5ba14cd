package androidx.databinding;

import android.view.View;

import com.galvovia.camera.R;

/**
 * Maps each data-binding layout of the app to its binding class, as DataBindingUtil expects of
 * the class it instantiates. A processed layout's root carries the tag "layout/<name>_0". The
 * binding classes are looked up by name so that this table does not tie the build to each of them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int[] LAYOUT_IDS = {
      R.layout.activity_beauty,
      R.layout.activity_beauty_new,
      R.layout.activity_effect_result,
      R.layout.activity_pre_life_result,
      R.layout.item_edit_modul,
      R.layout.item_edit_tab_content,
      R.layout.item_image_up_title_down,
      R.layout.item_preview,
      R.layout.item_view_wallpaper,
      R.layout.item_wallpaper_detail,
      R.layout.view_title_layout,
  };
  private static final String[] LAYOUT_NAMES = {
      "activity_beauty",
      "activity_beauty_new",
      "activity_effect_result",
      "activity_pre_life_result",
      "item_edit_modul",
      "item_edit_tab_content",
      "item_image_up_title_down",
      "item_preview",
      "item_view_wallpaper",
      "item_wallpaper_detail",
      "view_title_layout",
  };
  private static final String[] BINDINGS = {
      "ActivityBeautyBindingImpl",
      "ActivityBeautyNewBindingImpl",
      "ActivityEffectResultBindingImpl",
      "ActivityPreLifeResultBindingImpl",
      "ItemEditModulBindingImpl",
      "ItemEditTabContentBindingImpl",
      "ItemImageUpTitleDownBindingImpl",
      "ItemPreviewBindingImpl",
      "ItemViewWallpaperBindingImpl",
      "ItemWallpaperDetailBindingImpl",
      "ViewTitleLayoutBindingImpl",
  };

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    for (int i = 0; i < LAYOUT_IDS.length; i++) {
      if (LAYOUT_IDS[i] != layoutId) {
        continue;
      }
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) {
        throw new IllegalArgumentException("The tag for " + LAYOUT_NAMES[i] + " is invalid. Received: " + tag);
      }
      try {
        return (ViewDataBinding) Class.forName("com.galvovia.camera.databinding." + BINDINGS[i])
            .getConstructor(DataBindingComponent.class, View.class)
            .newInstance(component, view);
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException("Cannot create " + BINDINGS[i], e);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No data-binding layout has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (int i = 0; tag != null && i < LAYOUT_NAMES.length; i++) {
      if (tag.equals("layout/" + LAYOUT_NAMES[i] + "_0")) {
        return LAYOUT_IDS[i];
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    switch (localId) {
      case 0:
        return "_all";
      case 2:
        return "data";
      default:
        return null;
    }
  }
}
