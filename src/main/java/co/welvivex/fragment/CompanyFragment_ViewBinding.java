/*
 * Fills CompanyFragment's six view fields by id from the layout that CompanyFragment.onCreateView
 * inflates and passes to ButterKnife.bind. unbind sets those fields back to null and can run only
 * once.
 */
package co.welvivex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.welvivex.R;

public class CompanyFragment_ViewBinding implements Unbinder {
  private CompanyFragment target;

  @UiThread
  public CompanyFragment_ViewBinding(CompanyFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the layout
    // or belongs to a view of another type.
    target.swipeRefreshCompany = Utils.findRequiredViewAsType(source, R.id.swipeRefreshCompany, "field 'swipeRefreshCompany'", SwipeRefreshLayout.class);
    target.rvCompany = Utils.findRequiredViewAsType(source, R.id.rvCompany, "field 'rvCompany'", RecyclerView.class);
    target.fabBtn = Utils.findRequiredViewAsType(source, R.id.fabBtn, "field 'fabBtn'", FloatingActionButton.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.ivQrcode, "field 'ivQrcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshCompany = null;
    target.rvCompany = null;
    target.fabBtn = null;
    target.llRoot = null;
    target.toolbar = null;
    target.ivQrcode = null;
  }
}
