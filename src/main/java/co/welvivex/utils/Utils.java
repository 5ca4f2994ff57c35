package co.welvivex.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Address;
import android.location.Geocoder;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import co.welvivex.R;

import com.google.android.gms.maps.model.LatLng;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * This class for convert common function like md5, remove String Over Flow,....
 */
public class Utils {
    private static final String API_KEY = "api_key";
    private static final String API_SECRET = "api_secret";
    private static final String CLOUD_NAME = "cloud_name";
    private static final String MD5 = "MD5";
    private static final String NOT_FOUND = "not found";
    private static final String HTTP = "http://";
    private static final String HTTPS = "https://";

    private static final String QUERY_FB = "id,email,education,work,first_name,last_name,gender,link,location,bio";
    private static final String PUBLIC_PROFILE = "public_profile",
            EMAIL = "email", USER_FRIENDS = "user_friends",
            USER_ABOUT_ME = "user_about_me",
            USER_EDUCATION_HISTORY = "user_education_history",
            USER_LOCATION = "user_location",
            WORK_HISTORY = "user_work_history";
    private static final String IMAGE_PATH_JPG = "image_path.jpg";

    /**
     * This function used to get color from res
     *
     * @param context
     * @param id
     * @return
     */
    public static int getColor(Context context, int id) {
        // From API 23 ContextCompat resolves the colour. Older versions use the Resources call
        // that takes no theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.getColor(context, id);
        } else {
            return context.getResources().getColor(id);
        }
    }

    /**
     * This function get ColorStateList
     *
     * @param mContext    this is context
     * @param selectColor select color resources
     * @return ColorStateList color
     */
    public static ColorStateList getColorStateList(Context mContext, int selectColor) {
        ColorStateList colorStateList;

        // The theme-aware overload exists only from API 23, so older versions resolve the list
        // without a theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            colorStateList = mContext.getResources().getColorStateList(selectColor, mContext.getTheme());
        } else {
            colorStateList = mContext.getResources().getColorStateList(selectColor);
        }

        return colorStateList;
    }

    /**
     * This function remove String Over Flow
     *
     * @param t      is string
     * @param number is number string cut
     * @return String result
     */
    public static String removeStringOverFlow(String t, int number) {
        // The result can be up to number + 3 characters long. For example, ("Hello world", 5)
        // gives "Hello...".
        if (t.length() > number) {
            t = t.substring(0, number);
            t = t + "...";
        }
        return t;
    }

    /**
     * This function config cloudinary
     *
     * @return Map config
     */
    public static Map getCloudinaryConfig() {
        Map config = new HashMap();
        config.put(CLOUD_NAME, "YOUR_CLOUD_NAME");
        config.put(API_KEY, "YOUR_API_KEY");
        config.put(API_SECRET, "YOUR_API_SECRET");
        return config;
    }

    /**
     * This function get pixel
     *
     * @param res This is res want to get
     * @param dp  dp want to convert
     * @return int pixcel
     */
    public static int getPx(Resources res, int dp) {
        final float density = res.getDisplayMetrics().density;
        // The cast truncates. At density 2.0, 24dp gives 48px, and at density 1.5, 5dp gives 7px
        // rather than 7.5.
        return (int) (dp * density);
    }

    /**
     * This function get dp
     *
     * @param resources
     * @return
     */
    public static float getDP(Resources resources) {
        return resources.getDisplayMetrics().density;
    }

    /**
     * This function encode MD5
     *
     * @param s
     * @return
     */
    public static String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance(MD5);
            // getBytes() uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF stops negative bytes from sign-extending to "ffffff..". The
                // padding keeps each byte at two digits, so the result is always 32 hex
                // characters.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // An empty string is returned only when the MD5 algorithm is unavailable.
        return "";
    }

    /**
     * This function remove underline from link comment
     *
     * @param strBuilder
     */
    public static void removeUnderlines(Spannable strBuilder) {
        URLSpan[] spans = strBuilder.getSpans(0, strBuilder.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = strBuilder.getSpanStart(span);
            int end = strBuilder.getSpanEnd(span);
            strBuilder.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            // The replacement keeps the same URL and range, so links stay clickable and only lose
            // their underline.
            strBuilder.setSpan(span, start, end, 0);
        }
    }

    /**
     * This class define new URLSpan
     */
    private static class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint drawState) {
            super.updateDrawState(drawState);
            // This runs after super so that the link colour is kept and the underline turned off
            // last.
            drawState.setUnderlineText(false);
        }
    }

    /**
     * get full name from first name and last name
     *
     * @param firstName
     * @param lastName
     * @return
     */
    public static String getFullName(String firstName, String lastName) {
        return firstName + " " + lastName;
    }

    /**
     * get version app
     *
     * @return
     */
    public static String getAppVersion(Context mComtext) {
        String version = NOT_FOUND;
        try {
            PackageInfo pInfo = mComtext.getPackageManager().getPackageInfo(mComtext.getPackageName(), 0);
            // "not found" is returned when this package cannot be looked up.
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    /**
     * get list permission from facebook
     *
     * @return
     */
    public static List<String> getListPermissions() {
        // Arrays.asList returns a fixed-size list, so add or remove on it throws
        // UnsupportedOperationException.
        return Arrays.asList(PUBLIC_PROFILE,
                EMAIL,
                USER_FRIENDS,
                USER_ABOUT_ME,
                USER_EDUCATION_HISTORY,
                USER_LOCATION,
                WORK_HISTORY);
    }

    /**
     * get field query facbook
     *
     * @return
     */
    public static String getFieldsQueryFb() {
        return QUERY_FB;
    }

    /**
     * check network
     *
     * @param mContext
     * @return
     */
    public static boolean isNetworkAvailable(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the result is null, which counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * resize image
     *
     * @param mContext
     * @param mContentResolver
     * @param mImageCaptureUri
     * @return
     */
    public static Bitmap resizeBitmap(Context mContext, ContentResolver mContentResolver, Uri mImageCaptureUri) {
        final int maxSize = 1200000;
        InputStream inputStream;
        int orientation;
        Bitmap bitmap = null;
        try {
            try {
                Bitmap decodedBitmap = null;
                Uri uriImage = mImageCaptureUri;
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = mContentResolver.query(uriImage,
                        filePathColumn, null, null, null);
                String imgDecodableString = "";
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    // A provider with no row or no DATA column leaves the path empty.
                    if (cursor.moveToFirst() && columnIndex >= 0) {
                        imgDecodableString = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }
                // An empty DATA value falls back to the URI path. A null value stays null, which
                // makes the orientation lookup fail inside its own catch and yield 0.
                if (imgDecodableString != null && imgDecodableString.equalsIgnoreCase("")) {
                    imgDecodableString = uriImage.getPath();
                }
                orientation = getCameraPhotoOrientation(mContext, uriImage,
                        imgDecodableString);

                Matrix mat = new Matrix();
                if (orientation != 0) {
                    mat.setRotate(orientation);
                }
                inputStream = mContentResolver.openInputStream(uriImage);
                BitmapFactory.Options o = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth and outHeight without allocating pixels. It
                // still consumes the stream, which is why the stream is opened again below.
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(inputStream, null, o);
                inputStream.close();

                int scale = 1;
                // The loop finds the first scale at which width × height / scale² is no more than
                // maxSize. A 4000×3000 photo (12,000,000 px) gives 12M, 3M, 1.33M and then 750k at
                // scale 4, so the loop stops at 4.
                while (((o.outWidth * o.outHeight * (1 / Math.pow(scale, 2))) > maxSize)) {
                    scale++;
                }
                inputStream = mContentResolver
                        .openInputStream(uriImage);
                // Only images above maxSize are cropped, resized to the profile size and rotated.
                // Smaller images are decoded at full size with no crop and no EXIF rotation.
                if (scale > 1) {
                    // This steps back to the last scale that still exceeded maxSize, so the decode
                    // stays at or above the limit. In the example, scale 3 gives about 1333×1000,
                    // or 1.33M px.
                    scale--;
                    o = new BitmapFactory.Options();
                    o.inSampleSize = scale;
                    decodedBitmap = BitmapFactory.decodeStream(inputStream, null, o);

                    int height = decodedBitmap.getHeight();
                    int width = decodedBitmap.getWidth();

                    // crop to a centered square
                    if (width >= height) {
                        // The square side equals the shorter edge, centred on the longer one. For
                        // 1333×1000, x = 666 − 500 = 166, giving a 1000×1000 square.
                        decodedBitmap = Bitmap.createBitmap(decodedBitmap, width / 2 - height / 2, 0, height, height);
                    } else {
                        decodedBitmap = Bitmap.createBitmap(decodedBitmap, 0, height / 2 - width / 2, width, width);
                    }
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(decodedBitmap, Constant.PROFILE_PIC_WIDTH,
                            Constant.PROFILE_PIC_HEIGHT, true);
                    // Rotation is applied last, to the small profile-size bitmap, so the matrix
                    // never works on the full decode.
                    scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(),
                            mat, true);
                    decodedBitmap.recycle();
                    System.gc();
                    decodedBitmap = scaledBitmap;
                } else {
                    decodedBitmap = BitmapFactory.decodeStream(inputStream);
                }
                inputStream.close();
                bitmap = decodedBitmap;
            } catch (IOException ex) {
                bitmap = null;
            }
        } catch (OutOfMemoryError err) {
            Toast.makeText(mContext, R.string.upload_profile_picture, Toast.LENGTH_SHORT).show();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * get camera photo orientation
     *
     * @param context
     * @param imageUri
     * @param imagePath
     * @return
     */
    public static int getCameraPhotoOrientation(Context context, Uri imageUri, String imagePath) {
        int rotate = 0;
        try {
            context.getContentResolver().notifyChange(imageUri, null);
            File imageFile = new File(imagePath);

            int orientation = new ExifInterface(
                    imageFile.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // Only the three plain rotation tags map to degrees. A missing tag, normal orientation
            // or mirrored values all leave 0. Any exception, including a null path, also returns
            // 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * This function convert bitmap to file
     *
     * @param mContext
     * @param mBitmap
     * @return
     */
    public static File convertBitmapToFile(Context mContext, Bitmap mBitmap) {
        // The file name is fixed, so each call overwrites the previous image in the cache
        // directory.
        File image_file = new File(mContext.getCacheDir(),
                IMAGE_PATH_JPG);
        try {
            image_file.createNewFile();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // JPEG at quality 90. If writing fails, the same File is still returned, possibly
            // empty or partial.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            byte[] bitmapdata = bos.toByteArray();
            try (FileOutputStream fos = new FileOutputStream(image_file)) {
                fos.write(bitmapdata);
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image_file;
    }

    /**
     * This function create space in text
     *
     * @param text   The string text
     * @param first  The space first line
     * @param indent The space indent of text
     * @return A string text with space
     */
    public static SpannableString createIndentedText(String text, int first, int indent) {

        SpannableString result = new SpannableString(text);
        // The first value indents the first line of each paragraph, and indent applies to the
        // lines after it.
        result.setSpan(new LeadingMarginSpan.Standard(first, indent), 0, text.length(), 0);
        return result;
    }

    /**
     * This function get country code from lat, lang
     *
     * @param mContext
     * @param latLng
     */
    public static String getCountryCodeFromLatlng(Context mContext, LatLng latLng) {
        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
        String result = "";
        try {
            List<Address> list = geocoder.getFromLocation(
                    latLng.latitude, latLng.longitude, 1);
            // An address over sea or disputed land may have no country code.
            if (list != null && list.size() > 0 && list.get(0).getCountryCode() != null) {
                Address address = list.get(0);
                // The country code is lower-cased, for example "us". The method returns "" when
                // there is no address or country code, or the geocoder throws an IOException.
                result = address.getCountryCode().toLowerCase();
            }
        } catch (IOException ignored) {
        }
        return result;
    }

    /**
     * add http prefix when the url has no protocol
     *
     * @param urlString
     * @return
     */
    public static String checkUrlPrefix(String urlString) {
        if (!urlString.startsWith(HTTP) && !urlString.startsWith(HTTPS)) {
            urlString = HTTP + urlString;
        }
        return urlString;
    }

    /**
     * get display year range
     *
     * @param startYear
     * @param endYear
     * @param present
     * @return
     */
    public static String getDisplayYear(int startYear, int endYear, boolean present) {
        String startYearString = "";
        String endYearString = "";
        // A year of 0 means unset. (2010, 0, false) gives "2010", (2010, 0, true) gives "2010 -
        // Present" and (0, 0, false) gives "-".
        if (startYear != 0) {
            startYearString = String.valueOf(startYear);
        }
        if (present) {
            endYearString = "Present";
        } else {
            if (endYear != 0) {
                endYearString = String.valueOf(endYear);
            }
        }
        return getFullStringJoinWithDash(startYearString, endYearString);
    }

    /**
     * request focus edittext
     *
     * @param activity
     * @param editText
     */
    public static void focusEditText(Activity activity, EditText editText) {
        // Does nothing when either argument is null. The keyboard is requested only after focus
        // moves to the field.
        if (editText != null && activity != null) {
            editText.requestFocus();
            InputMethodManager imgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * join start and end with a dash
     *
     * @param start
     * @param end
     * @return
     */
    public static String getFullStringJoinWithDash(String start, String end) {
        String result = "";
        // A null on either side, or both sides empty, gives "-". One empty side returns the other
        // side alone.
        if (start == null || end == null) {
            return "-";
        }
        if (start.isEmpty() && !end.isEmpty()) {
            result = end;
        } else if (!start.isEmpty() && end.isEmpty()) {
            result = start;
        } else if (!start.isEmpty() && !end.isEmpty()) {
            result = start + " - " + end;
        } else {
            return "-";
        }
        return result;
    }

    /**
     * get month from month pos number
     *
     * @param monthPositionNumber
     * @return
     */
    public static String getMonth(int monthPositionNumber) {
        String month = "";
        // Months are zero-based, as with Calendar.JANUARY == 0, and named in the default locale.
        // Out-of-range values give "".
        if ((monthPositionNumber >= 0) && (monthPositionNumber <= 11)) {
            DateFormatSymbols dfs = new DateFormatSymbols();
            month = dfs.getMonths()[monthPositionNumber];
        }
        return month;
    }

    /**
     * This function check valid email
     *
     * @param target
     * @return
     */
    public static boolean isValidEmail(CharSequence target) {
        // A null or empty value is invalid before the pattern is checked.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * chcek string not empty
     *
     * @param string
     * @return
     */
    public static boolean isNotEmpty(String string) {
        // A string of only whitespace counts as empty.
        return string != null && !string.trim().equals("");
    }

    /**
     * This function get version code
     *
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // 0 is returned when the package lookup fails.
            return 0;
        }
        return packageInfo.versionCode;
    }

    /**
     * get short month string
     *
     * @param monthPositionNumber
     * @return
     */
    public static String getShortMonth(int monthPositionNumber) {
        String month = "";
        if ((monthPositionNumber >= 0) && (monthPositionNumber <= 11)) {
            DateFormatSymbols dfs = new DateFormatSymbols();
            month = dfs.getShortMonths()[monthPositionNumber];
        }
        return month;
    }

    /**
     * get month short year format
     *
     * @param month
     * @param year
     * @return
     */
    public static String getMonthShortYearFormat(int month, int year) {
        // A year of 0 gives "-". In an English locale, (0, 2015) gives "Jan, 2015", and a month
        // outside 0–11 gives ", 2015".
        if (year == 0) {
            return "-";
        }
        return String.format("%1$s, %2$s", getShortMonth(month), String.valueOf(year));
    }

    /**
     * check length password
     *
     * @param password
     * @return
     */
    public static boolean isCheckLengthPassword(String password) {
        // Null, empty or fewer than 6 characters fails. Six or more characters passes.
        return !(password == null || password.length() < 6 || password.equals(""));
    }

    /**
     * format date to string
     *
     * @param mCalendar
     * @return
     */
    public static String formatDateToString(Calendar mCalendar) {
        String result = "";
        if (mCalendar != null) {
            result += mCalendar.get(Calendar.YEAR) + "-";
            // Calendar.MONTH is zero-based and nothing is padded, so 5 January 2015 prints as
            // "2015-1-5". A null calendar gives "".
            result += (mCalendar.get(Calendar.MONTH) + 1) + "-";
            result += mCalendar.get(Calendar.DAY_OF_MONTH);
        }
        return result;
    }
}
