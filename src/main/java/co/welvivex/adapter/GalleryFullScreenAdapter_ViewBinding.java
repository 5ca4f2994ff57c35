/*
 * Sets GalleryFullScreenAdapter's ivPhoto (a GestureImageView) and tvDescription from the given
 * source view, and clears both on unbind. The caller passes the view to search, and each binding
 * may be unbound only once.
 */
package co.welvivex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.welvivex.R;

import com.alexvasilkov.gestures.views.GestureImageView;

public class GalleryFullScreenAdapter_ViewBinding implements Unbinder {
  private GalleryFullScreenAdapter target;

  @UiThread
  public GalleryFullScreenAdapter_ViewBinding(GalleryFullScreenAdapter target, View source) {
    this.target = target;

    // Throws if the view under this id is not a GestureImageView, for example a plain ImageView.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", GestureImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryFullScreenAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeated unbind throws instead of nulling the fields again.
    this.target = null;

    target.ivPhoto = null;
    target.tvDescription = null;
  }
}
