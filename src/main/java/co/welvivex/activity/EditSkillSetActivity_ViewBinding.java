/*
 * Connects EditSkillSetActivity's annotated view fields to the views of a layout and clears them
 * again. Each field is looked up by its id and checked against its expected type, and a missing or
 * mismatched view causes an exception. unbind nulls every field and may run only once.
 */
package co.welvivex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.welvivex.R;

public class EditSkillSetActivity_ViewBinding implements Unbinder {
  private EditSkillSetActivity target;

  @UiThread
  public EditSkillSetActivity_ViewBinding(EditSkillSetActivity target) {
    // With no explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSkillSetActivity_ViewBinding(EditSkillSetActivity target, View source) {
    this.target = target;

    // The description string names the field in the error thrown when the view is missing or has
    // the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.btnIncrease = Utils.findRequiredViewAsType(source, R.id.btnIncrease, "field 'btnIncrease'", Button.class);
    target.btnDecrease = Utils.findRequiredViewAsType(source, R.id.btnDecrease, "field 'btnDecrease'", Button.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.activity_edit_position, "field 'rootView'", CoordinatorLayout.class);
    target.skillSetText = Utils.findRequiredViewAsType(source, R.id.macSkillset, "field 'skillSetText'", AutoCompleteTextView.class);
    target.tvYearWorkExperience = Utils.findRequiredViewAsType(source, R.id.tvYearWorkExperience, "field 'tvYearWorkExperience'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSkillSetActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnDelete = null;
    target.btnIncrease = null;
    target.btnDecrease = null;
    target.rootView = null;
    target.skillSetText = null;
    target.tvYearWorkExperience = null;
  }
}
