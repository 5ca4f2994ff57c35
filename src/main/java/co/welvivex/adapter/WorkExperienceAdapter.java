/*
 * Supplies a RecyclerView with one row per Experience plus one trailing "add" row. Both kinds of
 * row inflate the same item_position layout. onBindViewHolder uses getItemViewType to choose each
 * row's text and click action. Clicks go to the Callback registered through setOnClickListener.
 * setWorkExperienceData swaps in a new list and redraws every row.
 */
package co.welvivex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.model.Experience;
import co.welvivex.utils.Utils;

import java.util.ArrayList;

public class WorkExperienceAdapter extends RecyclerView.Adapter<WorkExperienceAdapter.ViewContent> {
    /**
     * These constants are only compared in onBindViewHolder. They never select a different layout.
     */
    private static int VIEW_TYPE_ITEM = 0;
    private static int VIEW_TYPE_ADD = 1;
    private Context mContext;
    private ArrayList<Experience> mArrayList;
    private Callback mCallback;

    public interface Callback {
        void onClickEditCallback(int position);
        void onClickAddCallback();
    }

    public WorkExperienceAdapter(ArrayList<Experience> mArrayList, Context context) {
        this.mArrayList = mArrayList;
        mContext = context;
       }

    public void setOnClickListener(Callback callback) {
        mCallback = callback;
    }

    @Override
    public WorkExperienceAdapter.ViewContent onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because item rows and the add row share one layout and differ only
        // in binding.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_position, parent, false);
        return new ViewContent(view);
    }

    @Override
    public void onBindViewHolder(ViewContent holder, int position) {

        // For a list of two experiences, positions 0 and 1 are items and position 2 is the add
        // row.
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            final Experience data = mArrayList.get(position);
            // Title and company are joined with a bare comma and no space, and null parts are
            // skipped. Title "Designer" with company "Acme" gives "Designer,Acme", a title alone
            // gives "Designer", and both null gives empty text.
            ArrayList<String> tempStrings = new ArrayList<>();
            if (data.getTitle() != null) {
                tempStrings.add(data.getTitle());
            }
            if (data.getCompanyName() != null) {
                tempStrings.add(data.getCompanyName());
            }
            holder.tvPositionName.setText(TextUtils.join(",",tempStrings));
            holder.tvPositionYear.setText(Utils.getMonthShortYearFormat(data.getStartMonth(),data.getStartYear()));
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback receives the Experience id, not the adapter position, even
                    // though the parameter is named position.
                    mCallback.onClickEditCallback(data.getId());
                }
            });
        } else {
            holder.tvPositionName.setText("Add work experience");
            holder.tvPositionYear.setText("+");
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onClickAddCallback();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields one row, the add row, so the user can always add an entry.
        return (mArrayList != null) ? mArrayList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // size + 1 != position + 1 reduces to position != size. With size 2, positions 0 and 1 are
        // items and position 2 is the add row. A null list makes every position the add row.
        return (mArrayList != null && mArrayList.size() + 1 != position + 1 ? VIEW_TYPE_ITEM : VIEW_TYPE_ADD);
    }

    protected static class ViewContent extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPositionName)
        TextView tvPositionName;
        @BindView(R.id.tvPositionYear)
        TextView tvPositionYear;
        @BindView(R.id.item)
        RelativeLayout card;

        public ViewContent(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setWorkExperienceData(ArrayList<Experience> experiences){
        mArrayList = experiences;
        // The caller's list reference is stored as is. notifyDataSetChanged rebinds all rows, the
        // add row included.
        notifyDataSetChanged();
    }
}
