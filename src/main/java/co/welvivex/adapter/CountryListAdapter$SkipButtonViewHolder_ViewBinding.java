/*
 * Connects a CountryListAdapter.SkipButtonViewHolder to its skip button: it finds the button by
 * R.id.btnSkip when built and lets it go in unbind.
 */
package co.welvivex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.welvivex.R;

public class CountryListAdapter$SkipButtonViewHolder_ViewBinding implements Unbinder {
  private CountryListAdapter.SkipButtonViewHolder target;

  @UiThread
  public CountryListAdapter$SkipButtonViewHolder_ViewBinding(
      CountryListAdapter.SkipButtonViewHolder target, View source) {
    this.target = target;

    // Throws with the field name in the message if the layout lacks btnSkip or that view is not a
    // Button.
    target.buttonSkip = Utils.findRequiredViewAsType(source, R.id.btnSkip, "field 'buttonSkip'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryListAdapter.SkipButtonViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonSkip = null;
  }
}
