/*
 * Connects a CountryListAdapter.CountryCardViewHolder to the name text, background image and
 * clickable frame of one country card. The constructor finds each field's view in the source view
 * by id. It throws an exception naming the field if that view is missing or has another type.
 * unbind nulls the fields again.
 */
package co.welvivex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.welvivex.R;

public class CountryListAdapter$CountryCardViewHolder_ViewBinding implements Unbinder {
  private CountryListAdapter.CountryCardViewHolder target;

  @UiThread
  public CountryListAdapter$CountryCardViewHolder_ViewBinding(
      CountryListAdapter.CountryCardViewHolder target, View source) {
    this.target = target;

    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tvCountryName, "field 'tvCountryName'", TextView.class);
    target.ivCountryBackground = Utils.findRequiredViewAsType(source, R.id.ivCountryBackground, "field 'ivCountryBackground'", ImageView.class);
    target.flView = Utils.findRequiredViewAsType(source, R.id.flView, "field 'flView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryListAdapter.CountryCardViewHolder target = this.target;
    // Nulling target before the fields makes any repeated unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountryName = null;
    target.ivCountryBackground = null;
    target.flView = null;
  }
}
