/*
 * Looks up SubMenuBasket's three text fields, tvView, tvSave and tvApply, among its own children,
 * and nulls them on unbind. The children must be inflated before construction, and unbind works
 * once per binding.
 */
package co.welvivex.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.welvivex.R;

public class SubMenuBasket_ViewBinding implements Unbinder {
  private SubMenuBasket target;

  @UiThread
  public SubMenuBasket_ViewBinding(SubMenuBasket target) {
    // Searches inside the view itself rather than in a window.
    this(target, target);
  }

  @UiThread
  public SubMenuBasket_ViewBinding(SubMenuBasket target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes this throw, naming the field.
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tvView, "field 'tvView'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tvApply, "field 'tvApply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubMenuBasket target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.tvView = null;
    target.tvSave = null;
    target.tvApply = null;
  }
}
