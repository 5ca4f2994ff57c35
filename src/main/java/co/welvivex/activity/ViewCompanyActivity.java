/*
 * Shows one company's profile. The company is found either by an integer id extra or by the last
 * path segment of a VIEW intent's URI, and its detail is fetched through ApiManager. The result
 * fills the collapsing header, the text sections, the social and contact rows, and the website and
 * apply buttons, and it starts separate benefit and gallery lookups by the company's id. The
 * loaded Company is kept in a field that later click handlers, the share menu and the app-indexing
 * action all read. The indexing client is connected in onStart, each successful detail lookup
 * starts a view action, and onStop ends it and disconnects.
 */
package co.welvivex.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.adapter.GalleryAdapter;
import co.welvivex.component.SocialView;
import co.welvivex.databinding.ActivityViewCompanyBinding;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.model.Benefit;
import co.welvivex.model.Company;
import co.welvivex.model.Photo;
import co.welvivex.utils.AnalyticSingleton;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.CustomsAlertDialog;
import co.welvivex.utils.IntentsUtils;
import co.welvivex.utils.SnackBarUtils;
import co.welvivex.utils.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;

public class ViewCompanyActivity extends BaseActivity implements GalleryAdapter.ClickAction {
    /**
     * Keys for the id extra read in onCreate and for the extras handed to the full-screen photo
     * viewer.
     */
    private static final String OBJECT_ID = "objectId";
    private static final String PHOTOS = "photos";
    private static final String CURRENT = "current";
    /**
     * Base for both the shared link (base plus the company's URL suffix) and the indexed URL that
     * mUrl starts from.
     */
    private static final String GETLINKS_LINK = "https://company.example/";

    private ActivityViewCompanyBinding binding;
    private GalleryAdapter galleryAdapter;
    private Company company;
    private LayoutInflater mInflater;
    /**
     * Stays null until a gallery lookup returns a non-null list, and clickOpenViewer passes it on
     * as it is.
     */
    private ArrayList<Photo> photoList;
    /**
     * Holds the id from the extras, and processData overwrites it with the loaded company's id so
     * benefit and gallery lookups also work when the company was found by URL suffix.
     */
    private int mObjectId;
    private GoogleApiClient mClient;
    /**
     * Each sendAppindex call appends the company's suffix to the value held here, so getAction
     * reports the suffixed URL from then on.
     */
    private Uri mUrl = Uri.parse(GETLINKS_LINK);
    /**
     * Last path segment of the incoming VIEW URI, and the key for queryDataWithSuffix; it stays
     * empty when the id path is used.
     */
    private String urlSuffix = "";


    /**
     * Order matters here. The indexing client is built here and connected in onStart, before any
     * query can succeed and call sendAppindex. The loading dialog is shown before either lookup
     * path starts.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_company);
        ButterKnife.bind(this);
        mClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        getDialog().setShowDialog(true);
        initInstance();
        initToolbar();
        initEvent();
        Bundle bundle = getIntent().getExtras();
        // A missing bundle and an id of 0 (also the default when the key is absent) both count as
        // a deep-link launch, so the intent is handled as if newly delivered. If it is not
        // ACTION_VIEW with data, no lookup starts.
        if (bundle == null || bundle.getInt(OBJECT_ID, 0) == 0) {
            onNewIntent(getIntent());
        } else {
            this.mObjectId = bundle.getInt(OBJECT_ID);
            queryData();
        }
    }

    private void initEvent() {
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Turns the collapse into a gray level. For example, an offset of -150 with a
                // range of 300 gives 50 percent and a remain of 127.5, so the title is drawn at
                // gray 127. Fully expanded gives 255 (white), and full collapse gives 0, which is
                // reset to 255 so the collapsed title is white again.
                float scrollPerRemain = (float) Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange() * 100;
                float remain = 255 * (100 - scrollPerRemain) / 100;
                if (remain == 0) {
                    remain = 255;
                }
                binding.collapsingToolbarLayout.setCollapsedTitleTextColor(Color.rgb((int) remain, (int) remain, (int) remain));
                binding.collapsingToolbarLayout.setExpandedTitleColor(Color.rgb((int) remain, (int) remain, (int) remain));
            }
        });
    }

    private void getCompanyGallery() {
        ApiManager.getCompanyGallery(mObjectId, new ApiManagerListener.onGetCallback<ArrayList<Photo>>() {
            @Override
            public void beforeQuery() {

            }

            @Override
            public void success(ArrayList<Photo> photoArrayList) {
                // A null list leaves the adapter untouched. An empty list still replaces the
                // adapter's photos but does not make the gallery section visible.
                if (photoArrayList != null) {
                    if (photoArrayList.size() > 0) {
                        binding.llGallery.setVisibility(View.VISIBLE);
                    }
                    photoList = photoArrayList;
                    // The indicator's observer was registered on this adapter in initInstance, so
                    // this notification also updates the page indicator.
                    galleryAdapter.setPhotoArrayList(photoArrayList);
                    galleryAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(String code, String msg) {

            }

            @Override
            public void done() {

            }
        });
    }

    /**
     * If no company has loaded yet, an empty placeholder is used, and the field stays null. This
     * gives the Thing builder non-null name and description strings when onStop runs before any
     * detail arrives.
     */
    public Action getAction() {
        Company shown = company;
        if (shown == null) {
            shown = new Company();
            shown.setCompanyName("");
            shown.setAbout("");
        }
        Thing object = new Thing.Builder()
                .setName(shown.getCompanyName())
                .setDescription(shown.getAbout())
                .setId(mUrl.toString())
                .setUrl(mUrl)
                .build();
        // The schema ViewAction string serves as both the action type and its status. The Thing's
        // id and url are whatever mUrl holds at the call, so the end call in onStop matches the
        // start call once sendAppindex has run.
        return new Action.Builder("http://schema.org/ViewAction")
                .setObject(object)
                .setActionStatus("http://schema.org/ViewAction")
                .build();
    }

