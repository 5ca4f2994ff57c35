/*
 * Assigns Question3Fragment's salary field from the view with that id, and unbind clears it.
 */
package co.welvivex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.welvivex.R;

public class Question3Fragment_ViewBinding implements Unbinder {
  private Question3Fragment target;

  @UiThread
  public Question3Fragment_ViewBinding(Question3Fragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or not an EditText.
    target.etMiniSalary = Utils.findRequiredViewAsType(source, R.id.etMiniSalary, "field 'etMiniSalary'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Question3Fragment target = this.target;
    // A second unbind throws here, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMiniSalary = null;
  }
}
