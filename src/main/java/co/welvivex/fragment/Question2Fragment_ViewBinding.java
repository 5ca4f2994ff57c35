/*
 * Assigns Question2Fragment's three view fields from views found by id in its layout, and unbind
 * clears them.
 */
package co.welvivex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.welvivex.R;

public class Question2Fragment_ViewBinding implements Unbinder {
  private Question2Fragment target;

  @UiThread
  public Question2Fragment_ViewBinding(Question2Fragment target, View source) {
    this.target = target;

    // A missing id or a view of another type raises an error that names the field.
    target.btIsStudent = Utils.findRequiredViewAsType(source, R.id.btIsStudent, "field 'btIsStudent'", Button.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.etPositionTitle = Utils.findRequiredViewAsType(source, R.id.etPositionTitle, "field 'etPositionTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Question2Fragment target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops references to the old view tree.
    target.btIsStudent = null;
    target.etCompanyName = null;
    target.etPositionTitle = null;
  }
}
