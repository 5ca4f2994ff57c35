/*
 * Runs the back camera's preview on the fragment's SurfaceView and passes each preview frame to
 * zxing until one decodes. The camera opens in onResume, or after a grant that arrives while the
 * fragment is resumed, and is released in onPause. The preview starts only when both mCamera is
 * open and mSurfaceReady is set; whichever of openCamera and surfaceCreated happens second calls
 * startPreview. Camera errors go to the host through onCameraError with a string resource, and
 * nothing is thrown to the caller.
 */
package com.welvivex.qrcode.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import co.welvivex.R;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.List;

/**
 * Shows the back camera's preview and reads QR codes from its frames with zxing. The first code
 * read is reported once to the host activity, which must implement OnScanCompleteListener.
 */
public class QRScanFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Matched in onRequestPermissionsResult to tell this request apart from others.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;

    public interface OnScanCompleteListener {
        void onScanComplete(@NonNull String qrCode);

        void onCameraError(@StringRes int errorTextRes);
    }

    private OnScanCompleteListener mListener;
    private SurfaceHolder mHolder;
    private boolean mSurfaceReady;
    private Camera mCamera;
    /**
     * Read when the camera opens, and used to interpret the bytes of each frame.
     */
    private Camera.Size mPreviewSize;
    private boolean mPermissionRequested;
    /**
     * Set when a code has been reported; cleared each time the fragment resumes.
     */
    private boolean mScanned;
    /**
     * One reader is reused across frames and reset after every decode attempt.
     */
    private final QRCodeReader mReader = new QRCodeReader();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnScanCompleteListener, or this cast throws
        // ClassCastException when the fragment attaches.
        mListener = (OnScanCompleteListener) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_barcode, container, false);
        SurfaceView preview = view.findViewById(R.id.preview);
        mHolder = preview.getHolder();
        // The fragment receives the surface callbacks that set mSurfaceReady and start or stop the
        // preview.
        mHolder.addCallback(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume allows a new code to be reported.
        mScanned = false;
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else if (!mPermissionRequested) {
            // Asked once per screen, or a refusal would bring the request back on every resume.
            mPermissionRequested = true;
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty grantResults array, as from a cancelled request, counts as a refusal and
            // reports camera_error.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A grant that arrives while the fragment is not resumed opens nothing here; the
                // next onResume sees the permission and opens the camera.
                if (isResumed()) {
                    openCamera();
                }
            } else {
                mListener.onCameraError(R.string.camera_error);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released on every pause and reopened by the next onResume.
        releaseCamera();
    }

    private void openCamera() {
        // Guards against a second open, e.g. when the permission result and onResume both reach
        // this method.
        if (mCamera != null) {
            return;
        }
        // The value stays at -1 when no camera faces back; the first back-facing camera wins.
        int cameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        if (cameraId < 0) {
            mListener.onCameraError(R.string.camera_error);
            return;
        }
        try {
            mCamera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            // Camera.open throws RuntimeException when the camera is busy or cannot be opened.
            mListener.onCameraError(R.string.camera_error_open);
            return;
        }
        // Turns the back camera's picture upright for the screen's rotation (ROTATION_0..270 = 0..3).
        int degrees = getActivity().getWindowManager().getDefaultDisplay().getRotation() * 90;
        // For a sensor orientation of 90: at ROTATION_0 this gives (90 - 0 + 360) % 360 = 90, and
        // at ROTATION_90 it gives 0; the +360 keeps the result non-negative, e.g. 0 - 270 becomes
        // 90.
        mCamera.setDisplayOrientation((info.orientation - degrees + 360) % 360);
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous focus is set only when supported; otherwise the camera's default focus mode
        // stays.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            mCamera.setParameters(parameters);
        }
        // The size is read back from the camera rather than from the local parameters, so it
        // matches the frames that actually arrive.
        mPreviewSize = mCamera.getParameters().getPreviewSize();
        // If the surface does not exist yet, surfaceCreated starts the preview later.
        if (mSurfaceReady) {
            startPreview();
        }
    }

    private void startPreview() {
        try {
            // On failure the camera stays open without a preview until onPause releases it.
            mCamera.setPreviewDisplay(mHolder);
        } catch (IOException e) {
            mListener.onCameraError(R.string.camera_error);
            return;
        }
        // The callback is set before startPreview so the first frames already reach
        // onPreviewFrame.
        mCamera.setPreviewCallback(this);
        mCamera.startPreview();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The callback is cleared first so no frame arrives for a camera that is being
            // released.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Runs on the main thread (the camera was opened there). A frame without a readable code is
     * skipped.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mScanned || mPreviewSize == null) {
            return;
        }
        // In the camera's default NV21 format, the first width*height bytes are the luminance
        // plane; the crop covers the whole frame, and false means no horizontal flip.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, mPreviewSize.width, mPreviewSize.height,
                0, 0, mPreviewSize.width, mPreviewSize.height, false);
        try {
            Result result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            // The flag is set and the callback removed before the listener runs, so nothing is
            // reported twice even if the listener is slow.
            mScanned = true;
            camera.setPreviewCallback(null);
            mListener.onScanComplete(result.getText());
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            // Runs whether decode found a code or threw, so leftover state never carries into the
            // next frame.
            mReader.reset();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        if (mCamera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the preview stops; the camera stays open until onPause, and surfaceCreated restarts
        // the preview.
        mSurfaceReady = false;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }
}
