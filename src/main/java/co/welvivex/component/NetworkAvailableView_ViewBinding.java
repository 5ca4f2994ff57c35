/*
 * Connects NetworkAvailableView's btTryAgain and llRoot fields to its child views and clears them
 * on unbind. The one-argument form searches the view's own tree, so its children must already be
 * inflated. Unbinding twice throws.
 */
package co.welvivex.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.welvivex.R;

public class NetworkAvailableView_ViewBinding implements Unbinder {
  private NetworkAvailableView target;

  @UiThread
  public NetworkAvailableView_ViewBinding(NetworkAvailableView target) {
    // The view is both the target and the search root.
    this(target, target);
  }

  @UiThread
  public NetworkAvailableView_ViewBinding(NetworkAvailableView target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view's class differs.
    target.btTryAgain = Utils.findRequiredViewAsType(source, R.id.btTryAgain, "field 'btTryAgain'", Button.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkAvailableView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btTryAgain = null;
    target.llRoot = null;
  }
}
