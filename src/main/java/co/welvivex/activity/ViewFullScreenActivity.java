/*
 * Shows a list of photos in a swipeable full-screen pager, opened at a chosen photo. The caller
 * passes the list under "photos" and the start index under "current"; onCreate binds the views,
 * sets up a toolbar with an Up arrow, hands the list to the adapter and jumps to the index. Each
 * resume logs a page view, and Up closes the screen.
 */
package co.welvivex.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.adapter.GalleryFullScreenAdapter;
import co.welvivex.model.Photo;
import co.welvivex.utils.AnalyticSingleton;

import java.util.ArrayList;

public class ViewFullScreenActivity extends AppCompatActivity {

  private static final String PHOTOS_KEY = "photos";
  private static final String CURRENT_KEY = "current";

  int mCurrent;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.viewpagerFullGallery)
  ViewPager viewpagerFullGallery;
  GalleryFullScreenAdapter galleryFullScreenAdapter;
  ArrayList<Photo> photoArrayList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_view_full_screen);
    setTitle(null);

    // Must follow setContentView, since binding looks the views up in the inflated layout.
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle("");
    }

    if (getIntent() != null) {
      photoArrayList = getIntent().getParcelableArrayListExtra(PHOTOS_KEY);
      // Defaults to -1 when the extra is absent; ViewPager clamps a negative position to the first
      // page.
      mCurrent = getIntent().getIntExtra(CURRENT_KEY, -1);
    }

    galleryFullScreenAdapter = new GalleryFullScreenAdapter(getApplicationContext());
    galleryFullScreenAdapter.setPhotoArrayList(photoArrayList);

    viewpagerFullGallery.setAdapter(galleryFullScreenAdapter);
    galleryFullScreenAdapter.notifyDataSetChanged();
    // Called after the adapter is attached and notified, so the requested page exists to scroll
    // to.
    viewpagerFullGallery.setCurrentItem(mCurrent);
  }

  @Override
  protected void onResume() {
    super.onResume();
    AnalyticSingleton.getInstance().viewFullGalleryPage();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }
}
