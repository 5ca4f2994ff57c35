package co.welvivex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.welvivex.R;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spinnerIndustry = Utils.findRequiredViewAsType(source, R.id.spinnerIndustry, "field 'spinnerIndustry'", Spinner.class);
    target.spinnerPosition = Utils.findRequiredViewAsType(source, R.id.spinnerPosition, "field 'spinnerPosition'", Spinner.class);
    target.spinnerLocation = Utils.findRequiredViewAsType(source, R.id.spinnerLocation, "field 'spinnerLocation'", Spinner.class);
    target.etFilterSearchKeyword = Utils.findRequiredViewAsType(source, R.id.etFilterSearchKeyword, "field 'etFilterSearchKeyword'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.spinnerIndustry = null;
    target.spinnerPosition = null;
    target.spinnerLocation = null;
    target.etFilterSearchKeyword = null;
    target.ivClear = null;
  }
}
