/*
 * Maps each Experience to a row of the shared item_position layout and adds one add row at
 * position size. onBindViewHolder asks getItemViewType for the kind, fills the name and year
 * texts, and forwards clicks to the WorkExperienceAdapter.Callback: an edit sends the experience's
 * id, and the add row sends no argument. The list is the caller's own reference and is redrawn
 * through setWorkExperienceData.
 */
package co.welvivex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.welvivex.R;
import co.welvivex.model.Experience;
import co.welvivex.utils.Utils;

import java.util.ArrayList;

/**
 * The profile's work history: one row per experience with its year range ("Present" for a
 * current job), then one "Add work experience" row. Clicks go to a WorkExperienceAdapter.Callback.
 */
public class WorkHistoryInProfileAdapter extends RecyclerView.Adapter<WorkHistoryInProfileAdapter.ViewContent> {
    private static int VIEW_TYPE_ITEM = 0;
    private static int VIEW_TYPE_ADD = 1;
    private Context mContext;
    private ArrayList<Experience> mArrayList;
    /**
     * Typed as WorkExperienceAdapter's callback, so one implementation can serve both adapters.
     * Clicks use it without a null check.
     */
    private WorkExperienceAdapter.Callback mCallback;

    public WorkHistoryInProfileAdapter(Context context) {
        mContext = context;
    }

    public void setOnClickListener(WorkExperienceAdapter.Callback callback) {
        mCallback = callback;
    }

    @Override
    public ViewContent onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both kinds use the same layout, so holders can be rebound from one kind to the other.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_position, parent, false);
        return new ViewContent(view);
    }

    @Override
    public void onBindViewHolder(ViewContent holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            final Experience data = mArrayList.get(position);
            // Title comes first, then company, and nulls are skipped. "Engineer" and "Acme" give
            // "Engineer,Acme".
            ArrayList<String> tempStrings = new ArrayList<>();
            if (data.getTitle() != null) {
                tempStrings.add(data.getTitle());
            }
            if (data.getCompanyName() != null) {
                tempStrings.add(data.getCompanyName());
            }
            holder.tvPositionName.setText(TextUtils.join(",", tempStrings));
            // A null current-job flag counts as false here rather than failing on unboxing.
            holder.tvPositionYear.setText(Utils.getDisplayYear(data.getStartYear(), data.getEndYear(), Boolean.TRUE.equals(data.isCurrentJob())));
            // Set again on each bind so a recycled row gets this entry's listener.
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The experience's id, as WorkExperienceAdapter passes it.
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
        // A null list still gives the single add row.
        return (mArrayList != null) ? mArrayList.size() + 1 : 1;
    }

    /**
     * Example: with two experiences, rows 0 and 1 are entries and row 2 is the add row.
     */
    @Override
    public int getItemViewType(int position) {
        // the last row is always the "add" entry
        return mArrayList != null && position != mArrayList.size() ? VIEW_TYPE_ITEM : VIEW_TYPE_ADD;
    }

    /**
     * Keeps the given list reference and redraws every row.
     */
    public void setWorkExperienceData(ArrayList<Experience> experiences) {
        mArrayList = experiences;
        // Rebinds all rows, including the add row.
        notifyDataSetChanged();
    }

    /**
     * Caches the two text views and the R.id.item view that carries the click.
     */
    protected static class ViewContent extends RecyclerView.ViewHolder {
        TextView tvPositionName;
        TextView tvPositionYear;
        View card;

        public ViewContent(View itemView) {
            super(itemView);
            tvPositionName = itemView.findViewById(R.id.tvPositionName);
            tvPositionYear = itemView.findViewById(R.id.tvPositionYear);
            card = itemView.findViewById(R.id.item);
        }
    }
}
