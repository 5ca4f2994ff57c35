/*
 * Attaches OnBoarding2Activity's toolbar field to the toolbar view in its window and clears it on
 * unbind. Each binding can be unbound only once.
 */
package co.welvivex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.welvivex.R;

public class OnBoarding2Activity_ViewBinding implements Unbinder {
  private OnBoarding2Activity target;

  @UiThread
  public OnBoarding2Activity_ViewBinding(OnBoarding2Activity target) {
    // The decor view holds the content view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnBoarding2Activity_ViewBinding(OnBoarding2Activity target, View source) {
    this.target = target;

    // Throws when the layout has no Toolbar under this id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnBoarding2Activity target = this.target;
    // target is null after the first unbind, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
