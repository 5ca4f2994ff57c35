/*
 * Lays roles and positions out in one index range. Positions below the role count map to roles,
 * and the rest map to positions, offset by that count. Rows use the shared item_position layout
 * and take no clicks.
 */
package co.welvivex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.welvivex.R;
import co.welvivex.model.MemberPosition;
import co.welvivex.model.MemberRole;

import java.util.ArrayList;

/**
 * Read-only rows of the profile: the user's role with its years of experience, then each position
 * with its experience level from position_exp. Both lists are set separately, and null empties one.
 */
public class RoleAndExpAdapter extends RecyclerView.Adapter<RoleAndExpAdapter.ViewContent> {
    private Context mContext;
    private ArrayList<MemberRole> mRoleArrayList;
    private ArrayList<MemberPosition> mPositionArrayList;

    public RoleAndExpAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewContent onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_position, parent, false);
        return new ViewContent(view);
    }

    @Override
    public void onBindViewHolder(ViewContent holder, int position) {
        // Example: 1 role and 2 positions give 3 rows. Row 0 is the role, and rows 1 and 2 read
        // positions 0 and 1.
        int roleCount = mRoleArrayList != null ? mRoleArrayList.size() : 0;
        if (position < roleCount) {
            MemberRole role = mRoleArrayList.get(position);
            holder.tvPositionName.setText(role.getName());
            // The role's exp is a number of years.
            holder.tvPositionYear.setText(role.getExp() == 1 ? "1 year" : role.getExp() + " years");
        } else {
            // Reached only when position is at least roleCount. getItemCount adds no rows for a
            // null position list, so the list is non-null here.
            MemberPosition data = mPositionArrayList.get(position - roleCount);
            // The position's exp must be a valid index into position_exp, or the array lookup
            // below throws.
            holder.tvPositionName.setText(data.getName());
            // A position's exp is an index into position_exp, as in PositionAdapter.
            holder.tvPositionYear.setText(mContext.getResources().getStringArray(R.array.position_exp)[data.getExp()]);
        }
    }

    @Override
    public int getItemCount() {
        // Each list adds its size and a null list adds zero, so with both null there are no rows.
        return (mRoleArrayList != null ? mRoleArrayList.size() : 0)
                + (mPositionArrayList != null ? mPositionArrayList.size() : 0);
    }

    public void setRoleArrayList(ArrayList<MemberRole> roleArrayList) {
        mRoleArrayList = roleArrayList;
        // Setting one list keeps the other, so the two setters can be called in either order.
        notifyDataSetChanged();
    }

    public void setPositionArrayList(ArrayList<MemberPosition> positionArrayList) {
        mPositionArrayList = positionArrayList;
        notifyDataSetChanged();
    }

    /**
     * Holds only the two text views, because these rows take no clicks.
     */
    protected static class ViewContent extends RecyclerView.ViewHolder {
        TextView tvPositionName;
        TextView tvPositionYear;

        public ViewContent(View itemView) {
            super(itemView);
            tvPositionName = itemView.findViewById(R.id.tvPositionName);
            tvPositionYear = itemView.findViewById(R.id.tvPositionYear);
        }
    }
}
