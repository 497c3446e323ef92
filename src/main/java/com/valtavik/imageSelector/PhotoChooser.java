/*
 * Runs the photo pick flow that Unity starts through choosePhoto or takePhoto. The intent extras
 * choose camera or gallery, a cache file name, optional editing and a target size. onCreate
 * settles the file path and, after any camera permission request, requestImage launches the
 * picker. onActivityResult then decodes the result, writes it as JPEG to mFile and calls onPicked.
 * With editing on, the image is shown in a TouchImageView until OK crops it; either way,
 * onCompleteEdit may shrink and rewrite the file before the path is reported. Each outcome goes to
 * the Unity object PhotoPickerAndroid as OnSuccess, OnFail or OnCancel, and mIsCompleted and
 * mIsSaving keep the buttons and onDestroy from reporting twice.
 */
package com.valtavik.imageSelector;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import com.valtavik.main.R;
import com.valtavik.utils.CasinoFileProvider;
import com.valtavik.utils.HWUtils;
import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class PhotoChooser extends Activity {
    /**
     * Passed as both max sides to resizeAndRotateImage. Because sampling only halves, a decoded
     * picture can still be up to just under 8192 on a side.
     */
    private static final int MAX_IMAGE_SIZE = 4096;

    private RelativeLayout mContainer;
    private View mFrame;
    private View mSplashView;
    private LinearLayout mButtonsLayout;

    /**
     * Set by onSuccess, onFail and onCancel just before finish. After that, the buttons do nothing
     * and onDestroy sends no extra cancel.
     */
    private boolean mIsCompleted = false;
    /**
     * Set while a crop or shrink-and-save is under way, so a second OK press and onDestroy do not
     * start or report anything else.
     */
    private boolean mIsSaving = false;
    private boolean mUseCamera = false;

    /**
     * A single path serves as the camera output target, the saved copy of the picked image and the
     * final reported result. Each step overwrites it.
     */
    private File mFile = null;
    private String mScheme = null;
    private boolean mEditing = false;
    /**
     * Target bounds for the final file; only a positive product of mWidth and mHeight makes
     * onCompleteEdit shrink and rewrite it.
     */
    private int mWidth = 0;
    private int mHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barber);
        mContainer = (RelativeLayout) findViewById(R.id.barber_main_layout);
        mFrame = findViewById(R.id.barber_actual_view);
        mButtonsLayout = (LinearLayout) findViewById(R.id.barber_buttons_layout);
        mSplashView = findViewById(R.id.barber_splash);

        Bundle b = getIntent().getExtras();
        // Without extras there is no file name or mode, so the flow fails before reading any
        // field.
        if (b == null) {
            onFail();
            return;
        }
        mUseCamera = b.getBoolean("use_camera");
        String fileName = b.getString("name");
        mScheme = b.getString("scheme");
        mEditing = b.getBoolean("editing");
        mWidth = b.getInt("width");
        mHeight = b.getInt("height");

        //Gets path to photo
        File folder;
        // Uses the external cache when storage is mounted, else the internal cache. Both live
        // under a photos subfolder created on demand.
        if(android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            folder = new File(getExternalCacheDir(), "photos");
        }
        else {
            folder = new File(getCacheDir(), "photos");
        }
        folder.mkdirs();
        mFile = new File(folder, fileName + ".jpg");

        //Activity is being recreated, the image was already requested
        if(savedInstanceState != null) {
            return;
        }

        //For newer versions, ask for camera permission
        if(mUseCamera && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && checkCameraPermissionInManifest(Manifest.permission.CAMERA)) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA}, REQUEST_PERMISSIONS);
            }
            else {
                requestImage();
            }
        }
        else {
            requestImage();
        }
    }

    public static final int REQUEST_PERMISSIONS = 5;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the CAMERA entry is consulted: a denial cancels the flow, and a grant starts the
        // picker. If no CAMERA entry is present, or the code is another one, the method returns
        // without action.
        switch(requestCode) {
            case REQUEST_PERMISSIONS:
                for (int i = 0; i < permissions.length; i++) {
                    if (Manifest.permission.CAMERA.equals(permissions[i])) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            onCancel();
                        }
                        else {
                            requestImage();
                        }
                        return;
                    }
                }
                return;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        // Results for any other request code are not part of this flow and are ignored.
        if (requestCode != REQUEST_CHOOSE_PHOTO && requestCode != REQUEST_TAKE_PHOTO) {
            return;
        }
        if (resultCode == RESULT_OK) {
            Bitmap mainBitmap = null;
            // The camera wrote its full-size picture to mFile through EXTRA_OUTPUT, so that file
            // is tried first. A read error leaves the bitmap null for the fallbacks.
            if (requestCode == REQUEST_TAKE_PHOTO) {
                try {
                    mainBitmap = ImageUtils.resizeAndRotateImage(mFile.getAbsolutePath(), MAX_IMAGE_SIZE, MAX_IMAGE_SIZE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Both fallbacks below read from data, so with no bitmap and no intent there is
            // nothing left to try.
            if (mainBitmap == null && data == null) {
                onFail();
                return;
            }

            //try get data from camera app uri location
            if (mainBitmap == null && data.getData() != null) {
                try {
                    mainBitmap = ImageUtils.resizeAndRotateImage(this, data.getData(), MAX_IMAGE_SIZE, MAX_IMAGE_SIZE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            //try get data from camera app
            if (mainBitmap == null && data.getExtras() != null) {
                mainBitmap = (Bitmap) data.getExtras().get("data");
            }
            if (mainBitmap == null) {
                onFail();
                return;
            }
            // Compresses the picked bitmap to mFile at JPEG quality 90 off the main thread, then
            // recycles it. onPostExecute runs on the main thread and moves on to onPicked or
            // onFail.
            new AsyncTask<Bitmap, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(Bitmap... params) {
                    try {
                        Bitmap mainBitmap = params[0];
                        mainBitmap.compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(mFile));
                        mainBitmap.recycle();
                        System.gc();
                        return true;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                protected void onPostExecute(Boolean success) {
                    super.onPostExecute(success);
                    if (success) {
                        onPicked();
                    }
                    else {
                        onFail();
                    }
                }
            }.execute(mainBitmap);
        }
        else if (resultCode == RESULT_CANCELED) {
            onCancel();
        }
    }

    public void onOKButtonPressed(View view) {
        if (!mIsCompleted && !mIsSaving) {
            crop();
        }
    }

    /**
     * Cancel from the editing screen reports OnFail, not OnCancel, unless an outcome was already
     * sent.
     */
    public void onCancelButtonPressed(View view) {
        if (!mIsCompleted) {
            onFail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing separates a real exit from a configuration change. Any exit with no outcome
        // sent and no save running is reported as a cancel, for example when crop hits an
        // IOException and calls finish directly.
        if (isFinishing() && !mIsCompleted && !mIsSaving) {
            onCancel();
        }
    }

    /**
     * Camera mode passes a provider URI for mFile as EXTRA_OUTPUT and grants read and write on it
     * to every activity that can handle the capture intent, so the camera app can write the file.
     * Gallery mode asks for any image type.
     */
    private void requestImage() {
        int requestCode = REQUEST_CHOOSE_PHOTO;
        Intent intent;
        if (mUseCamera) {
            requestCode = REQUEST_TAKE_PHOTO;
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = CasinoFileProvider.getUriForFile(PhotoChooser.this, UnityPlayer.currentActivity.getPackageName()+".ImageCacheProvider", mFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            List<ResolveInfo> resInfoList =
                    getPackageManager().queryIntentActivities(intent,   PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        }
        intent.putExtra("return-data", false);
        // When no installed app handles the intent, the flow ends as a cancel rather than failing
        // inside startActivityForResult.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, requestCode);
        }
        else {
            onCancel();
        }
    }

    private void onSuccess(String path) {
        mIsCompleted = true;
        // The custom-scheme intent is sent only when the Unity message call returns false.
        if(!HWUtils.UnitySendMessage("PhotoPickerAndroid", "OnSuccess", path))
        {
            sendIntent(path);
        }
        finish();
    }

    private void onFail() {
        mIsCompleted = true;
        HWUtils.UnitySendMessage("PhotoPickerAndroid", "OnFail", "");
        finish();
    }

    private void onCancel() {
        mIsCompleted = true;
        HWUtils.UnitySendMessage("PhotoPickerAndroid", "OnCancel", "");
        finish();
    }

    /**
     * Runs on the main thread from the OK button and decodes just the area selected in the
     * TouchImageView from the full-size file. mIsSaving is set only after the region decode
     * succeeds.
     */
    private void crop() {
        try {
            Bitmap bitmap = ImageUtils.cropKosher(mFile.getAbsolutePath(), getImgView().GetCropArea());
            mIsSaving = true;
            onCompleteEdit(bitmap);
        } catch (IOException e) {
            mIsSaving = false;
            e.printStackTrace();
            finish();
        }
    }

    private TouchImageView getImgView() {
        return (TouchImageView)findViewById(R.id.barber_image_main);
    }

    /**
     * With editing, the preview is decoded at half the display width. On a 1080-wide screen, size
     * is 540, and a 4000x3000 file halves twice to 1000x750 with sample size 4. The work is posted
     * rather than run inline, so it comes after the splash view is hidden and the container and
     * frame sizes are read at that point. Without editing, the saved file goes straight to
     * onCompleteEdit.
     */
    private void onPicked() {
        if (mEditing) {
            mSplashView.setVisibility(View.GONE);
            mFrame.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFrame.invalidate();
                    try {
                        int size = getWindowManager().getDefaultDisplay().getWidth() / 2;
                        getImgView().setImageBitmap(ImageUtils.resizeImageToNearestSize(mFile.getAbsolutePath(), size, size));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    getImgView().DefaultPos(mContainer.getWidth(), mContainer.getHeight(), mFrame.getWidth());
                }
            }, 1);
            setOrientation(getResources().getConfiguration());
        }
        else {
            onCompleteEdit(null);
        }
    }

    /**
     * With positive bounds, a worker thread shrinks either the cropped bitmap or the file on disk
     * to fit mWidth x mHeight, saves it over mFile, recycles both bitmaps and reports from that
     * thread. Otherwise the path is reported at once without rewriting the file.
     */
    private void onCompleteEdit(final Bitmap bmp) {
        if (mWidth * mHeight > 0) {
            mIsSaving = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Bitmap bitmap;
                        if (bmp == null) {
                            bitmap = ImageUtils.shrinkBitmap(mFile.getAbsolutePath(), mWidth, mHeight);
                        }
                        else {
                            bitmap = ImageUtils.shrinkBitmap(bmp, mWidth, mHeight);
                        }
                        ImageUtils.saveJPEG(mFile.getAbsolutePath(), bitmap, 0);

                        bitmap.recycle();
                        if (bmp != null) {
                            bmp.recycle();
                        }
                        System.gc();

                        onSuccess(mFile.getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                        onFail();
                    }
                }
            }).start();
        }
        else {
            onSuccess(mFile.getAbsolutePath());
        }
    }

    /**
     * Clears both alignment rules (addRule with 0 removes a rule) before adding one. In landscape,
     * the buttons form a vertical column on the right; otherwise, they form a horizontal row along
     * the bottom.
     */
    private void setOrientation(Configuration newConfig) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mButtonsLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        if(newConfig.orientation == newConfig.ORIENTATION_LANDSCAPE){
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mButtonsLayout.setOrientation(LinearLayout.VERTICAL);
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mButtonsLayout.setOrientation(LinearLayout.HORIZONTAL);
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }
        mButtonsLayout.setLayoutParams(layoutParams);
    }

    private void sendIntent(String path) {
        if (mScheme == null || mScheme.isEmpty()) {
            return;
        }

        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme(mScheme).authority("cmd").appendPath("avatar");
        uriBuilder = uriBuilder.appendQueryParameter("path", path);
        Intent intent = new Intent(Intent.ACTION_VIEW, uriBuilder.build());
        startActivity(intent);
    }

    /**
     * Returns false only when the package's requested permission list exists and lacks the given
     * permission. Missing package info, no list or a lookup failure all count as declared.
     */
    private boolean checkCameraPermissionInManifest(String permission) {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] permissionsStrings = null;
            if(packageInfo != null) {
                permissionsStrings = packageInfo.requestedPermissions;
            }
            if(permissionsStrings == null) {
                return true;
            }
            for (String permissionString : permissionsStrings) {
                if (permission.equals(permissionString)) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    public static final int REQUEST_CHOOSE_PHOTO = 1;
    public static final int REQUEST_TAKE_PHOTO = 2;
    /**
     * Request code used when Unity's current activity starts this one; this class does not read it
     * back itself.
     */
    public static final int REQUEST_FROM_UNITY = 4;


    /**
     * Static entry point for the gallery. The extras set here are the ones onCreate reads back,
     * and the result is launched from UnityPlayer.currentActivity.
     */
    public static void choosePhoto(String fileName, int width, int height, boolean editing, String scheme) {
        Intent intent = new Intent(UnityPlayer.currentActivity, PhotoChooser.class);
        intent.putExtra("use_camera", false);
        intent.putExtra("name", fileName);
        intent.putExtra("scheme", scheme);
        intent.putExtra("editing", editing);
        intent.putExtra("width", width);
        intent.putExtra("height", height);

        UnityPlayer.currentActivity.startActivityForResult(intent, REQUEST_FROM_UNITY);
    }

    /**
     * Same as choosePhoto except use_camera is true, which makes requestImage use the capture
     * intent.
     */
    public static void takePhoto(String fileName, int width, int height, boolean editing, String scheme) {
        Intent intent = new Intent(UnityPlayer.currentActivity, PhotoChooser.class);
        intent.putExtra("use_camera", true);
        intent.putExtra("name", fileName);
        intent.putExtra("scheme", scheme);
        intent.putExtra("editing", editing);
        intent.putExtra("width", width);
        intent.putExtra("height", height);

        UnityPlayer.currentActivity.startActivityForResult(intent, REQUEST_FROM_UNITY);
    }


    /**
     * Returns JPEG bytes of the file fitted inside width x height. An unreadable file gives null,
     * either through the IOException path or through a null bitmap.
     */
    public static byte[] shrinkImage(String file, int width, int height) {
        try {
            Bitmap bitmap = ImageUtils.shrinkBitmap(file, width, height);
            if (bitmap == null) {
                return null;
            }
            // The JPEG is compressed at quality 90 into memory; no file is written.
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            return outputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
