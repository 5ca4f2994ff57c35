/*
 * Adapts a list of SkillSet items to a draggable list built on DragItemAdapter, inflating a row
 * layout chosen by the caller and showing each skill's name, an experience label and a 1-based
 * rank. The inner ViewHolder reads the adapter's grab handle id and long-press flag, so drag
 * behaviour is fixed once per adapter. Each row view carries its SkillSet as a tag, and the click
 * handler reads that tag to open the skill edit screen from the stored Fragment.
 */
package co.welvivex.adapter;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.welvivex.R;
import co.welvivex.model.SkillSet;
import co.welvivex.utils.IntentsUtils;

import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;

/**
 * get link drag item adapter
 */

public class GetLinksDragItemAdapter extends DragItemAdapter<SkillSet, GetLinksDragItemAdapter.ViewHolder> {

    /**
     * Layout resource inflated for every row in onCreateViewHolder.
     */
    private int mLayoutId;
    /**
     * Id of the view inside the row layout that starts a drag; passed with mDragOnLongPress to
     * each ViewHolder's super constructor.
     */
    private int mGrabHandleId;
    private boolean mDragOnLongPress;
    /**
     * Fragment that the edit screen is opened from when a row is clicked.
     */
    private Fragment mSuperFragment;

    public GetLinksDragItemAdapter(Fragment superFragment, ArrayList<SkillSet> list, int layoutId, int grabHandleId, boolean dragOnLongPress) {
        mSuperFragment = superFragment;
        mLayoutId = layoutId;
        mGrabHandleId = grabHandleId;
        mDragOnLongPress = dragOnLongPress;
        // Stable ids let RecyclerView match rows across changes by SkillSet.getId() (see
        // getItemId), so ids in the list need to be unique.
        setHasStableIds(true);
        // The base class keeps this list as mItemList, which binding and getItemId read.
        setItemList(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        String skillSetName = mItemList.get(position).getName();
        int yearExp = mItemList.get(position).getYearExp();
        holder.tvSkillSetName.setText(skillSetName);
        holder.setTvExpYear(yearExp);
        holder.setIndex(position);
        // Tagging the row with its SkillSet lets onItemClicked recover the item from the clicked
        // view alone.
        holder.itemView.setTag(mItemList.get(position));
    }

    @Override
    public long getItemId(int position) {
        // The SkillSet id, widened to long, is the stable id promised by setHasStableIds(true).
        return mItemList.get(position).getId();
    }

    /**
     * Non-static, so it can read the adapter's grab handle id, long-press flag and fragment.
     */
    class ViewHolder extends DragItemAdapter.ViewHolder {
        TextView tvSkillSetName;
        TextView tvExpYear;
        TextView tvSkillSetIndex;

        ViewHolder(final View itemView) {
            super(itemView, mGrabHandleId, mDragOnLongPress);
            tvSkillSetName = itemView.findViewById(R.id.tvSkillSetName);
            tvExpYear = itemView.findViewById(R.id.tvExpYear);
            tvSkillSetIndex = itemView.findViewById(R.id.tvSkillSetIndex);
        }

        /**
         * Maps years to a label: 0 gives "beginner", 1 gives "1 year", and 2 gives "2 years".
         */
        public void setTvExpYear(int yearExp) {
            if (yearExp == 0) {
                tvExpYear.setText("beginner");
            } else if (yearExp == 1) {
                tvExpYear.setText(yearExp + " year");
            } else {
                tvExpYear.setText(yearExp + " years");
            }
        }

        public void setIndex(int index) {
            // Evaluated left to right, so the addition happens before string conversion: index 0
            // shows "1", not "01".
            tvSkillSetIndex.setText(index + 1 + "");
        }

        @Override
        public void onItemClicked(View view) {
            // The tag was set in onBindViewHolder; its id, years and name are handed to the edit
            // screen.
            SkillSet skillSet = (SkillSet) view.getTag();
            IntentsUtils.openEditSkillSet(mSuperFragment, skillSet.getId(), skillSet.getYearExp(), skillSet.getName());
        }

        @Override
        public boolean onItemLongClicked(View view) {
            // Returning true marks the long click as handled.
            return true;
        }
    }

}
