/*
 * Runs the runtime-permission flow for camera and external-storage read from a retained fragment
 * that has no UI. The host adds the fragment, registers a callback with
 * setOnPermissionActionCallback, then calls checkCameraStoragePermissions. The answer comes
 * through the callback: at once, from onRequestPermissionsResult, or from the settings dialog. A
 * preference records that the user has been asked, and a static flag can hold back further
 * requests.
 */
package co.welvivex.utils;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;

import co.welvivex.R;

/**
 * Requests camera and storage permissions.
 * Shows a custom dialog leading to the settings page when they can't be requested.
 */

public class CameraAndStoragePermissionHelper extends Fragment {

    public static final String TAG = "CamStroagePerm";
    /**
     * Lets onRequestPermissionsResult pick out this fragment's request; any other code goes to the
     * superclass.
     */
    private static final int REQUEST_CAMERA_STORAGE_PERMISSIONS = 10;
    private static boolean sCameraStoragePermissionDenied;

    private CameraStoragePermissionCallback mCallback;

    public interface CameraStoragePermissionCallback {
        void onCameraStoragePermissionGranted();
        void onCameraStoragePermissionDenied();
    }

    public static CameraAndStoragePermissionHelper newInstance() {
        return new CameraAndStoragePermissionHelper();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the fragment and its fields across configuration changes
        // such as rotation.
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The callback is dropped on detach, so a host that attaches again must register it again,
        // or results are ignored.
        mCallback = null;
    }

    public void setOnPermissionActionCallback(CameraStoragePermissionCallback callback) {
        mCallback = callback;
    }

    public void checkCameraStoragePermissions() {
        // The granted callback fires at once only when both permissions are already held.
        if (PermissionUtil.hasSelfPermission(getContext(), Manifest.permission.CAMERA) &&
                PermissionUtil.hasSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (mCallback != null) {
                mCallback.onCameraStoragePermissionGranted();
            }
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ||
                shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                !PrefUtils.getInstance().isFirstAskCameraStoragePermission()) {

            // The flag is static, so a value set through any instance applies to all; while it is
            // true this branch neither asks nor calls back.
            if (!sCameraStoragePermissionDenied) {
                // On a fresh install neither permission has a rationale and the preference is
                // unset, so the check lands here; setting it now sends the next check without a
                // rationale to the settings dialog instead.
                PrefUtils.getInstance().setFirstAskCameraStoragePermission(true);
                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                requestPermissions(permissions, REQUEST_CAMERA_STORAGE_PERMISSIONS);
            }
        } else {
            // Reached after an earlier ask when rationale is missing for both permissions. The
            // dialog either reports denial or opens the settings page.
            CustomsAlertDialog.AlertPermissionConfirm(getActivity(), getString(R.string.please_allow), Html.fromHtml(getString(R.string.permission_request)),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (mCallback != null) {
                                mCallback.onCameraStoragePermissionDenied();
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            PermissionUtil.showSettingsPage(getContext());
                        }
                    });
        }
    }

    public void setCameraStoragePermissionDenied(boolean cameraStoragePermissionDenied) {
        sCameraStoragePermissionDenied = cameraStoragePermissionDenied;
    }

    public static boolean isCameraStoragePermissionDenied() {
        return sCameraStoragePermissionDenied;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_STORAGE_PERMISSIONS) {
            if (mCallback != null) {
                // With no callback registered, the result is not delivered anywhere.
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    mCallback.onCameraStoragePermissionGranted();
                } else {
                    mCallback.onCameraStoragePermissionDenied();
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
