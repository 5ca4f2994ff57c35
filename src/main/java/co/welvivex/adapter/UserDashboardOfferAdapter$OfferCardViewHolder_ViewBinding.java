/*
 * Connects a UserDashboardOfferAdapter.OfferCardViewHolder to the views of one offer card. The
 * constructor assigns every annotated holder field from the source view by id, and unbind sets the
 * same fields back to null so the holder no longer references the card's views.
 */
package co.welvivex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.welvivex.R;

public class UserDashboardOfferAdapter$OfferCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind nulls it to mark the binding as cleared.
   */
  private UserDashboardOfferAdapter.OfferCardViewHolder target;

  @UiThread
  public UserDashboardOfferAdapter$OfferCardViewHolder_ViewBinding(UserDashboardOfferAdapter.OfferCardViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given view type; otherwise
    // Butterknife raises an error naming the quoted field.
    target.imageViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.ivCompanyLogo, "field 'imageViewCompanyLogo'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.textCompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.textLocation, "field 'textLocation'", TextView.class);
    target.textPosition = Utils.findRequiredViewAsType(source, R.id.textPosition, "field 'textPosition'", TextView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.textDescription, "field 'textDescription'", TextView.class);
    target.flAction = Utils.findRequiredViewAsType(source, R.id.flAction, "field 'flAction'", FrameLayout.class);
    target.buttonMovetoOffer = Utils.findRequiredViewAsType(source, R.id.buttonMovetoOffer, "field 'buttonMovetoOffer'", Button.class);
    target.buttonAccept = Utils.findRequiredViewAsType(source, R.id.buttonAccept, "field 'buttonAccept'", Button.class);
    // The holder field is named ButtonDecline with a capital B, and the quoted name matches it
    // exactly.
    target.ButtonDecline = Utils.findRequiredViewAsType(source, R.id.buttonDecline, "field 'ButtonDecline'", Button.class);
    target.linearLayoutButtonPanel = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'linearLayoutButtonPanel'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDashboardOfferAdapter.OfferCardViewHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, in the same order.
    target.imageViewCompanyLogo = null;
    target.textViewCompanyName = null;
    target.textLocation = null;
    target.textPosition = null;
    target.textDescription = null;
    target.flAction = null;
    target.buttonMovetoOffer = null;
    target.buttonAccept = null;
    target.ButtonDecline = null;
    target.linearLayoutButtonPanel = null;
    target.cardView = null;
  }
}
