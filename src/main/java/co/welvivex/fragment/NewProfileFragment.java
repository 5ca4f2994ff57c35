/*
 * Shows the signed-in user's profile header (name, first role, location, avatar and a quality
 * figure) above a tabbed pager, and lets the user replace the avatar from the camera or the
 * gallery. The header is fetched in onStart, and again whenever an UpdatePercentEvent arrives
 * while the fragment is registered on EventBus (from onResume to onStop). Tapping the avatar opens
 * a choice dialog. The camera branch goes through a view-less permission helper child fragment
 * whose callback leads to takePicture. Both branches end in onActivityResult, which resizes the
 * picked image, writes it to a file, uploads it, saves the returned url to the user and then shows
 * it as the avatar.
 */
package co.welvivex.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.welvivex.R;
import co.welvivex.abstract_class.CustomsFragment;
import co.welvivex.adapter.ProfilePagerAdapter;
import co.welvivex.databinding.FragmentNewProfileBinding;
import co.welvivex.event.UpdatePercentEvent;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.model.User;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.CameraAndStoragePermissionHelper;
import co.welvivex.utils.ImageUtils;
import co.welvivex.utils.SnackBarUtils;
import co.welvivex.utils.Utils;

import com.bumptech.glide.Glide;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewProfileFragment extends CustomsFragment implements CameraAndStoragePermissionHelper.CameraStoragePermissionCallback{
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    private static final int CAMERA_REQUEST_CODE = 0;
    private static final int GALLERY_REQUEST_CODE = 1;

    private FragmentNewProfileBinding binding;
    /**
     * Hold the most recently processed image and its file; each accepted result overwrites them.
     */
    private File image_file;
    private Bitmap selectedImage;
    private ProfilePagerAdapter profileInfoPagerAdapter;
    /**
     * Looked up or created in onSelectImage, kept under the tag "CamStroagePerm" in the child
     * fragment manager.
     */
    private CameraAndStoragePermissionHelper mCameraAndStorageFragment;
    /**
     * Set by takePicture just before the camera starts; a camera result that arrives while this is
     * still null shows error_can_not_take_image.
     */
    private Uri imageUri;

    public NewProfileFragment() {
    }

    /**
     * The arguments Bundle is empty; the fragment reads no arguments.
     */
    public static NewProfileFragment newInstance() {
        Bundle args = new Bundle();
        NewProfileFragment fragment = new NewProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void updateView() {}

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check keeps a second onResume without an onStop in between from
        // registering twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initInstance and initEvent run, because both reach views
        // through it.
        binding = FragmentNewProfileBinding.inflate(inflater, container, false);
        initInstance();
        initEvent();
        return binding.getRoot();
    }

    private void initEvent() {
        binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSelectImage();
            }
        });
    }

    private void initInstance() {
        initToolbar();
        setUpViewpager();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the header is reloaded each time the fragment comes back into
        // view, not only when it is created.
        getUserProfile();
    }

    private void initToolbar() {
    }

    private void setUpViewpager() {
        // Using the child fragment manager nests the page fragments under this fragment. Those
        // pages also pass through onAttachFragment, which ignores them.
        profileInfoPagerAdapter = new ProfilePagerAdapter(getChildFragmentManager());
        binding.vpProfile.setAdapter(profileInfoPagerAdapter);
        binding.tabs.setupWithViewPager(binding.vpProfile);
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posted the event. The
     * event's contents are not read; it only triggers a refetch.
     */
    @Subscribe
    public void updateUserProfile(UpdatePercentEvent event) {
        getUserProfile();
    }

    private void getUserProfile() {
        ApiManager.getUserProfile(new ApiManagerListener.onGetUserCallback() {

            @Override
            public void beforeQuery() {


            }

            @Override
            public void success(User user) {
                // With Java string concatenation, a null first or last name shows as the text
                // null.
                binding.tvName.setText(user.getFirstName() + " " +user.getLastName());
                // Only the first role is shown. With a null or empty list, or a null first entry,
                // tvPosition keeps whatever text it already had.
                if (user.getRoleList() != null && !user.getRoleList().isEmpty() && user.getRoleList().get(0) != null) {
                    binding.tvPosition.setText(user.getRoleList().get(0).getName());
                }
                binding.tvLocation.setText(user.getLocation());
                // When the user has no picture the current avatar image is left as it is.
                if (user.hasProfilePicture()) {
                    setAvatarWithUrl(user.getPictureProfile());
                }
                // The quality value is shown with a percent sign appended, so 80 becomes "80%".
                binding.tvQuality.setText(user.getQuality()+"%");
            }

            @Override
            public void error(String errorCode, String message) {
                SnackBarUtils.showSnackbar(binding.llRoot, message, Snackbar.LENGTH_SHORT);
            }

            @Override
            public void done() {

            }
        });
    }

    private void setAvatarWithUrl(String url) {
        if (url != null) {
            // Glide ties the load to this fragment's lifecycle. centerCrop fills the avatar view,
            // and dontAnimate skips the fade-in.
            Glide.with(this).load(url).dontAnimate().centerCrop().into(binding.ivAvatar);
        }
    }

    private void onSelectImage() {
        // Item 0 starts checked and the item listener does nothing, so the choice is only read
        // when the Select button is pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.action_select))
                .setSingleChoiceItems(getActivity().getResources().getTextArray(R.array.photo_action), 0,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                .setPositiveButton(R.string.select, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AlertDialog alertDialog = (AlertDialog) dialog;

                        // Position 0 leads to the camera and position 1 to the gallery. Any other
                        // position, such as none checked, just closes the dialog.
                        switch (alertDialog.getListView().getCheckedItemPosition()) {
                            case 0: {
                                // An existing helper is looked up by tag. Only when none is found
                                // is a new one created, given this fragment as its callback, and
                                // added without a view under the same tag. One found is given the
                                // callback again and checks again.
                                mCameraAndStorageFragment = (CameraAndStoragePermissionHelper) getChildFragmentManager().findFragmentByTag("CamStroagePerm");
                                if (mCameraAndStorageFragment == null) {
                                    mCameraAndStorageFragment = CameraAndStoragePermissionHelper.newInstance();
                                    mCameraAndStorageFragment.setOnPermissionActionCallback(NewProfileFragment.this);
                                    // Adding the helper triggers onAttachFragment, which starts
                                    // the permission check. The result comes back through
                                    // onCameraStoragePermissionGranted or onCameraStoragePermissionDenied.
                                    getChildFragmentManager().beginTransaction().add(mCameraAndStorageFragment, "CamStroagePerm").commit();
                                } else {
                                    mCameraAndStorageFragment.setOnPermissionActionCallback(NewProfileFragment.this);
                                    mCameraAndStorageFragment.checkCameraStoragePermissions();
                                }
                                break;
                            }
                            case 1: {
                                // ACTION_PICK on external images is wrapped in a chooser, and its
                                // result comes back under GALLERY_REQUEST_CODE.
                                Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                intent.setType("image/*");
                                startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.gallry_select)), GALLERY_REQUEST_CODE);
                                break;
                            }
                            default:
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        // Called for every child fragment attached here, the pager pages included; only the
        // permission helper starts a permission check.
        if (childFragment instanceof CameraAndStoragePermissionHelper) {
            ((CameraAndStoragePermissionHelper)childFragment).checkCameraStoragePermissions();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onResume, so events posted while the fragment is stopped
        // are not received. onStart refetches the profile anyway.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCameraStoragePermissionGranted() {
        // The permission helper calls this back once both permissions are granted.
        takePicture();
    }

    @Override
    public void onCameraStoragePermissionDenied() {
        SnackBarUtils.showSnackbar(binding.llRoot, "Please allow camera and storage access.", Snackbar.LENGTH_SHORT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK and CANCELED results are handled; any other result code does nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GALLERY_REQUEST_CODE) {
                // The gallery path runs uri, then resized bitmap, then file, then upload. A null
                // at the bitmap or file step shows error_try_again, and a null uri shows nothing.
                if (data != null) {
                    //Get image from gallery
                    Uri selectedImageUri = data.getData();
                    if (selectedImageUri!=null){
                        selectedImage = Utils.resizeBitmap(getContext(), getActivity().getContentResolver(), selectedImageUri);
                        if (selectedImage != null) {
                            image_file = Utils.convertBitmapToFile(getContext(),selectedImage);
                            if (image_file!=null) {
                                uploadProfilePicture(image_file);
                            } else {
                                SnackBarUtils.showSnackbar(binding.getRoot(),R.string.error_try_again, Snackbar.LENGTH_SHORT);
                            }
                        } else {
                            SnackBarUtils.showSnackbar(binding.getRoot(),R.string.error_try_again, Snackbar.LENGTH_SHORT);
                        }
                    }
                }else {
                    SnackBarUtils.showSnackbar(binding.getRoot(),R.string.error_try_again, Snackbar.LENGTH_SHORT);
                    Snackbar.make(binding.llRoot, R.string.error_try_again, Snackbar.LENGTH_SHORT).show();
                }
            }else if (requestCode == CAMERA_REQUEST_CODE) {
                // The camera path reads the file that takePicture told the camera to write,
                // following the same resize, file and upload steps as the gallery path.
                if (imageUri!=null) {
                    //Get image from camera
                    selectedImage = Utils.resizeBitmap(getContext(), getActivity().getContentResolver(), imageUri);
                    if (selectedImage != null) {
                        image_file = Utils.convertBitmapToFile(getContext(),selectedImage);
                        if (image_file!=null) {
                            uploadProfilePicture(image_file);
                        } else {
                            SnackBarUtils.showSnackbar(binding.getRoot(),R.string.error_can_not_take_image, Snackbar.LENGTH_SHORT);
                        }
                    } else {
                        SnackBarUtils.showSnackbar(binding.getRoot(),R.string.error_can_not_take_image, Snackbar.LENGTH_SHORT);
                    }
                }else {
                    SnackBarUtils.showSnackbar(binding.getRoot(),R.string.error_can_not_take_image, Snackbar.LENGTH_SHORT);
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            SnackBarUtils.showSnackbar(binding.getRoot(),getResources().getString(R.string.photo_select), Snackbar.LENGTH_SHORT);
        }
    }

    /**
     * The camera is told to write the full image to temp.jpg in the app's external files folder,
     * handed over as a FileProvider uri. Each capture overwrites the same file. imageUri is set
     * before launching so the result handler can find it.
     */
    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File mPhotoFile = new File(getContext().getExternalFilesDir(null), "temp.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT,FileProvider.getUriForFile(getContext(), "co.welvivex.fileprovider", mPhotoFile));
        // imageUri keeps a file uri to the same temp.jpg for this fragment's own reading, while
        // the camera is given the FileProvider uri.
        imageUri = Uri.fromFile(mPhotoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,FileProvider.getUriForFile(getContext(), "co.welvivex.fileprovider", mPhotoFile));
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * Uploads the file through ImageUtils with an empty id. The returned url and publicId are then
     * saved to the user. The loading dialog opens before the upload and closes when the save call
     * finishes or the upload fails.
     */
    private void uploadProfilePicture(File image_file) {
        ImageUtils imageUtils = new ImageUtils(getContext());
        final String avatarCloudinaryId = "";
        imageUtils.upload(image_file, avatarCloudinaryId, new ImageUtils.ImageUploadListener() {
            @Override
            public void onBeforeUpload() {
                // mDialog comes from CustomsFragment. It stays open through both the upload and
                // the save call that follows it.
                mDialog.setShowDialog(true);
            }

            @Override
            public void onSuccess(final String url, String publicId) {
                // The second request saves the new url and publicId to the user; done closes the
                // loading dialog whether or not this save succeeds.
                ApiManager.updateUserPicture(url, publicId, new ApiManagerListener.onSaveCallback() {
                    @Override
                    public void beforeQuery() {

                    }

                    @Override
                    public void success() {
                        // The avatar is set straight from the uploaded url, without refetching the
                        // whole profile.
                        setAvatarWithUrl(url);
                        ApiManager.updateUserPercentage();
                    }

                    @Override
                    public void error(String errorCode, String message) {
                        SnackBarUtils.showSnackbar(binding.getRoot(), message, Snackbar.LENGTH_SHORT);
                    }

                    @Override
                    public void done() {
                        mDialog.setShowDialog(false);
                    }
                });
            }

            @Override
            public void onError(String errorMessage) {
                // An upload failure never reaches the save call, so the dialog is closed here.
                mDialog.setShowDialog(false);
                SnackBarUtils.showSnackbar(binding.getRoot(),errorMessage, Snackbar.LENGTH_SHORT);
            }
        });
    }
}
