/*
 * Copies four views of the month dialog into the fields of a MonthSelectDialog when constructed,
 * and unbind clears them again. Each instance serves one target and can be unbound once.
 */
package co.welvivex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.welvivex.R;

public class MonthSelectDialog_ViewBinding implements Unbinder {
  private MonthSelectDialog target;

  @UiThread
  public MonthSelectDialog_ViewBinding(MonthSelectDialog target, View source) {
    this.target = target;

    // Throws IllegalStateException if source has no view with this id or the view is not of the
    // given class; the message names the field.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.numberPickerMonth = Utils.findRequiredViewAsType(source, R.id.numberPickerMonth, "field 'numberPickerMonth'", NumberPicker.class);
    target.numberPickerYear = Utils.findRequiredViewAsType(source, R.id.numberPickerYear, "field 'numberPickerYear'", NumberPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthSelectDialog target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.btnCancel = null;
    target.numberPickerMonth = null;
    target.numberPickerYear = null;
  }
}
