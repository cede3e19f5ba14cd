package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bf.hair.HairEditView;
import com.bf.view.AutoScrollView;
import com.galvovia.camera.R;

/**
 * Binding for the hair editing layout. commonTop is a nested binding for an included top bar, not
 * a plain view.
 */
public final class ActivityChangeHairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonActivityTopBarBinding commonTop;

  @NonNull
  public final HairEditView editView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AutoScrollView scrollView;

  @NonNull
  public final LinearLayout vRlMainBox;

  private ActivityChangeHairBinding(@NonNull LinearLayout rootView,
      @NonNull CommonActivityTopBarBinding commonTop, @NonNull HairEditView editView,
      @NonNull RecyclerView rvList, @NonNull AutoScrollView scrollView,
      @NonNull LinearLayout vRlMainBox) {
    this.rootView = rootView;
    this.commonTop = commonTop;
    this.editView = editView;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.vRlMainBox = vRlMainBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeHairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeHairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_change_hair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeHairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_top;
      View commonTop = rootView.findViewById(id);
      if (commonTop == null) {
        break missingId;
      }
      // The nested bind checks the include's own children and throws its own exception if one is
      // absent, before the later lookups here run.
      CommonActivityTopBarBinding binding_commonTop = CommonActivityTopBarBinding.bind(commonTop);

      id = com.camera.funfun.R.id.edit_view;
      HairEditView editView = rootView.findViewById(id);
      if (editView == null) {
        break missingId;
      }

      id = com.camera.funfun.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Read from a different R class; only the integer must match the layout's id.
      id = com.x.s.ig.R.id.scroll_view;
      AutoScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root layout doubles as the main box
      LinearLayout vRlMainBox = (LinearLayout) rootView;

      // The root is passed twice, as rootView and as vRlMainBox, so both fields reference the same
      // view.
      return new ActivityChangeHairBinding((LinearLayout) rootView, binding_commonTop, editView,
          rvList, scrollView, vRlMainBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
