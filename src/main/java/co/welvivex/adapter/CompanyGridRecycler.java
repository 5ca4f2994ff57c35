/*
 * Feeds a staggered grid of company cards and adds a loading footer as the last row. getItemCount
 * and getItemViewType together set the row layout: positions below the list size are company
 * cards, and the position equal to the size is the footer. onBindViewHolder fills each card from a
 * Company, loads the logo with Glide and passes card taps to the CallBack from setItemCallback,
 * which must be set before a card is tapped. The footer holder stores its progress view in the
 * adapter so showLoadmore can toggle it later.
 */
package co.welvivex.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.model.Company;
import co.welvivex.utils.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class CompanyGridRecycler extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType; onCreateViewHolder gives any type other than
     * VIEW_ITEM the footer layout.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_FOOT = 0;
    private Context mContext;
    private List<Company> dataList;
    /**
     * Starts true, so getItemCount reserves one extra row for the footer.
     */
    private boolean isFooterEnabled = true;
    private CallBack callBack;
    /**
     * Null until the first footer holder is created; each later footer holder overwrites it.
     */
    private LinearLayout llProgressDialog;
    public CompanyGridRecycler(Context context, List<Company> dataList, Activity activity) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_ITEM) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            View view = layoutInflater.inflate(R.layout.item_company, parent, false);
            holder = new ViewContent(view);
        } else {
            //inflate your layout and pass it to view holder
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            View viewFooter = layoutInflater.inflate(R.layout.footer_progress, parent, false);
            holder = new ViewFooter(viewFooter);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewContent) {
            final ViewContent view = (ViewContent) holder;
            final Company company = dataList.get(position);
            if (company != null) {
                // Clearing the drawable first keeps a recycled holder from showing the previous
                // company's logo until the new one arrives.
                view.ivCompanyLogo.setImageDrawable(null);
                view.ivCompanyLogo.setBackgroundResource(R.color.white);
                // Only a non-null, non-empty URL goes to Glide, which shows the grey placeholder
                // while loading and caches both the source and the resized image on disk;
                // otherwise the placeholder is set directly.
                if (company.getLogoUrl() != null && !company.getLogoUrl().equals("")) {
                    Glide.with(mContext).load(company.getLogoUrl())
                            .placeholder(R.drawable.emptyview_company_grey)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .fitCenter()
                            .dontAnimate()
                            .into(view.ivCompanyLogo);
                } else {
                    view.ivCompanyLogo.setImageResource(R.drawable.emptyview_company_grey);
                }
                view.cardCompany.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures this row's company, so the id it reports is the
                        // one bound here; a rebind replaces the listener.
                        callBack.onClickItemListener(company.getId(), view.ivCompanyLogo);
                    }
                });
                view.tvCompanyName.setText(company.getCompanyName());

                // Location is hidden only when both parts are null; if either one is present, both
                // values go to the join helper as they are.
                if (company.getCity() == null && company.getCountry() == null) {
                    view.tvLocation.setVisibility(View.GONE);
                } else {
                    view.tvLocation.setVisibility(View.VISIBLE);
                    view.tvLocation.setText(Utils.getFullStringJoinWithDash(company.getCity(), company.getCountry()));
                }
                // An empty about text also counts as absent here. Visibility is set in both
                // branches because a recycled holder may keep the previous row's state.
                if (company.getAbout() == null || company.getAbout().equals("")) {
                    view.tvAbout.setVisibility(View.GONE);
                } else {
                    view.tvAbout.setText(company.getAbout());
                    view.tvAbout.setVisibility(View.VISIBLE);
                }
            }
        } else if (holder instanceof ViewFooter) {
            // the loading footer spans every column of the staggered grid
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
        }
    }

    @Override
    public int getItemCount() {
        if (isFooterEnabled) {
            // With 4 companies this returns 5, and position 4 then maps to VIEW_FOOT.
            return dataList.size() + 1;
        } else {
            return dataList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (position >= dataList.size()) {
            return VIEW_FOOT;
        }
        return VIEW_ITEM;
    }

    /**
     * Appends to the held list, which is the list the constructor received. It does not notify
     * observers, so new rows show only after the caller triggers a notify.
     */
    public void addAll(List<Company> data) {
        dataList.addAll(data);
    }

    public void add(List<Company> data) {
        // Replaces the held list reference instead of appending, and also issues no notify.
        dataList = data;
    }

    /**
     * Does nothing until a footer row exists. Hiding uses INVISIBLE, so the footer keeps its space
     * in the grid.
     */
    public void showLoadmore(boolean state) {
        if (llProgressDialog != null) {
            if (state) {
                llProgressDialog.setVisibility(View.VISIBLE);
            } else {
                llProgressDialog.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setItemCallback(CallBack callback) {
        callBack = callback;
    }

    public interface CallBack {
        /**
         * Receives the tapped company's id together with that card's logo ImageView.
         */
        void onClickItemListener(int companyId, View logoView);
    }

    public static class ViewContent extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCompanyLogo)
        ImageView ivCompanyLogo;
        @BindView(R.id.tvPosition)
        TextView tvCompanyName;
        @BindView(R.id.tvLocation)
        TextView tvLocation;
        @BindView(R.id.cardCompany)
        CardView cardCompany;
        @BindView(R.id.tvAbout)
        TextView tvAbout;

        public ViewContent(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Non-static so its constructor can write the adapter's llProgressDialog field.
     */
    public class ViewFooter extends RecyclerView.ViewHolder {

        public ViewFooter(View itemView) {
            super(itemView);
            // keep a reference so showLoadmore can toggle the footer's progress view
            llProgressDialog = itemView.findViewById(R.id.llProgressDialog);
        }
    }
}
