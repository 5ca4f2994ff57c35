/*
 * Drives the Companies tab, the filter screen, the QR scanner and the company page against the
 * test backend replacement, checking what each screen shows and which activity it starts next.
 * Tests build activities with Robolectric, change server.store() where a case needs other data,
 * and wait through waitFor for the asynchronous answers before asserting. Helpers find visible
 * text, read the latest dialog, open a company page once its title is filled, and feed a generated
 * QR code to the scanner's camera as a frame. Before each test, the first-open and
 * country-selection flags are cleared in prefs.
 */
package co.welvivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import co.welvivex.activity.FilterActivity;
import co.welvivex.activity.MainActivity;
import co.welvivex.activity.QrcodeActivity;
import co.welvivex.activity.SignInActivity;
import co.welvivex.activity.ViewCompanyActivity;
import co.welvivex.activity.ViewFullScreenActivity;
import co.welvivex.component.SocialView;
import co.welvivex.fragment.CompanyControlFragment;
import co.welvivex.fragment.ProfileControlFragment;

import com.google.android.gms.appindexing.AppIndex;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSurfaceView;

/** J27-J33 and J47: the Companies tab, its filter and QR scanner, the company page with apply, share and gallery. */
public class CompaniesTest extends AppTestBase {

    /**
     * Set by companiesTab; tests that never call it leave it null.
     */
    private MainActivity main;

    @Before
    public void skipFirstOpen() {
        prefs().setFirstOpen(false);
        prefs().setPrefFirstOpenSelectCountry(false);
    }

    private void companiesTab() {
        // Page 1 of vpMain is turned to; grid() then looks up rvCompany across the whole activity.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vpMain)).setCurrentItem(1);
        idle();
    }

    private RecyclerView grid() {
        return main.findViewById(R.id.rvCompany);
    }

