/*
 * Assigns Question1Fragment's three view fields from views found by id in its layout, and unbind
 * clears them.
 */
package co.welvivex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.welvivex.R;

public class Question1Fragment_ViewBinding implements Unbinder {
  private Question1Fragment target;

  @UiThread
  public Question1Fragment_ViewBinding(Question1Fragment target, View source) {
    this.target = target;

    // A missing id or a view of another type raises an error that names the field.
    target.tvGraduatedYear = Utils.findRequiredViewAsType(source, R.id.tvGraduatedYear, "field 'tvGraduatedYear'", TextView.class);
    target.etSchoolName = Utils.findRequiredViewAsType(source, R.id.etSchoolName, "field 'etSchoolName'", EditText.class);
    target.etMajor = Utils.findRequiredViewAsType(source, R.id.etMajor, "field 'etMajor'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Question1Fragment target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops references to the old view tree.
    target.tvGraduatedYear = null;
    target.etSchoolName = null;
    target.etMajor = null;
  }
}