    private void queryData() {
        // Lookup by numeric id. beforeQuery shows the loading dialog again and done hides it, and
        // an error shows the server's message in a snackbar.
        ApiManager.getCompanyDetail(mObjectId, new ApiManagerListener.onGetCallback<Company>() {
            @Override
            public void beforeQuery() {
                getDialog().setShowDialog(true);
            }

            @Override
            public void success(Company object) {
                // The field is set before sendAppindex and processData because both read company
                // rather than the callback argument.
                company = object;
                sendAppindex();
                processData();
            }

            @Override
            public void error(String code, String msg) {
                SnackBarUtils.showSnackbar(binding.getRoot(), msg, Snackbar.LENGTH_SHORT);
            }

            @Override
            public void done() {
                getDialog().setShowDialog(false);
            }
        });
    }

    private void queryDataWithSuffix() {
        // Same flow as queryData but keyed by the URL suffix, and a failure shows a fixed "Not
        // found company." text instead of the server message.
        ApiManager.getCompanyDetail(urlSuffix, new ApiManagerListener.onGetCallback<Company>() {
            @Override
            public void beforeQuery() {
                getDialog().setShowDialog(true);
            }

            @Override
            public void success(Company object) {
                company = object;
                sendAppindex();
                processData();
            }

            @Override
            public void error(String code, String msg) {
                SnackBarUtils.showSnackbar(binding.getRoot(), "Not found company.", Snackbar.LENGTH_SHORT);
            }

            @Override
            public void done() {
                getDialog().setShowDialog(false);
            }
        });
    }

    private void processData() {
        // Needs company to be non-null. mObjectId is replaced before the benefit and gallery
        // lookups start, because on the suffix path it may still be 0.
        AnalyticSingleton.getInstance().viewCompanyPage(company.getCompanyName());
        mObjectId = company.getId();
        getBenefit();
        getCompanyGallery();
        binding.collapsingToolbarLayout.setTitle(company.getCompanyName());

        // Each section below is only made visible here when its field is non-null and non-empty.
        // The logo loads into the cover image with a white placeholder and full disk caching.
        if (company.getLogoUrl() != null && !company.getLogoUrl().equals("")) {
            Glide.with(this)
                    .load(company.getLogoUrl())
                    .fitCenter()
                    .placeholder(R.color.white)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivCoverLogo);
        }
        if (company.getAbout() != null && !company.getAbout().equals("")) {
            binding.tvShortAbout.setText(Utils.createIndentedText(company.getAbout(), 40, 0));
            binding.tvShortAbout.setVisibility(View.VISIBLE);
        }
        if (company.getOurProductName() != null && !company.getOurProductName().equals("")) {
            binding.tvProductName.setText(company.getOurProductName());
            binding.tvProductName.setVisibility(View.VISIBLE);
            binding.llWhatWeDo.setVisibility(View.VISIBLE);
        }
        if (company.getOurProductDescription() != null && !company.getOurProductDescription().equals("")) {
            binding.tvProductDescription.setText(Utils.createIndentedText(company.getOurProductDescription(), 40, 0));
            binding.llWhatWeDo.setVisibility(View.VISIBLE);
        }
        if (company.getDescription() != null && !company.getDescription().equals("")) {
            binding.tvAbout.setText(Utils.createIndentedText(company.getDescription(), 40, 0));
            binding.llAbout.setVisibility(View.VISIBLE);
        }

