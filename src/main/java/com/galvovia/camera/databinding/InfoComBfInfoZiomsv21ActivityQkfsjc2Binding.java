/*
 * Wraps a layout with a LinearLayout root and a single TextView in a typed holder. inflate creates
 * the views and hands them to bind, which finds the text view by id and throws when it cannot.
 */
package com.galvovia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvovia.camera.R;

public final class InfoComBfInfoZiomsv21ActivityQkfsjc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private InfoComBfInfoZiomsv21ActivityQkfsjc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoComBfInfoZiomsv21ActivityQkfsjc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoComBfInfoZiomsv21ActivityQkfsjc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params while leaving the add to
    // the branch below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.info_com_bf_info_ziomsv21_activity_qkfsjc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoComBfInfoZiomsv21ActivityQkfsjc2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit to the error path after it.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed in is not a LinearLayout.
      return new InfoComBfInfoZiomsv21ActivityQkfsjc2Binding((LinearLayout) rootView, tvText);
    }
    // The id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
