/*
 * Binds ViewFullScreenActivity's toolbar and viewpagerFullGallery fields to views in its window,
 * and nulls both on unbind. Construction must follow setContentView, and unbind can be called once
 * per binding object.
 */
package co.welvivex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.welvivex.R;

public class ViewFullScreenActivity_ViewBinding implements Unbinder {
  private ViewFullScreenActivity target;

  @UiThread
  public ViewFullScreenActivity_ViewBinding(ViewFullScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewFullScreenActivity_ViewBinding(ViewFullScreenActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class. The
    // error names the field from the quoted text.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewpagerFullGallery = Utils.findRequiredViewAsType(source, R.id.viewpagerFullGallery, "field 'viewpagerFullGallery'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewFullScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind hits the check above.
    this.target = null;

    target.toolbar = null;
    target.viewpagerFullGallery = null;
  }
}
