/*
 * Wires a CompanyGridRecycler.ViewContent holder to the views of one inflated company card, and
 * later lets them go. The constructor finds each field's view in the source view by resource id
 * and checks its type. unbind sets the same fields back to null so the holder no longer refers to
 * those views. unbind works once per binding.
 */
package co.welvivex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.welvivex.R;

public class CompanyGridRecycler$ViewContent_ViewBinding implements Unbinder {
  private CompanyGridRecycler.ViewContent target;

  @UiThread
  public CompanyGridRecycler$ViewContent_ViewBinding(CompanyGridRecycler.ViewContent target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing or the view has
    // another type. tvCompanyName is read from R.id.tvPosition, the same id its @BindView
    // annotation names.
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.ivCompanyLogo, "field 'ivCompanyLogo'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvCompanyName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.cardCompany = Utils.findRequiredViewAsType(source, R.id.cardCompany, "field 'cardCompany'", CardView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tvAbout, "field 'tvAbout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyGridRecycler.ViewContent target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCompanyLogo = null;
    target.tvCompanyName = null;
    target.tvLocation = null;
    target.cardCompany = null;
    target.tvAbout = null;
  }
}
