/*
 * Binds the layout's views into the fields of a ViewEditLanguageActivity and clears them again on
 * unbind. Each view is looked up by id under the source view and cast to its field's type;
 * ButterKnife fails with the quoted field name if a view is missing or has the wrong type.
 */
package co.welvivex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.welvivex.R;

public class ViewEditLanguageActivity_ViewBinding implements Unbinder {
  private ViewEditLanguageActivity target;

  @UiThread
  public ViewEditLanguageActivity_ViewBinding(ViewEditLanguageActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewEditLanguageActivity_ViewBinding(ViewEditLanguageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spinnerLanguage = Utils.findRequiredViewAsType(source, R.id.spinnerLanguage, "field 'spinnerLanguage'", Spinner.class);
    target.etLanguageName = Utils.findRequiredViewAsType(source, R.id.etLanguageName, "field 'etLanguageName'", EditText.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.btDelete, "field 'btDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewEditLanguageActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.spinnerLanguage = null;
    target.etLanguageName = null;
    target.btDelete = null;
  }
}
