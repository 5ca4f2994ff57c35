/*
 * Shows photos full screen, one per page, as zoomable and pannable images loaded by Glide, each
 * with its description. instantiateItem inflates a FrameLayout page and binds this adapter's
 * ivPhoto and tvDescription fields to it. It then fills them, sets up gestures and adds the page
 * to the container. destroyItem removes the page. getCount is 0 until setPhotoArrayList supplies a
 * list.
 */
package co.welvivex.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.model.Photo;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GalleryFullScreenAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<Photo> photoArrayList;
    /**
     * Like the text field, this refers to the most recently instantiated page.
     */
    @BindView(R.id.ivPhoto)
    GestureImageView ivPhoto;
    @BindView(R.id.tvDescription)
    TextView tvDescription;

    public GalleryFullScreenAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return photoArrayList != null ? photoArrayList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((FrameLayout) object);

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mLayoutInflater.inflate(R.layout.item_full_photo_gallery, container, false);
        ButterKnife.bind(this, view);

        final Photo photo = photoArrayList.get(position);
        Glide.with(mContext).load(photo.getUrl()).into(ivPhoto);
        // The description is set as it is, with no check for null or empty.
        tvDescription.setText(photo.getDescription());

        // Zoom goes up to 10x, pan is on, and fill viewport makes the image cover the view; an
        // overzoom factor of 2 lets gestures go past the zoom limits before the image springs
        // back.
        ivPhoto.getController().getSettings()
                .setFillViewport(true)
                .setOverzoomFactor(2f)
                .setZoomEnabled(true)
                .setPanEnabled(true)
                .setMaxZoom(10f);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((FrameLayout) object);
    }

    public void setPhotoArrayList(ArrayList<Photo> photoArrayList) {
        // Does not notify the pager; a pager already showing pages needs a separate
        // notifyDataSetChanged.
        this.photoArrayList = photoArrayList;
    }

}
