/*
 * Binds the item_word2pic_frame_list layout, whose RelativeLayout root must contain a
 * RelativeLayout child with id bg; inflate builds the views and defers to bind, which checks for
 * that child before constructing.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasalio.zhineng.R;

public final class ItemWord2picFrameListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bg;

  private ItemWord2picFrameListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bg) {
    this.rootView = rootView;
    this.bg = bg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWord2picFrameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWord2picFrameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView; otherwise the
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_word2pic_frame_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWord2picFrameListBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block still routes a missing bg to the shared error path
    // below, which reports the id's resource name in a NullPointerException.
    missingId: {
      id = R.id.bg;
      RelativeLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      return new ItemWord2picFrameListBinding((RelativeLayout) rootView, bg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
