package co.welvivex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.welvivex.R;

public class EditPositionActivity_ViewBinding implements Unbinder {
  private EditPositionActivity target;

  @UiThread
  public EditPositionActivity_ViewBinding(EditPositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPositionActivity_ViewBinding(EditPositionActivity target, View source) {
    this.target = target;

    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.radioGroupYearExperience = Utils.findRequiredViewAsType(source, R.id.radioGroupYearExperience, "field 'radioGroupYearExperience'", RadioGroup.class);
    target.spinnerPosition = Utils.findRequiredViewAsType(source, R.id.spinnerPosition, "field 'spinnerPosition'", Spinner.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.activity_edit_position, "field 'rootView'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPositionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDelete = null;
    target.radioGroupYearExperience = null;
    target.spinnerPosition = null;
    target.tvQuestion = null;
    target.toolbar = null;
    target.rootView = null;
  }
}
