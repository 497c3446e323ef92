/*
 * Blocks startup until the app's main expansion (OBB) file is present and readable. MainActivity
 * calls checkPermissionsAndObbFile, which, once its permission request answers, launches this
 * activity only when the manifest flags the app as using an OBB and the file is missing or
 * unreadable. The activity first makes sure the startup permissions are held, then shows a
 * non-cancelable error dialog picked by the download_obb extra. Request code 1 leads back to
 * checkObbFile, which either shows a dialog again or finishes with RESULT_OK, while both dialogs'
 * close buttons end the whole task.
 */
package com.valtavik.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.valtavik.activities.MainActivity;
import com.google.android.vending.expansion.downloader.Helpers;

import java.io.File;

public class ObbFileManager extends Activity
{
    /**
     * Request code passed to startActivityForResult, so the launching activity can match the
     * RESULT_OK set in checkObbFile.
     */
    public static final int REQUEST_ID = 20180330;

    private static final String DOWNLOAD_OBB_KEY = "download_obb";
    private static final String[] READ_PERMISSIONS = new String[] { Manifest.permission.READ_EXTERNAL_STORAGE };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Below API 23 this flag stays false, so the dialog is shown at once without a permission
        // request.
        boolean permissionsNotGranted = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            for (final String permission : PermissionManager.STARTUP_PERMISSIONS)
            {
                if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                {
                    permissionsNotGranted = true;
                    break;
                }
            }
        }

        if (permissionsNotGranted)
        {
            // Request code 1 is shared with the READ_EXTERNAL_STORAGE request in the permission
            // dialog, so both resume in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, PermissionManager.STARTUP_PERMISSIONS, 1);
        }
        else
        {
            final Bundle bundle = getIntent().getExtras();
            // With no extras, or no download_obb key, this defaults to true, which selects the
            // missing-file dialog.
            final boolean downloadObb = bundle == null || bundle.getBoolean(DOWNLOAD_OBB_KEY, true);

            showMainDialog(downloadObb);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Grant results are not inspected: whether the permissions were granted or denied, the
        // file is examined again, and the outcome decides which dialog appears, if any.
        switch (requestCode)
        {
            case 1:
            {
                checkObbFile();
                break;
            }
        }
    }

    public static void checkPermissionsAndObbFile(final MainActivity activity)
    {
        // Goes through the MainActivity permission manager; once it answers, a missing or
        // unreadable expansion file starts this activity.
        activity.getPermissionManager().requestPermissions(PermissionManager.STARTUP_PERMISSIONS, new PermissionManager.PermissionResult()
        {
            @Override
            public void onResult(String[] results)
            {
                // obbFileNotDelivered is evaluated again for the extra. It yields true when the
                // file is absent (download dialog) and false when the file exists but reports
                // status 2 (permission dialog).
                if (usesObbFile(activity) && (obbFileNotDelivered(activity) || obbFileNotReadable(activity)))
                    startActivity(activity, obbFileNotDelivered(activity));
            }
        });
    }

    private static void startActivity(final Activity activity, final boolean downloadObb)
    {
        final Intent intent = new Intent(activity, ObbFileManager.class);
        intent.putExtra(DOWNLOAD_OBB_KEY, downloadObb);

        activity.startActivityForResult(intent, REQUEST_ID);
    }

    private void checkObbFile()
    {
        // Existence is checked before readability, so an absent file always gets the download
        // message.
        if (obbFileNotDelivered(this))
            showMainDialog(true);
        else if (obbFileNotReadable(this))
            showMainDialog(false);
        else
        {
            // Reached only when the file exists and its status is not 2; RESULT_OK goes back to
            // the activity that started this one with REQUEST_ID.
            setResult(RESULT_OK);
            finish();
        }
    }

    private void showMainDialog(final boolean downloadObb)
    {
        if (downloadObb)
            showObbDownloadDialog();
        else
            showPermissionErrorDialog();
    }

    private void showObbDownloadDialog()
    {
        // Non-cancelable, so back presses or outside taps can't dismiss it; the only button closes
        // every activity in this task through finishAffinity.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(ExternalResources.getTextId(this, "error"))
                .setMessage(ExternalResources.getTextId(this, "obb_file_does_not_exist"))
                .setPositiveButton(ExternalResources.getTextId(this, "dialog_close"), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        finishAffinity();
                    }
                })
                .show();
    }

    private void showPermissionErrorDialog()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(ExternalResources.getTextId(this, "error"))
                .setMessage(ExternalResources.getTextId(this, "obb_file_permission_problem"))
                .setNegativeButton(ExternalResources.getTextId(this, "dialog_close"), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        finishAffinity();
                    }
                });

        // A retry button is added only on API 23+ while READ_EXTERNAL_STORAGE is still not
        // granted; otherwise closing is the only choice.
        if (Build.VERSION.SDK_INT >= 23 && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            builder.setPositiveButton(ExternalResources.getTextId(this, "request_permission"), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(final DialogInterface dialog, int which)
                {
                    // The dialog is dismissed before the request because the permission result
                    // reruns checkObbFile, which may show a fresh dialog.
                    dialog.dismiss();

                    // Request READ_EXTERNAL_STORAGE permission:
                    ActivityCompat.requestPermissions(ObbFileManager.this, READ_PERMISSIONS, 1);
                }
            });
        }

        builder.show();
    }

    private static boolean obbFileNotDelivered(final Context context)
    {
        // Tests only whether a file exists at the save path built from the expansion file name,
        // not its size or content.
        return !(new File(Helpers.generateSaveFileName(context, getObbFileName(context))).exists());
    }

    private static boolean obbFileNotReadable(final Context context)
    {
        // Compares the library's file status for the expansion file with code 2, which this class
        // treats as unreadable.
        return Helpers.getFileStatus(context, getObbFileName(context)) == 2;
    }

    private static int getVersionCode(final Context context)
    {
        try
        {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        }
        catch (final PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        // On lookup failure, -1 flows into getObbFileName and becomes the version in the generated
        // name.
        return -1;
    }

    private static boolean usesObbFile(final Context context)
    {
        try
        {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            // Missing metadata and a missing uses_obb key both count as no OBB, so
            // checkPermissionsAndObbFile then starts nothing.
            return bundle != null && bundle.getBoolean("uses_obb", false);
        }
        catch (final PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        return false;
    }

    private static String getObbFileName(final Context context)
    {
        // true asks for the main, not the patch, expansion file name for the current version code.
        return Helpers.getExpansionAPKFileName(context, true, getVersionCode(context));
    }
}
