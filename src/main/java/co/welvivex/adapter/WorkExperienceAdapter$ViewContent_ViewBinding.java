/*
 * Butter Knife binding for WorkExperienceAdapter.ViewContent. The constructor looks up three views
 * inside the row's source view and stores them in the holder's fields. unbind() nulls those fields
 * and drops its reference to the holder, so a binding can be cleared only once.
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

public class WorkExperienceAdapter$ViewContent_ViewBinding implements Unbinder {
  private WorkExperienceAdapter.ViewContent target;

  @UiThread
  public WorkExperienceAdapter$ViewContent_ViewBinding(WorkExperienceAdapter.ViewContent target,
      View source) {
    this.target = target;

    target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tvPositionName, "field 'tvPositionName'", TextView.class);
    target.tvPositionYear = Utils.findRequiredViewAsType(source, R.id.tvPositionYear, "field 'tvPositionYear'", TextView.class);
    // The card field is bound to the view with id R.id.item, not to an id named after the field.
    target.card = Utils.findRequiredViewAsType(source, R.id.item, "field 'card'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkExperienceAdapter.ViewContent target = this.target;
    // The first unbind() nulls target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPositionName = null;
    target.tvPositionYear = null;
    target.card = null;
  }
}