    /**
     * Only children currently laid out are read, not every adapter item, and rows without
     * tvPosition are skipped; two cards give "A;B;".
     */
    private static String names(RecyclerView rv) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tvPosition);
            if (name != null) s.append(name.getText()).append(';');
        }
        return s.toString();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String dialogTitle() {
        // alertTitle is the title view inside the AppCompat AlertDialog.
        return ((TextView) latestDialog().findViewById(R.id.alertTitle)).getText().toString();
    }

    /** Finds a shown TextView with this text below root. */
    private static boolean shows(View root, String text) {
        // Hidden subtrees are skipped, so only text on screen counts; contentEquals compares
        // styled text by its characters.
        if (!root.isShown()) return false;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    private ViewCompanyActivity companyPage(Intent intent) {
        ViewCompanyActivity page = Robolectric.buildActivity(ViewCompanyActivity.class, intent).setup().get();
        // The collapsing toolbar title is " " until the company loads, so the wait ends when the
        // real title replaces it.
        waitFor(() -> !" ".contentEquals(((CollapsingToolbarLayout) page.findViewById(R.id.collapsingToolbarLayout)).getTitle()));
        return page;
    }

    private static Intent byId(int id) {
        // The "objectId" extra carries the company id the page loads.
        return new Intent(RuntimeEnvironment.getApplication(), ViewCompanyActivity.class).putExtra("objectId", id);
    }

    @Test
    public void browseCompaniesPagesAndRefreshes() throws Exception {
        // Copies of the first six seeded companies are added, deep-copied through Gson, with ids
        // 100 to 119 and distinct names.
        for (int i = 0; i < 20; i++) {
            JsonObject c = new Gson().fromJson(server.store().companies.get(i % 6), JsonObject.class);
            c.addProperty("id", 100 + i);
            c.addProperty("company_name", "Extra " + i);
            server.store().companies.add(c);
        }
        companiesTab();
        // The row count is one above the companies loaded: 7 for the 6 seeded companies in the
        // filter test, and here 21 for a first page of 20 out of 26.
        waitFor(() -> grid().getAdapter().getItemCount() == 21);
        assertTrue(names(grid()).startsWith("Siam Pixel Works;Chao Phraya Analytics;"));
        // A two-column staggered grid.
        assertEquals(2, ((StaggeredGridLayoutManager) grid().getLayoutManager()).getSpanCount());
        // the next page fails once; the scroll after that asks for the same page again
        server.store().companies.add(null);
        grid().scrollBy(0, 100000);
        View progress = main.findViewById(R.id.llProgressDialog);
        // The footer progress is shown while the failing page request is pending and becomes
        // INVISIBLE once it fails.
        assertTrue(progress.isShown());
        waitFor(() -> progress.getVisibility() == View.INVISIBLE);
        // With the null gone, the retried page returns the remaining 6 companies, so 21 becomes
        // 27.
        server.store().companies.remove(null);
        // Scrolling up and down again triggers the load-more check once more.
        grid().scrollBy(0, -300);
        grid().scrollBy(0, 100000);
        waitFor(() -> grid().getAdapter().getItemCount() == 27);
        grid().scrollToPosition(0);
        // The refresh reads this saved keyword, which matches no company, leaving just the single
        // empty-state row.
        prefs().setKeyword("no such company");
        pullToRefresh();
        waitFor(() -> grid().getAdapter().getItemCount() == 1);
        assertTrue(shows(grid().getRootView(), "No companies found"));
    }

    /** The end of a pull: the spinner's animation hands over to the registered listener. */
    private void pullToRefresh() throws Exception {
        // The private field is read by reflection so the test can call onRefresh itself; this ties
        // the test to the support library's field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.swipeRefreshCompany))).onRefresh();
    }

    @Test
    public void filterSavesAndReloads() {
        companiesTab();
        waitFor(() -> grid().getAdapter().getItemCount() == 7);
        click(main.findViewById(R.id.fabBtn));
        // The started intent is reused to build FilterActivity, so its result can later be routed
        // back to main.
        Intent open = nextStartedActivity(main);
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, open).setup().get();
        Spinner position = filter.findViewById(R.id.spinnerPosition), industry = filter.findViewById(R.id.spinnerIndustry);
        waitFor(() -> position.getAdapter() != null && industry.getAdapter() != null);
        // Both spinners begin with the "all" entry once their adapters are loaded.
        assertEquals(filter.getString(R.string.all), position.getAdapter().getItem(0));
        assertEquals(filter.getString(R.string.all), industry.getAdapter().getItem(0));
        ((EditText) filter.findViewById(R.id.etFilterSearchKeyword)).setText("market");
        ((Spinner) filter.findViewById(R.id.spinnerLocation)).setSelection(2);
        idle();
        shadowOf(filter).clickMenuItem(R.id.save);
        assertEquals("market", prefs().getKeyword());
        assertEquals("sg", prefs().getLocation());
        assertEquals(-1, prefs().getPosition());
        assertTrue(filter.isFinishing());
        // The result is handed to main by hand because separately built activities do not exchange
        // results by themselves.
        shadowOf(main).receiveResult(open, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // Only one company matches both the keyword and the location.
        waitFor(() -> "Lion Gate Commerce;".equals(names(grid())));
    }

    @Test
    public void leavingFilterWithChangesAsksToDiscard() {
        // Built without an intent; the keyword typed next is an unsaved change.
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class).setup().get();
        waitFor(() -> ((Spinner) filter.findViewById(R.id.spinnerIndustry)).getAdapter() != null);
        ((EditText) filter.findViewById(R.id.etFilterSearchKeyword)).setText("x");
        // Pressing back with a change shows the discard dialog instead of finishing.
        filter.onBackPressed();
        assertEquals(filter.getString(R.string.discard_change), dialogTitle());
        assertFalse(filter.isFinishing());
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(filter.isFinishing());
        // Discarding finishes the screen without saving the typed keyword.
        assertEquals("", prefs().getKeyword());
    }

    /** An NV21 frame of the shadow camera's default 640x480 preview with a QR code in its luminance plane. */
    private static byte[] qrFrame(String text) throws Exception {
        // A true entry in the 400x400 matrix marks a dark module.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        // An NV21 frame is a 640*480 luminance plane followed by half that again of chroma: 460800
        // bytes.
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        // All white; the chroma bytes stay at this value and are never read by the decoder.
        Arrays.fill(nv21, (byte) 255);
        for (int y = 0; y < 400; y++)
            for (int x = 0; x < 400; x++)
                if (m.get(x, y)) nv21[(y + 40) * 640 + x + 120] = 0;
        return nv21;
    }

    private static QrcodeActivity scanner(Intent intent) {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers camera 0 as back-facing so the fragment's camera search finds it.
        ShadowCamera.addCameraInfo(0, back);
        return Robolectric.buildActivity(QrcodeActivity.class, intent).setup().get();
    }

    /** Makes the preview surface and hands the opened (shadow) camera's preview callback one frame. */
    private static void showFrame(QrcodeActivity scanner, String text) throws Exception {
        SurfaceView preview = scanner.findViewById(R.id.preview);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder();
        // Every registered callback gets surfaceCreated, including the fragment's, which starts
        // the preview on the camera already opened in onResume.
        for (SurfaceHolder.Callback c : holder.getCallbacks()) c.surfaceCreated(holder);
        Fragment scan = scanner.getSupportFragmentManager().findFragmentById(R.id.qrScanFragment);
        // The fragment's private camera is read so the frame goes to the preview callback that the
        // fragment registered on it.
        Field f = scan.getClass().getDeclaredField("mCamera");
        f.setAccessible(true);
        shadowOf((Camera) f.get(scan)).invokePreviewCallback(qrFrame(text));
    }

    @Test
    public void qrCodeOpensCompany() throws Exception {
        companiesTab();
        click(main.findViewById(R.id.ivQrcode));
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        // Both results are -1 (PERMISSION_DENIED), so the refusal message must appear.
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{-1, -1});
        waitFor(() -> shows(main.getWindow().getDecorView(), "Please allow camera and storage access."));

        // With both permissions granted, the next tap starts the scanner without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Clears earlier starts so nextStartedActivity returns the scanner's intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main.findViewById(R.id.ivQrcode));
        Intent open = nextStartedActivity(main);
        assertEquals(QrcodeActivity.class.getName(), open.getComponent().getClassName());
        QrcodeActivity scanner = scanner(open);
        showFrame(scanner, "https://link.example/c3xlion");
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity can still read
        // it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The backend replacement resolves the scanned code to company 3.
        assertEquals(3, nextStartedActivity(scanner).getIntExtra("objectId", 0));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // MainActivity's own onScanComplete is called directly, without a camera frame.
        main.onScanComplete("https://link.example/c5xsaig");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(5, nextStartedActivity(main).getIntExtra("objectId", 0));
    }

    @Test
    public void cancelledPermissionRequestOpensNoScanner() {
        companiesTab();
        click(main.findViewById(R.id.ivQrcode));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Empty arrays are what a cancelled request delivers; it must show the same message and
        // start no scanner.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        waitFor(() -> shows(main.getWindow().getDecorView(), "Please allow camera and storage access."));
        assertNull(nextStartedActivity(main));
    }

    @Test
    public void unknownQrCodeFails() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The scanner is built with an empty intent; the camera permission is granted beforehand
        // so the fragment opens the camera in onResume.
        QrcodeActivity scanner = scanner(new Intent());
        showFrame(scanner, "https://link.example/unknown");
        // Waits until the failure dialog has actually been shown.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && latestDialog().isShowing());
        assertEquals("QR CODE FAIL", dialogTitle());
        assertNull(nextStartedActivity(scanner));
    }

    @Test
    public void companyPageByCardAndDeepLink() {
        companiesTab();
        waitFor(() -> grid().getAdapter().getItemCount() == 7);
        View card = grid().findViewHolderForAdapterPosition(0).itemView;
        // The logo carries the shared-element transition name used when the card opens the page.
        assertEquals("coverImage", ViewCompat.getTransitionName(card.findViewById(R.id.ivCompanyLogo)));
        click(card);
        ViewCompanyActivity page = companyPage(nextStartedActivity(main));
        // Waits for the three benefit rows and the gallery before checking text, since they fill
        // in after the title.
        waitFor(() -> ((ViewGroup) page.findViewById(R.id.llBenefit)).getChildCount() == 3 && page.findViewById(R.id.llGallery).isShown());
        View root = page.getWindow().getDecorView();
        assertEquals("Siam Pixel Works", ((CollapsingToolbarLayout) page.findViewById(R.id.collapsingToolbarLayout)).getTitle());
        for (String text : new String[]{"Pixel Pay", "jobs@siam-pixel-works.example", "+66 2 555 0111",
                "Sukhumvit Road 21, Khlong Toei, Bangkok 10110", " - Flexible working hours"})
            assertTrue(text, shows(root, text));
        assertTrue(((TextView) page.findViewById(R.id.tvShortAbout)).getText().toString().contains("Bangkok product studio"));
        SocialView social = page.findViewById(R.id.socialView);
        assertEquals(3, social.getChildCount());
        // The third social icon's background comes from the Instagram drawable.
        assertEquals(R.drawable.ic_instagram_black_48dp, shadowOf(social.getChildAt(2).getBackground()).getCreatedFromResId());
        // Opening the page records an indexing start with the company's web address.
        assertEquals("https://company.example/siam-pixel-works", AppIndex.lastStarted.object.url.toString());
        click(page.findViewById(R.id.llButtonWebsite));
        assertEquals("https://company.example/siam-pixel-works", nextStartedActivity(page).getDataString());

        // A VIEW intent with a company path makes MainActivity start the company page for that
        // company.
        MainActivity linked = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/companies/mekong-learning"))).setup().get();
        ViewCompanyActivity byLink = companyPage(nextStartedActivity(linked));
        assertEquals("Mekong Learning", ((CollapsingToolbarLayout) byLink.findViewById(R.id.collapsingToolbarLayout)).getTitle());
    }

    @Test
    public void applyOnceWhenSignedIn() {
        // Signs in through ApiManager first, so apply does not redirect to sign-in.
        signInSeededUser();
        ViewCompanyActivity page = companyPage(byId(3));
        click(page.findViewById(R.id.llButtonApply));
        // Apply first asks for confirmation with the confirm_apply text.
        assertEquals(page.getString(R.string.confirm_apply), ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // After applying, the button is no longer clickable and its label reads apply_company.
        waitFor(() -> !page.findViewById(R.id.llButtonApply).isClickable());
        assertEquals(page.getString(R.string.apply_company), ((TextView) page.findViewById(R.id.tvApply)).getText().toString());
        // The backend stored the application under the seeded user, with company id 3 as the first
        // entry.
        assertEquals(3, server.store().members.stream().filter(m -> m.email().equals("nok@example.com")).findFirst().get().applications.get(0).get("company_id").getAsInt());
    }

    @Test
    public void applySignedOutOpensSignIn() {
        // Signed out, apply opens SignInActivity instead of the dialog.
        ViewCompanyActivity page = companyPage(byId(3));
        click(page.findViewById(R.id.llButtonApply));
        assertEquals(SignInActivity.class.getName(), nextStartedActivity(page).getComponent().getClassName());
    }

    @Test
    public void shareSendsCompanyLink() {
        ViewCompanyActivity page = companyPage(byId(3));
        shadowOf(page).clickMenuItem(R.id.menu_item_share);
        Intent chooser = nextStartedActivity(page);
        // Share starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://company.example/lion-gate-commerce", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void galleryPhotoOpensFullScreen() {
        ViewCompanyActivity page = companyPage(byId(1));
        ViewPager gallery = page.findViewById(R.id.viewpagerGallery);
        // Company 1's gallery has two photos.
        waitFor(() -> gallery.getAdapter().getCount() == 2);
        gallery.setCurrentItem(1);
        idle();
        View photo = null;
        // ViewPager children are not in adapter order, so the second photo is found by its
        // description.
        for (int i = 0; i < gallery.getChildCount(); i++)
            if ("The team at work".contentEquals(((TextView) gallery.getChildAt(i).findViewById(R.id.tvDescription)).getText()))
                photo = gallery.getChildAt(i).findViewById(R.id.ivPhoto);
        click(photo);
        ViewFullScreenActivity full = Robolectric.buildActivity(ViewFullScreenActivity.class, nextStartedActivity(page)).setup().get();
        ViewPager pager = full.findViewById(R.id.viewpagerFullGallery);
        assertEquals(2, pager.getAdapter().getCount());
        // The full-screen pager gets the same two photos and opens at the tapped index, 1.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void offlineTabsRetryWhenBack() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online state is saved so it can be restored further down.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A disconnected Wi-Fi state makes both tabs show their offline view.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        companiesTab();
        View companies = null, profile = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CompanyControlFragment) companies = f.getView().findViewById(R.id.networkAvailableView);
            if (f instanceof ProfileControlFragment) profile = f.getView().findViewById(R.id.networkAvailableView);
        }
        assertTrue(companies.findViewById(R.id.llRoot).isShown());
        // The profile tab is off screen, so its visibility is checked rather than isShown.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.llRoot).getVisibility());
        click(companies.findViewById(R.id.btTryAgain));
        // Retrying while still offline keeps the offline view.
        assertTrue(companies.findViewById(R.id.llRoot).isShown());
        shadowOf(cm).setActiveNetworkInfo(online);
        click(companies.findViewById(R.id.btTryAgain));
        // Once online, retry hides the offline view and the grid loads its 7 rows.
        assertFalse(companies.findViewById(R.id.llRoot).isShown());
        waitFor(() -> grid() != null && grid().getAdapter().getItemCount() == 7);
        click(profile.findViewById(R.id.btTryAgain));
        // The profile's offline view becomes GONE after an online retry.
        assertEquals(View.GONE, profile.findViewById(R.id.llRoot).getVisibility());
    }
}