        // Social

        if (company.getFacebookUrl() != null && !company.getFacebookUrl().equals("")) {
            // Every non-empty social URL adds one entry to socialView and reveals both the contact
            // block and the social row, so any single link is enough to show them.
            binding.socialView.addSocial(company.getFacebookUrl(), SocialView.SocialType.FACEBOOK);
            binding.llContact.setVisibility(View.VISIBLE);
            binding.llSocial.setVisibility(View.VISIBLE);
        }
        if (company.getTwitterUrl() != null && !company.getTwitterUrl().equals("")) {
            binding.socialView.addSocial(company.getTwitterUrl(), SocialView.SocialType.TWITTER);
            binding.llContact.setVisibility(View.VISIBLE);
            binding.llSocial.setVisibility(View.VISIBLE);
        }
        if (company.getInstagramUrl() != null && !company.getInstagramUrl().equals("")) {
            binding.socialView.addSocial(company.getInstagramUrl(), SocialView.SocialType.INSTARGRAM);
            binding.llContact.setVisibility(View.VISIBLE);
            binding.llSocial.setVisibility(View.VISIBLE);
        }
        if (company.getGooglePlusUrl() != null && !company.getGooglePlusUrl().equals("")) {
            binding.socialView.addSocial(company.getGooglePlusUrl(), SocialView.SocialType.GOOGLEPLUS);
            binding.llContact.setVisibility(View.VISIBLE);
            binding.llSocial.setVisibility(View.VISIBLE);
        }

        // Email
        if (company.getEmail() != null && !company.getEmail().equals("")) {
            // Email, phone and address each reveal their own row and also the shared contact
            // block.
            binding.llEmail.setVisibility(View.VISIBLE);
            binding.tvEmail.setText(company.getEmail());
            binding.llContact.setVisibility(View.VISIBLE);
        }
        // Phone
        if (company.getPhone() != null && !company.getPhone().equals("")) {
            binding.tvPhone.setText(company.getPhone());
            binding.llPhone.setVisibility(View.VISIBLE);
            binding.llContact.setVisibility(View.VISIBLE);
        }
        // Address

        if (company.getFullAddress() != null && !company.getFullAddress().equals("")) {
            binding.tvAddress.setText(company.getFullAddress());
            binding.llLocation.setVisibility(View.VISIBLE);
            binding.llContact.setVisibility(View.VISIBLE);
        }


