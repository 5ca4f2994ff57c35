/*
 * Pages through photos, each page showing an image loaded by Glide and its description.
 * setPhotoArrayList must supply the list before pages are requested; getCount returns 0 while the
 * list is null. instantiateItem inflates a page whose root is a FrameLayout, binds this adapter's
 * own ivPhoto and tvDescription fields to it, fills them and adds the page to the container;
 * destroyItem removes it. A tap on any photo calls the ClickAction from setOnPhotoClick, with no
 * position.
 */
package co.welvivex.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.model.Photo;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GalleryAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    ClickAction clickAction;
    private ArrayList<Photo> photoArrayList;
    /**
     * These fields hold the views of the page instantiated last, which is not always the visible
     * page.
     */
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.tvDescription)
    TextView tvDescription;

    public GalleryAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setOnPhotoClick(ClickAction callback) {
        clickAction = callback;
    }

    @Override
    public int getCount() {
        return photoArrayList != null ? photoArrayList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so comparing identity is enough; the cast
        // needs the layout root to be a FrameLayout.
        return view == ((FrameLayout) object);

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mLayoutInflater.inflate(R.layout.item_photo_gallery, container, false);
        // rebinds the adapter's fields to the page being created
        ButterKnife.bind(this, view);

        final Photo photo = photoArrayList.get(position);
        Glide.with(mContext).load(photo.getUrl()).into(ivPhoto);

        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAction.clickOpenViewer();
            }
        });
        // Null and empty descriptions both set an empty text explicitly.
        if (photo.getDescription() == null || photo.getDescription().equals("")) {
            tvDescription.setText("");
        } else {
            tvDescription.setText(photo.getDescription());

        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((FrameLayout) object);
    }

    /**
     * Does not notify the pager, so a pager already showing pages needs a separate
     * notifyDataSetChanged.
     */
    public void setPhotoArrayList(ArrayList<Photo> photoArrayList) {
        this.photoArrayList = photoArrayList;

    }

    public interface ClickAction {
        void clickOpenViewer();
    }
}
