/*
 * Feeds a RecyclerView from an ArrayList of Achievement. Positions 0 to size-1 map to list entries
 * and position size is the extra row. getItemViewType picks the row kind, and onBindViewHolder
 * fills the shared row layout and wires its click to the Callback given through
 * setOnClickListener. The adapter holds the caller's list rather than a copy, so later changes to
 * that list show only after another setData or a notify call.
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
import co.welvivex.model.Achievement;
import co.welvivex.utils.Utils;

import java.util.ArrayList;

/**
 * Lists the achievements followed by one "Add achievement" row. Both row kinds use the
 * item_position layout.
 */
public class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.ViewContent> {
    /**
     * getItemViewType returns one of these two values, and onBindViewHolder tests against them.
     */
    private static int VIEW_TYPE_ITEM = 0;
    private static int VIEW_TYPE_ADD = 1;
    private Context mContext;
    private ArrayList<Achievement> mArrayList;
    /**
     * Must be set before any row is clicked, because both click handlers call it without a null
     * check.
     */
    private Callback mCallback;

    public interface Callback {
        void onClickEditCallback(Achievement achievement);

        void onClickAddCallback();
    }

    public AchievementAdapter(Context context) {
        mContext = context;
    }

    public void setOnClickListener(Callback callback) {
        mCallback = callback;
    }

    @Override
    public ViewContent onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout, so any holder can be rebound as either kind.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_position, parent, false);
        return new ViewContent(view);
    }

    @Override
    public void onBindViewHolder(ViewContent holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            // Final so the click listener below can capture this entry.
            final Achievement data = mArrayList.get(position);
            // Name and organisation joined by a comma, nulls left out, as in the other lists.
            ArrayList<String> tempStrings = new ArrayList<>();
            if (data.getName() != null) {
                tempStrings.add(data.getName());
            }
            if (data.getTitle() != null) {
                tempStrings.add(data.getTitle());
            }
            // Joined with a bare comma: "Prize" and "Club" show as "Prize,Club". If both are null
            // the text is empty.
            holder.tvPositionName.setText(TextUtils.join(",", tempStrings));
            holder.tvPositionYear.setText(Utils.getMonthShortYearFormat(data.getMonth(), data.getYear()));
            // A new listener is set on every bind, replacing the one left by a recycled row.
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onClickEditCallback(data);
                }
            });
        } else {
            holder.tvPositionName.setText("Add achievement");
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
        // One extra row for "add"; a null list shows only that row.
        return mArrayList != null ? mArrayList.size() + 1 : 1;
    }

    /**
     * Example: with a three-item list, positions 0 to 2 are items and 3 is the add row. With a
     * null list, position 0 is the add row.
     */
    @Override
    public int getItemViewType(int position) {
        // the last row is always the "add" entry
        return mArrayList != null && position != mArrayList.size() ? VIEW_TYPE_ITEM : VIEW_TYPE_ADD;
    }

    /**
     * Keeps the given list and redraws every row.
     */
    public void setData(ArrayList<Achievement> achievements) {
        mArrayList = achievements;
        // Rebinds all rows, the add row included. No item-level change events are sent.
        notifyDataSetChanged();
    }

    /**
     * Holds the row's two text views and the R.id.item view that takes the click.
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