        // Website
        if (company.getPageUrl() != null && !company.getPageUrl().equals("")) {
            // The URL is read from company at click time and passed through checkUrlPrefix before
            // it opens in a Chrome custom tab. Without a page URL the button is greyed out and
            // made non-clickable.
            binding.llButtonWebsite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentsUtils.openChromeCustomTab(ViewCompanyActivity.this, Utils.checkUrlPrefix(company.getPageUrl()));
                }
            });
        } else {
            binding.tvWebsite.setTextColor(Utils.getColor(this, R.color.grey200));
            binding.imgWebsite.setImageResource(R.drawable.ic_public_black_48dp);
            binding.llButtonWebsite.setClickable(false);
        }
        // Apply
        binding.llButtonApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiManager.checkLogin(new ApiManagerListener.onCheckLoginCallback() {
                    @Override
                    public void onLogin() {
                        CustomsAlertDialog.AlertConfirm(ViewCompanyActivity.this, getString(R.string.confirm_apply), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }, new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                ApiManager.applyCompany(company.getId(), new ApiManagerListener.onCallback() {
                                    @Override
                                    public void beforeQuery() {
                                    }

                                    @Override
                                    public void success() {
                                        // On success the button is disabled and relabelled on this
                                        // screen only; a failure shows the server message and
                                        // leaves the button usable.
                                        binding.llButtonApply.setClickable(false);
                                        binding.tvApply.setText(R.string.apply_company);
                                    }

                                    @Override
                                    public void error(String code, String msg) {
                                        SnackBarUtils.showSnackbar(binding.getRoot(), msg, Snackbar.LENGTH_SHORT);
                                    }

                                    @Override
                                    public void done() {
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onNoLogin() {
                        IntentsUtils.onSignIn(ViewCompanyActivity.this);
                    }
                });
            }
        });
    }

    private void getBenefit() {
        // Each benefit becomes an inflated TextView with a " - " prefix, appended to llBenefit in
        // list order. The section is shown only when the list has at least one item.
        ApiManager.getBenefit(mObjectId, new ApiManagerListener.onGetCallback<ArrayList<Benefit>>() {
            @Override
            public void beforeQuery() {

            }

            @Override
            public void success(ArrayList<Benefit> object) {
                if (object != null) {
                    for (Benefit benefit : object) {
                        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        TextView textView = (TextView) mInflater.inflate(R.layout.inflate_text_benefit, null);
                        textView.setText(" - " + benefit.getTitle());
                        textView.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.black));
                        binding.llBenefit.addView(textView);
                    }
                    if (object.size() > 0) {
                        binding.llPerksAndBenefit.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void error(String code, String msg) {

            }

            @Override
            public void done() {

            }
        });
    }

    private void initInstance() {
        // The indicator follows the pager and is registered as a data observer so it redraws when
        // photos arrive. Photo taps are forwarded to this activity's clickOpenViewer.
        galleryAdapter = new GalleryAdapter(getApplicationContext());
        binding.viewpagerGallery.setAdapter(galleryAdapter);
        binding.indicator.setViewPager(binding.viewpagerGallery);
        galleryAdapter.registerDataSetObserver(binding.indicator.getDataSetObserver());
        galleryAdapter.setOnPhotoClick(new GalleryAdapter.ClickAction() {
            @Override
            public void clickOpenViewer() {
                ViewCompanyActivity.this.clickOpenViewer();
            }
        });
    }

    private void initToolbar() {
        // A single-space title and white colours hold until processData sets the company name and
        // the offset listener starts adjusting the gray level.
        binding.collapsingToolbarLayout.setTitle(" ");
        binding.collapsingToolbarLayout.setCollapsedTitleTextColor(Utils.getColor(this, R.color.white));
        binding.collapsingToolbarLayout.setExpandedTitleColor(Utils.getColor(this, R.color.white));
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_view_company, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // When the parent activity must be started in a fresh task, the parent stack is
                // rebuilt; otherwise Up behaves like Back.
                Intent upIntent = NavUtils.getParentActivityIntent(this);
                if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
                    TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.menu_item_share:
                // Share does nothing until a company has loaded. The shared text is the base link
                // plus the company's URL suffix.
                if (company != null)
                    shareUrl(GETLINKS_LINK + company.getUrlSuffix());
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void shareUrl(String data) {
        // Sends the link as plain text through a chooser titled with the share_company string.
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, data);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_company)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the disconnect in onStop, and it must happen before a lookup succeeds so
        // that sendAppindex has a connected client.
        mClient.connect();
    }

    @Override
    protected void onStop() {

        // Closes the view action started in sendAppindex and releases the client connected in
        // onStart.
        AppIndex.AppIndexApi.end(mClient, getAction());
        mClient.disconnect();
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Action and data are read before the super call. This method is also called directly from
        // onCreate for deep-link launches, not only by the framework for later intents.
        String action = intent.getAction();
        Uri data = intent.getData();
        super.onNewIntent(intent);
        if (Intent.ACTION_VIEW.equals(action)) {
            if (data != null) {
                // For a URI ending in /acme, the suffix becomes "acme" and the company is looked
                // up by that value.
                urlSuffix = data.getLastPathSegment();
                queryDataWithSuffix();
            }
        }
    }

    @Override
    public void clickOpenViewer() {
        // Passes the photo list (null if no gallery list has arrived) together with the pager's
        // current index so the viewer opens on the same photo.
        Intent intent = new Intent(getBaseContext(), ViewFullScreenActivity.class);
        intent.putExtra(PHOTOS, photoList);
        intent.putExtra(CURRENT, binding.viewpagerGallery.getCurrentItem());
        startActivity(intent);
    }

    private void sendAppindex() {
        mUrl = Uri.parse(mUrl.toString() + company.getUrlSuffix());
        AppIndex.AppIndexApi.start(mClient, getAction());
    }
}
