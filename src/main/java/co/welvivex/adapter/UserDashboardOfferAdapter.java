/*
 * Renders dashboard cards in a RecyclerView, inflating the same offer-card layout for every item
 * and using each item's getType() to decide which action controls show. Items that are
 * RequestInterview instances get their company, logo, city, message and position filled in. Their
 * buttons report show, hide and accept actions, with the interview id, to a DashBoardCardCallback.
 * Tapping a card flips that interview's isExplain flag and redraws the list, switching the
 * description between three lines and unlimited.
 */
package co.welvivex.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.fragment.UserDashBoardFragment;
import co.welvivex.model.BaseUserDashboardItem;
import co.welvivex.model.RequestInterview;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class UserDashboardOfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so counting works before setCardItems; setCardItems may later store null, which
     * getItemCount treats as zero rows.
     */
    private ArrayList<BaseUserDashboardItem> cardItems = new ArrayList<>();
    /**
     * Optional; every button handler checks it for null, so taps before setOfferCardActionListener
     * do nothing.
     */
    private UserDashBoardFragment.DashBoardCardCallback mCallback;
    /**
     * Taken from the parent in onCreateViewHolder and used by Glide during binding, so it is set
     * before any bind.
     */
    private Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer_card, parent, false);
        return new OfferCardViewHolder(view);
    }

    public void setOfferCardActionListener(UserDashBoardFragment.DashBoardCardCallback callback) {
         mCallback = callback;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OfferCardViewHolder) {
            // Items of other BaseUserDashboardItem subtypes give null here; their visibility is
            // still set below, but bindReqeustInterview leaves their texts and listeners as they
            // were.
            final RequestInterview requestInterview = (cardItems.get(position) instanceof RequestInterview) ? (RequestInterview) cardItems.get(position) : null;
            OfferCardViewHolder viewHolder = (OfferCardViewHolder) holder;
            // Normal cards show the action frame and button panel and hide the move button; hidden
            // cards hide the panel and show the move button; accepted cards hide the whole action
            // frame.
            if (getItemViewType(position) == OfferCardViewHolder.VIEW_TYPE_OFFER_NORMAL) {
                viewHolder.flAction.setVisibility(View.VISIBLE);
                viewHolder.buttonMovetoOffer.setVisibility(View.GONE);
                viewHolder.linearLayoutButtonPanel.setVisibility(View.VISIBLE);
            }
            if(getItemViewType(position) == OfferCardViewHolder.VIEW_TYPE_OFFER_HIDDEN) {
                viewHolder.linearLayoutButtonPanel.setVisibility(View.GONE);
                viewHolder.buttonMovetoOffer.setVisibility(View.VISIBLE);
            }
            if(getItemViewType(position) == OfferCardViewHolder.VIEW_TYPE_OFFER_ACCEPTED) {
                viewHolder.flAction.setVisibility(View.GONE);
            }
            bindReqeustInterview(position, requestInterview, viewHolder);
        }
    }

    private void bindReqeustInterview(final int position, final RequestInterview requestInterview, OfferCardViewHolder viewHolder) {
        if(requestInterview != null) {
            viewHolder.textViewCompanyName.setText(requestInterview.getCompanyName());
            // Glide loads the company picture into the logo view asynchronously, scaled with
            // fitCenter.
            Glide.with(mContext).load(requestInterview.getCompanyPictureUrl()).fitCenter().into(viewHolder.imageViewCompanyLogo);
            // Collapsed cards show up to 3 description lines; when isExplain is true,
            // Integer.MAX_VALUE lifts the limit.
            int maxline = 3;
            if(requestInterview.isExplain) {
                maxline = Integer.MAX_VALUE;
            }
            viewHolder.textDescription.setMaxLines(maxline);
            viewHolder.textLocation.setText(requestInterview.getCity());
            viewHolder.textDescription.setText(requestInterview.getMessage());
            viewHolder.textPosition.setText(requestInterview.getPosition());

            // Listeners capture this item's interview and are replaced on every bind, so a
            // recycled holder reports the id of the item it now shows.
            viewHolder.buttonMovetoOffer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        // Button shown on hidden cards; passes the interview id to showOffer.
                        mCallback.showOffer(requestInterview.getId());
                    }
                }
            });

            viewHolder.ButtonDecline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        mCallback.hideOffer(requestInterview.getId());
                    }
                }
            });

            viewHolder.buttonAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        mCallback.acceptOffer(requestInterview.getId());
                    }
                }
            });

            viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time; the instanceof check guards the
                    // casts before the flag is toggled.
                    if(cardItems.get(position) instanceof RequestInterview) {
                        ((RequestInterview)cardItems.get(position)).isExplain = !((RequestInterview)cardItems.get(position)).isExplain;
                        // Rebinding every row applies the new line limit: one tap expands a 3-line
                        // card to its full description, and the next tap collapses it.
                        notifyDataSetChanged();
                    }

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return cardItems != null ? cardItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's own type value, matched against the OfferCardViewHolder
        // constants in onBindViewHolder; onCreateViewHolder ignores it and inflates the same card
        // for every type.
        return cardItems.get(position).getType();
    }

    public void setCardItems(ArrayList<BaseUserDashboardItem> cardItems) {
        // Does not notify; the caller must refresh the adapter after replacing the list.
        this.cardItems = cardItems;
    }

    public static class OfferCardViewHolder extends RecyclerView.ViewHolder {
        /**
         * Type values compared with each item's getType(): 1 normal, 2 accepted, 3 hidden.
         * UserDashBoardAdapter also passes them to each tab's fragment.
         */
        public static int VIEW_TYPE_OFFER_NORMAL = 1;
        public static int VIEW_TYPE_OFFER_HIDDEN = 3;
        public static int VIEW_TYPE_OFFER_ACCEPTED = 2;

        @BindView(R.id.ivCompanyLogo)
        ImageView imageViewCompanyLogo;
        @BindView(R.id.textCompanyName)
        TextView textViewCompanyName;
        @BindView(R.id.textLocation)
        TextView textLocation;
        @BindView(R.id.textPosition)
        TextView textPosition;
        @BindView(R.id.textDescription)
        TextView textDescription;
        @BindView(R.id.flAction)
        FrameLayout flAction;
        @BindView(R.id.buttonMovetoOffer)
        Button buttonMovetoOffer;
        @BindView(R.id.buttonAccept)
        Button buttonAccept;
        @BindView(R.id.buttonDecline)
        Button ButtonDecline;
        @BindView(R.id.llButton)
        LinearLayout linearLayoutButtonPanel;
        @BindView(R.id.card)
        CardView cardView;



        OfferCardViewHolder(View view) {
            super(view);
            // Fills the annotated view fields from the card layout by id.
            ButterKnife.bind(this, view);
        }
    }
}
