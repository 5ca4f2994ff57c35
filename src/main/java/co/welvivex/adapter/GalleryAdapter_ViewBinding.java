/*
 * Fills GalleryAdapter's ivPhoto and tvDescription fields from a given source view and nulls them
 * on unbind. There is no one-argument constructor here, so the caller always supplies the view to
 * search.
 */
package co.welvivex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.welvivex.R;

public class GalleryAdapter_ViewBinding implements Unbinder {
  private GalleryAdapter target;

  @UiThread
  public GalleryAdapter_ViewBinding(GalleryAdapter target, View source) {
    this.target = target;

    // Throws when either id is missing from source or its view has another class.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, so calling unbind twice throws at the check above.
    this.target = null;

    target.ivPhoto = null;
    target.tvDescription = null;
  }
}
