/*
 * Connects an EducationAdapter.ViewContent holder to the two text views and the clickable row
 * layout of one row. The constructor finds each one by id with a type check and throws with the
 * field name if it is missing; card is read from R.id.item. unbind nulls them and rejects a second
 * call.
 */
package co.welvivex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.welvivex.R;

public class EducationAdapter$ViewContent_ViewBinding implements Unbinder {
  private EducationAdapter.ViewContent target;

  @UiThread
  public EducationAdapter$ViewContent_ViewBinding(EducationAdapter.ViewContent target,
      View source) {
    this.target = target;

    target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tvPositionName, "field 'tvPositionName'", TextView.class);
    target.tvPositionYear = Utils.findRequiredViewAsType(source, R.id.tvPositionYear, "field 'tvPositionYear'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.item, "field 'card'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationAdapter.ViewContent target = this.target;
    // Clearing target first means a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPositionName = null;
    target.tvPositionYear = null;
    target.card = null;
  }
}
