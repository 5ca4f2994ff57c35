/*
 * Assigns ProfileControlFragment's seven view fields from views looked up by id in the inflated
 * layout, and unbind sets them back to null.
 */
package co.welvivex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.welvivex.R;
import co.welvivex.component.NetworkAvailableView;

public class ProfileControlFragment_ViewBinding implements Unbinder {
  private ProfileControlFragment target;

  @UiThread
  public ProfileControlFragment_ViewBinding(ProfileControlFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type; the quoted field text names the
    // field in the error raised otherwise.
    target.btSignIn = Utils.findRequiredViewAsType(source, R.id.btSignIn, "field 'btSignIn'", Button.class);
    target.btFb = Utils.findRequiredViewAsType(source, R.id.btFb, "field 'btFb'", FrameLayout.class);
    target.flNoLoginView = Utils.findRequiredViewAsType(source, R.id.flNoLoginView, "field 'flNoLoginView'", FrameLayout.class);
    target.ivEmptyLogo = Utils.findRequiredViewAsType(source, R.id.ivEmptyLogo, "field 'ivEmptyLogo'", ImageView.class);
    target.tvEmptyHeader = Utils.findRequiredViewAsType(source, R.id.tvEmptyHeader, "field 'tvEmptyHeader'", TextView.class);
    target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tvEmptyContent, "field 'tvEmptyContent'", TextView.class);
    target.networkAvailableView = Utils.findRequiredViewAsType(source, R.id.networkAvailableView, "field 'networkAvailableView'", NetworkAvailableView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind hits the null check and throws
    // rather than running twice.
    ProfileControlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment outlive its view without holding the old view
    // tree.
    target.btSignIn = null;
    target.btFb = null;
    target.flNoLoginView = null;
    target.ivEmptyLogo = null;
    target.tvEmptyHeader = null;
    target.tvEmptyContent = null;
    target.networkAvailableView = null;
  }
}
