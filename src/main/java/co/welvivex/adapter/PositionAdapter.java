/*
 * Shows a member's positions in a RecyclerView followed by one trailing "add" row. Every row uses
 * the same item layout, and getItemViewType decides for each position whether it shows a
 * MemberPosition's name and experience label or the add prompt. Taps are reported through
 * Callback, so setCallBack must be called before rows can be tapped. setPositionData replaces the
 * list and refreshes all rows.
 */
package co.welvivex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.model.MemberPosition;

import java.util.ArrayList;

public class PositionAdapter extends RecyclerView.Adapter<PositionAdapter.ViewContent> {
    private Context mContext;
    private Callback mCallback;
    private ArrayList<MemberPosition> mArrayList;
    /**
     * Row types from getItemViewType; both inflate the same layout and differ only in how they are
     * bound.
     */
    public static int VIEW_TYPE_ITEM = 0;
    public static int VIEW_TYPE_ADD = 1;

    public PositionAdapter(Context context) {
        mContext = context;
    }

    public void setCallBack(Callback callback) {
        mCallback = callback;
    }

    @Override
    public ViewContent onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_position, parent, false);
        return new ViewContent(view);
    }

    @Override
    public void onBindViewHolder(final ViewContent holder, int position) {

        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            final MemberPosition data = mArrayList.get(position);
            holder.tvPositionName.setText(data.getName());
            // The experience value indexes the position_exp string array, so getExp() must lie
            // between 0 and the array length minus one.
            holder.tvPositionYear.setText(mContext.getResources().getStringArray(R.array.position_exp)[data.getExp()]);
            // A new listener is set on each bind, replacing the one left from whatever item this
            // recycled holder showed before.
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position type id, record id and experience index of the item
                    // captured at bind time.
                    mCallback.onClickEditCallback(data.getPosition_id(), data.getId(), data.getExp());
                }
            });

        } else {
            holder.tvPositionName.setText("Add position you have experience in");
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
        // One extra slot for the add row: a list of 3 gives 4 rows, and a null list gives only the
        // add row.
        return mArrayList != null ? mArrayList.size() + 1 : 1;
    }

    /**
     * size + 1 != position + 1 reduces to position != size, so only the last index is the add row;
     * with 2 items, positions 0 and 1 are items and 2 is add. A null list makes every position an
     * add row.
     */
    @Override
    public int getItemViewType(int position) {
        // adding add position item at the end of the list
        return mArrayList != null && mArrayList.size() + 1 != position + 1 ? VIEW_TYPE_ITEM : VIEW_TYPE_ADD;
    }

    /**
     * Keeps a reference to the caller's list and redraws every row.
     */
    public void setPositionData(ArrayList<MemberPosition> arrayList) {
        mArrayList = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Valid only for item rows; the add row's position equals the list size and has no backing
     * element.
     */
    public MemberPosition getItem(int position) {
        return mArrayList.get(position);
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
            // Fills the @BindView fields from itemView by id.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the host to react to taps: edit for an existing position, add for the
     * trailing row.
     */
    public interface Callback {
        void onClickEditCallback(int positionId, int id, int exp);
        void onClickAddCallback();
    }
}
