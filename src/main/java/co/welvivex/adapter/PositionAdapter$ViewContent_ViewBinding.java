/*
 * Wires a PositionAdapter.ViewContent holder to its row views: the constructor fills the name
 * text, year text and clickable item layout by id, and unbind clears those fields again.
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

public class PositionAdapter$ViewContent_ViewBinding implements Unbinder {
  private PositionAdapter.ViewContent target;

  @UiThread
  public PositionAdapter$ViewContent_ViewBinding(PositionAdapter.ViewContent target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tvPositionName, "field 'tvPositionName'", TextView.class);
    target.tvPositionYear = Utils.findRequiredViewAsType(source, R.id.tvPositionYear, "field 'tvPositionYear'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.item, "field 'card'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionAdapter.ViewContent target = this.target;
    // A second unbind throws, because the first call nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPositionName = null;
    target.tvPositionYear = null;
    target.card = null;
  }
}
