/*
 * Assigns the four annotated view fields of a CompanyControlFragment from a source view and clears
 * them again in unbind. Each lookup requires a view with the given id and type and fails
 * otherwise, naming the field in its message.
 */
package co.welvivex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.welvivex.R;
import co.welvivex.component.NetworkAvailableView;

public class CompanyControlFragment_ViewBinding implements Unbinder {
  private CompanyControlFragment target;

  @UiThread
  public CompanyControlFragment_ViewBinding(CompanyControlFragment target, View source) {
    this.target = target;

    target.ivEmptyLogo = Utils.findRequiredViewAsType(source, R.id.ivEmptyLogo, "field 'ivEmptyLogo'", ImageView.class);
    target.tvEmptyHeader = Utils.findRequiredViewAsType(source, R.id.tvEmptyHeader, "field 'tvEmptyHeader'", TextView.class);
    target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tvEmptyContent, "field 'tvEmptyContent'", TextView.class);
    target.networkAvailableView = Utils.findRequiredViewAsType(source, R.id.networkAvailableView, "field 'networkAvailableView'", NetworkAvailableView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyControlFragment target = this.target;
    // A second unbind finds target null and throws, so unbinding works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmptyLogo = null;
    target.tvEmptyHeader = null;
    target.tvEmptyContent = null;
    target.networkAvailableView = null;
  }
}
