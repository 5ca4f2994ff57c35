/*
 * Lists country cards and then one skip button as the final row. getItemCount adds one to the
 * country count, and getItemViewType returns the button type only at the position equal to that
 * count; creation and binding both branch on that kind. A card tap reports its row position and
 * the button reports a separate event, both through the Callback passed to the constructor. Cards
 * slide in the first time their position is reached, tracked in lastPosition. A nested decoration
 * adds a fixed gap below rows.
 */
package co.welvivex.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.model.Country;

import java.util.ArrayList;

public class CountryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<Country> mCountries;
    /**
     * Highest position animated so far; -1 means none yet, so position 0 animates on its first
     * bind.
     */
    private int lastPosition = -1;
    private Callback mCallback;
    /**
     * onCreateViewHolder gives any viewType other than VIEW_CARD the skip-button layout.
     */
    private int VIEW_CARD = 1;
    private int VIEW_BUTTON = 2;

    public CountryListAdapter(Context context, ArrayList<Country> countries, Callback callback) {
        mContext = context;
        mCountries = countries;
        mCallback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_CARD) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_country_card, parent, false);
            holder = new CountryListAdapter.CountryCardViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_skip_button, parent, false);
            holder = new CountryListAdapter.SkipButtonViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CountryCardViewHolder) {
            CountryCardViewHolder countryCardViewHolder = (CountryCardViewHolder) holder;
            // toUpperCase without a locale argument uses the device's default locale.
            countryCardViewHolder.tvCountryName.setText(mCountries.get(position).getName().toUpperCase());
            countryCardViewHolder.flView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured at bind time, so the callback gets the index this card
                    // was bound at.
                    mCallback.itemSelected(position);
                }
            });
            countryCardViewHolder.ivCountryBackground.setImageResource(mCountries.get(position).getBackground());
            // animate each card only the first time it scrolls into view
            if (lastPosition < position) {
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
                holder.itemView.setAnimation(animation);
                lastPosition = position;
            }
        } else {
            // Any holder that is not a card is cast to the skip-button holder.
            SkipButtonViewHolder skipButtonViewHolder = (SkipButtonViewHolder) holder;
            skipButtonViewHolder.buttonSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.buttonSelected();
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With 3 countries, positions 0 to 2 are cards and 3 is the button; an empty list gives
        // only the button, at 0.
        return position == mCountries.size() ? VIEW_BUTTON : VIEW_CARD;
    }

    @Override
    public int getItemCount() {
        // Never below 1, because the button row exists even with no countries.
        return mCountries.size() + 1;
    }


    public interface Callback {
        void itemSelected(int position);

        void buttonSelected();
    }

    static class CountryCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCountryName)
        TextView tvCountryName;
        @BindView(R.id.ivCountryBackground)
        ImageView ivCountryBackground;
        @BindView(R.id.flView)
        FrameLayout flView;

        public CountryCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class SkipButtonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btnSkip)
        Button buttonSkip;

        public SkipButtonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int mVerticalSpaceHeight;

        public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
            this.mVerticalSpaceHeight = verticalSpaceHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // Only the bottom offset is set, so every row, the last one included, gets the gap,
            // and none is added above the first.
            outRect.bottom = mVerticalSpaceHeight;
        }
    }


}
