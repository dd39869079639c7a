/*
 * Lets the user crop a picture into an image file for the caller. start stores the camera flag in
 * a static field and launches the screen with the source image path. initData decodes that file
 * into the ClipImageLayout, or finishes at once if decoding fails. Choosing crops the image,
 * scales it to 399 by 399, writes it to header_temp.jpg under getSavePath and returns that path as
 * "crop_image". Every click finishes the activity.
 */
package com.netease.ntesci.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.netease.ntesci.R;
import com.netease.ntesci.service.EmptyService;
import com.netease.ntesci.util.ImageUtil;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.view.imageclipview.ClipImageLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ClipImageActivity extends Activity implements View.OnClickListener {
    private TextView chooseButton, cancelButton;
    /**
     * Static, so the value that start sets is what initData reads; it stays as it is for later
     * launches until start runs again.
     */
    private static boolean useCamera;
    /**
     * Sent as the result code when a camera image is cancelled; it is separate from the
     * requestCode passed to start.
     */
    private final int requestCode = 5;

    /**
     * Launch through this method, since it sets useCamera before the activity starts.
     */
    public static void start(Activity parent, String tempImagePath, boolean useCameraImage, int requestCode) {
        ClipImageActivity.useCamera = useCameraImage;
        Intent intent = new Intent(parent, ClipImageActivity.class);
        intent.putExtra("path", tempImagePath);
        parent.startActivityForResult(intent, requestCode);
    }

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        initViews();
        initData();
        setListeners();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_image:
                // Both bitmaps are recycled once the file is written, so neither may be used after
                // this case.
                Bitmap originBitmap = clipLayout.clip();
                Bitmap finalBitmap = ImageUtil.scaleBitmap(originBitmap, 399, 399);
                LogHelper.logError("setting", "zoom bitmap from" + originBitmap.getHeight() + "*" + originBitmap.getWidth() + " to " + finalBitmap.getHeight() + "*" + finalBitmap.getWidth());
                // Every pick writes to the same file name, so the caller must read the file before
                // the next crop.
                tempPath = getSavePath() + "header_temp.jpg";
                saveBitmap(finalBitmap, tempPath);
                Intent intent = new Intent();
                intent.putExtra("crop_image", tempPath);
                setResult(RESULT_OK, intent);
                originBitmap.recycle();
                finalBitmap.recycle();
                break;
            default:
                // For a camera image the result code is 5, so the caller can tell a retake from a
                // pick. Otherwise no result is set and the caller gets the Activity default,
                // RESULT_CANCELED.
                if (useCamera) {
                    setResult(requestCode, new Intent());
                }
                break;
        }
        finish();
    }

    /**
     * Uses external storage when it is mounted, otherwise the app's files directory, and creates
     * the folder if it is missing. The returned path ends with a separator so a file name can be
     * appended.
     */
    public String getSavePath() {
        String savePath;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            savePath = Environment.getExternalStorageDirectory() + File.separator + "ntesci_picture" + File.separator;
        } else {
            savePath = getFilesDir().getPath() + File.separator + "ntesci_picture" + File.separator;
        }
        File file = new File(savePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return savePath;
    }

    /**
     * Replaces any existing file and writes the bitmap as PNG, where the quality value has no
     * effect. The finally block always dismisses the progress dialog and recycles the given
     * bitmap, even when writing fails, and IO errors are only printed.
     */
    private void saveBitmap(Bitmap bitmap, String filePath) {
        showProgress(getString(R.string.wait_tip));
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            file.createNewFile();
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                dismissProgress();
                if (bitmap != null) {
                    bitmap.recycle();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decodes at full size (inSampleSize 1) through the file's descriptor. It returns null for a
     * null path or an IO error, which makes initData finish.
     */
    private Bitmap decodeFile(String filePath) {
        Bitmap bm = null;
        if (filePath != null) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 1;
            opts.inJustDecodeBounds = false;
            opts.inPurgeable = true;
            opts.inInputShareable = true;
            opts.inDither = false;
            opts.inPurgeable = true;

            java.io.FileInputStream is = null;
            try {
                is = new FileInputStream(filePath);
                bm = BitmapFactory.decodeFileDescriptor(is.getFD(), null, opts);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return bm;
    }

    private String tempPath;

    protected void initViews() {
        chooseButton = (TextView) findViewById(R.id.choose_image);
        cancelButton = (TextView) findViewById(R.id.cancel_button);
        clipLayout = (ClipImageLayout) findViewById(R.id.clip_image);
    }

    protected void setListeners() {
        chooseButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    protected void initData() {
        // The button labels depend on useCamera: one pair for camera shots and another for picked
        // images.
        chooseButton.setText(useCamera ? "使用照片" : "选取");
        cancelButton.setText(useCamera ? "重拍" : "取消");
        Bitmap bitmap = decodeFile(getIntent().getStringExtra("path"));
        if (bitmap != null) {
            clipLayout.setImageBitmap(bitmap);
        } else {
            finish();
        }
    }

    private ClipImageLayout clipLayout = null;

    private long cancelTaskId;

    private void cancelDecodeTask() {
        if (EmptyService.getInstance().isTaskRunning(cancelTaskId)) {
            EmptyService.getInstance().cancelTaskWithId(cancelTaskId);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        cancelDecodeTask();
    }

    /**
     * A single dialog is created on first use and then reused; touching outside it does not close
     * it.
     */
    private void showProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
