/*
 * Shows a profile's Education list in a RecyclerView, with the extra row at position size.
 * getItemViewType chooses between an entry and the add row. onBindViewHolder fills the common row
 * layout and routes clicks to the Callback, passing the entry's id for edits. The adapter keeps
 * the caller's list directly and redraws only when setEducationData is called.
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
import co.welvivex.model.Education;
import co.welvivex.utils.Utils;

import java.util.ArrayList;

/**
 * The profile's education list: one row per entry with its year range, then one "Add Education"
 * row. Both row kinds use the item_position layout.
 */
public class EducationInProfileAdapter extends RecyclerView.Adapter<EducationInProfileAdapter.ViewContent> {
    private static int VIEW_TYPE_ITEM = 0;
    private static int VIEW_TYPE_ADD = 1;
    private ArrayList<Education> mArrayList;
    private Context mContext;
    /**
     * Set through setCallBack. Clicks use it without a null check, so it must be set before any
     * row can be clicked.
     */
    private Callback mCallback;

    public EducationInProfileAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewContent onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both kinds use one layout, so a recycled holder can switch kind.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_position, parent, false);
        return new ViewContent(view);
    }

    @Override
    public void onBindViewHolder(ViewContent holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            final Education data = mArrayList.get(position);

            // Field of study comes first, then school, and each is skipped when null. "Physics"
            // and "City College" give "Physics,City College"; two nulls give an empty name.
            ArrayList<String> tempStrings = new ArrayList<>();
            if (data.getFieldOfStudy() != null) {
                tempStrings.add(data.getFieldOfStudy());
            }
            if (data.getSchoolName() != null) {
                tempStrings.add(data.getSchoolName());
            }
            holder.tvPositionName.setText(TextUtils.join(",", tempStrings));
            // Passes false where the work-history rows pass their current-job flag.
            holder.tvPositionYear.setText(Utils.getDisplayYear(data.getStartYear(), data.getEndYear(), false));
            // Replaced on each bind, so a recycled holder never keeps a listener from an earlier
            // entry.
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The education's id, as EducationAdapter passes it.
                    mCallback.onClickEditCallback(data.getId());
                }
            });
        } else {
            holder.tvPositionName.setText("Add Education");
            holder.tvPositionYear.setText("+");
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onClickAddCallback();
                }
            });
        }
    }

    public void setCallBack(Callback callBack) {
        mCallback = callBack;
    }

    @Override
    public int getItemCount() {
        // A null list still shows the add row.
        return mArrayList != null ? mArrayList.size() + 1 : 1;
    }

    /**
     * Example: with two entries, positions 0 and 1 are entries and position 2 is the add row.
     */
    @Override
    public int getItemViewType(int position) {
        // the last row is always the "add" entry
        return mArrayList != null && position != mArrayList.size() ? VIEW_TYPE_ITEM : VIEW_TYPE_ADD;
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setEducationData(ArrayList<Education> educationData) {
        mArrayList = educationData;
        // Rebinds every row, including the add row.
        notifyDataSetChanged();
    }

    /**
     * Edits are reported by id rather than by object, unlike AchievementAdapter's callback.
     */
    public interface Callback {
        void onClickEditCallback(int educationId);

        void onClickAddCallback();
    }

    /**
     * Caches the two text views and the R.id.item container that takes the click.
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
