/*
 * Shows education entries and then a final add row, both using the item_position layout.
 * getItemViewType picks the kind for each position. onBindViewHolder fills either the entry's
 * fields or the fixed add text, and sends clicks to the Callback from setCallBack, which must be
 * set before any row is tapped. setEducationData swaps the list and refreshes every row.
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
import co.welvivex.model.Education;
import co.welvivex.utils.Utils;

import java.util.ArrayList;

public class EducationAdapter extends RecyclerView.Adapter<EducationAdapter.ViewContent> {
    /**
     * Kinds returned by getItemViewType; onCreateViewHolder ignores them because both kinds use
     * one layout.
     */
    private static int VIEW_TYPE_ITEM = 0;
    private static int VIEW_TYPE_ADD = 1;
    private ArrayList<Education> mArrayList;
    private Context mContext;
    private Callback mCallback;

    public EducationAdapter(ArrayList<Education> arrayList, Context context) {
        mArrayList = arrayList;
        mContext = context;
    }


    @Override
    public ViewContent onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_position, parent, false);
        return new ViewContent(view);
    }

    @Override
    public void onBindViewHolder(ViewContent holder, int position) {
        if (this.getItemViewType(position) == VIEW_TYPE_ITEM) {
            final Education data = mArrayList.get(position);

            // Joins only the non-null parts with a bare comma, e.g. field "Physics" and school
            // "State College" give "Physics,State College"; if both are null the text is empty.
            ArrayList<String> tempStrings = new ArrayList<>();
            if (data.getFieldOfStudy() != null) {
                tempStrings.add(data.getFieldOfStudy());
            }

            if (data.getSchoolName() != null) {
                tempStrings.add(data.getSchoolName());
            }

            holder.tvPositionName.setText(TextUtils.join(",", tempStrings));
            // Only the start month and year are shown, formatted by the Utils helper.
            holder.tvPositionYear.setText(Utils.getMonthShortYearFormat(data.getStartMonth(), data.getStartYear()));
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Captures the entry bound here, so the id sent belongs to this row even after
                    // recycling.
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
        // Returns 1 for a null list so the add row still shows.
        return mArrayList != null ? mArrayList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // the last row is always the "add" entry
        if (mArrayList != null && mArrayList.size() + 1 != position + 1) {
            return VIEW_TYPE_ITEM;
        } else {
            return VIEW_TYPE_ADD;
        }
    }

    public void setEducationData(ArrayList<Education> educationData) {
        mArrayList = educationData;
        this.notifyDataSetChanged();
    }

    public interface Callback {
        void onClickEditCallback(int educationId);

        void onClickAddCallback();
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
}
