/*
 * Sends an image file and a set of signed form fields as one multipart POST to the image host,
 * then hands the parsed JSON reply to a caller's listener. upload reads the account map and builds
 * the endpoint on the calling thread, then runs post on a new thread. post signs the timestamp
 * (and the public id, if there is one) through sha1Hex, writes the fields with writeField and the
 * file with copy, and turns an HTTP error body into an IOException. onSuccess and onError are
 * always posted through a handler bound to the main looper.
 */
package co.welvivex.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import co.welvivex.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;

/**
 * Uploads images to the image host through Cloudinary's signed upload API
 * (POST {image_upload_url}/v1_1/{cloud_name}/image/upload, multipart) with the account in
 * Utils.getCloudinaryConfig().
 */
public class ImageUtils {
    private static final String CLOUD_NAME = "cloud_name";
    /**
     * Also the multipart field name for the key, as the writeField call in post shows.
     */
    private static final String API_KEY = "api_key";
    private static final String API_SECRET = "api_secret";
    /**
     * Multipart bodies need CRLF line ends between boundaries, headers and values.
     */
    private static final String LINE_END = "\r\n";

    private Context mContext;
    /**
     * Bound to the main looper when the object is created, so the creating thread does not decide
     * where callbacks run.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    public interface ImageUploadListener {
        void onBeforeUpload();

        void onSuccess(String url, String publicId);

        void onError(String message);
    }

    public ImageUtils(Context context) {
        mContext = context;
    }

    /**
     * onBeforeUpload runs at once; the upload runs on a background thread and onSuccess or onError
     * arrives on the main thread. An empty publicId lets the host choose one.
     */
    public void upload(final File file, final String publicId, final ImageUploadListener listener) {
        // The config lookup and getString below run synchronously outside any try, so a failure
        // there throws to the caller after onBeforeUpload and without onError.
        listener.onBeforeUpload();
        final Map config = Utils.getCloudinaryConfig();
        // With a cloud name of "demo", the result is the image_upload_url string followed by
        // "/v1_1/demo/image/upload".
        final String uploadUrl = mContext.getString(R.string.image_upload_url)
                + "/v1_1/" + config.get(CLOUD_NAME) + "/image/upload";
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The cast yields null if the map lacks the key.
                    final JSONObject result = post(uploadUrl, file, publicId,
                            (String) config.get(API_KEY), (String) config.get(API_SECRET));
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // optString returns "" for an absent key, so onSuccess can receive
                            // empty strings.
                            listener.onSuccess(result.optString("url"), result.optString("public_id"));
                        }
                    });
                } catch (final Exception e) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // getMessage can be null for exceptions built without a message.
                            listener.onError(e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    private static JSONObject post(String uploadUrl, File file, String publicId, String apiKey, String apiSecret)
            throws IOException, JSONException, NoSuchAlgorithmException {
        // Whole seconds since the epoch, as text; the same value goes into both the signature and
        // the timestamp field.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Null and "" both mean no public id, so neither the field nor the "public_id=" part of
        // the signed string appears.
        boolean hasPublicId = publicId != null && !publicId.isEmpty();
        // The signed string is the sorted parameters joined by "&", followed by the secret.
        String toSign = (hasPublicId ? "public_id=" + publicId + "&" : "") + "timestamp=" + timestamp + apiSecret;

        // A random UUID is used as the boundary, so it is unlikely to occur inside the file's
        // bytes.
        String boundary = UUID.randomUUID().toString();
        HttpURLConnection connection = (HttpURLConnection) new URL(uploadUrl).openConnection();
        try {
            // setDoOutput is required before getOutputStream can send a body.
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            // Part order: api_key, timestamp, signature, the optional public_id, then the file
            // last.
            OutputStream out = connection.getOutputStream();
            writeField(out, boundary, API_KEY, apiKey);
            writeField(out, boundary, "timestamp", timestamp);
            // For example, public id "a", timestamp "1700" and secret "s" sign
            // "public_id=a&timestamp=1700s"; the secret itself is never sent as a field.
            writeField(out, boundary, "signature", sha1Hex(toSign));
            if (hasPublicId) {
                writeField(out, boundary, "public_id", publicId);
            }
            // The empty line after Content-Type separates the file part's headers from its raw
            // bytes.
            out.write(("--" + boundary + LINE_END
                    + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"" + LINE_END
                    + "Content-Type: application/octet-stream" + LINE_END + LINE_END).getBytes("UTF-8"));
            InputStream in = new FileInputStream(file);
            try {
                // The file is streamed in 8 KiB chunks rather than loaded whole into memory.
                copy(in, out);
            } finally {
                in.close();
            }
            // The CRLF ends the file bytes, and the trailing "--" marks the last boundary.
            out.write((LINE_END + "--" + boundary + "--" + LINE_END).getBytes("UTF-8"));
            // The body is closed before getResponseCode so the request is complete when the reply
            // is read.
            out.close();

            int code = connection.getResponseCode();
            // For a status of 400 or more, the error stream is read; it may be null, and then
            // bytes stays empty.
            InputStream body = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (body != null) {
                copy(body, bytes);
                body.close();
            }
            // An empty or non-JSON body throws JSONException here, before the status check, and
            // upload reports it through onError.
            JSONObject json = new JSONObject(bytes.toString("UTF-8"));
            if (code >= 400) {
                // The host reports failures as {"error":{"message":...}}.
                JSONObject error = json.optJSONObject("error");
                // If the reply has no error object, the message falls back to the status, e.g.
                // "HTTP 500".
                throw new IOException(error != null ? error.optString("message") : "HTTP " + code);
            }
            return json;
        } finally {
            // Runs on success and on every exception thrown above.
            connection.disconnect();
        }
    }

    /**
     * Each part is a boundary line, a Content-Disposition header, a blank line, then the value as
     * UTF-8, with no escaping of name or value.
     */
    private static void writeField(OutputStream out, String boundary, String name, String value) throws IOException {
        out.write(("--" + boundary + LINE_END
                + "Content-Disposition: form-data; name=\"" + name + "\"" + LINE_END + LINE_END
                + value + LINE_END).getBytes("UTF-8"));
    }

    /**
     * Neither stream is closed here; callers close their own.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Each of SHA-1's 20 bytes becomes two lowercase hex digits, so the result is 40 characters;
     * "%02x" on a Byte adds 256 to negatives, so (byte) -1 gives "ff".
     */
    private static String sha1Hex(String text) throws NoSuchAlgorithmException, IOException {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
