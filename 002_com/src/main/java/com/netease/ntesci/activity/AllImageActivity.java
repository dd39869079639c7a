/*
 * Shows a selectable grid of images and returns the chosen paths. The images come either from one
 * album chosen by position or from all images. Selection state is the static
 * BitmapLoader.selectedPaths, shared with AlbumActivity. Confirming packs it into a String array
 * under imgs_path and finishes with RESULT_OK. On every resume the scanner is re-run, the grid
 * adapter and listeners are rebuilt, and the confirm button is enabled only when something is
 * selected.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.ntesci.R;
import com.netease.ntesci.adapter.ImageSelectAdapter;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.imageloader.BitmapLoader;
import com.netease.ntesci.imageloader.ImageBucket;
import com.netease.ntesci.imageloader.ImageItem;
import com.netease.ntesci.imageloader.MediaImageScanner;

import java.util.ArrayList;
import java.util.List;

public class AllImageActivity extends BaseActivity {

    private GridView gridView;
    private List<ImageItem> images;
    private List<ImageBucket> albums;
    ImageSelectAdapter  gridAdapter;
    Button              confirmButton;
    private TextView    backButton2;
    private TextView    albumButton;

    int                 maxCount;
    private int         albumPosition = -1;
    Handler             handler = new AllImageHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_image);

        Bundle extras = getIntent().getExtras();
        if(extras != null){
            maxCount = extras.getInt("extra_select_img_count", 1);
            // With extras present but no position key, the first album is used. Without extras,
            // albumPosition stays -1, which means all images.
            albumPosition = extras.getInt("extra_select_album_position", 0);
        }

        initViews("图片");
    }

    final void confirmSelection(){
        Intent data = new Intent();
        // Collection.toArray puts a null after the last element when the array is larger, so an
        // empty selection yields a one-element array holding null.
        String[] resultStrs = BitmapLoader.selectedPaths.toArray(new String[1]);
        data.putExtra("imgs_path", resultStrs);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Images must be loaded before initGrid, because the adapter is built around the images
        // list.
        loadImages();
        initGrid();

        confirmButton = (Button) findViewById(R.id.res_done);
        confirmButton.setText(R.string.confirm);
        confirmButton.setOnClickListener(new AllImageClickListener(this));
        // Confirm is enabled once at least one image is selected.
        if(BitmapLoader.selectedPaths.isEmpty()){
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }

        albumButton = (TextView) findViewById(R.id.title_btn_left);
        albumButton.setOnClickListener(new AlbumButtonClickListener(this));
    }

    private void loadImages(){
        showSubtitle(getString(R.string.all_pic));

        MediaImageScanner.getInstance().init(getApplicationContext());
        if(albums != null)
            albums.clear();
        MediaImageScanner.getInstance().pruneMissingFiles();
        albums = MediaImageScanner.getInstance().getBuckets(false);

        // Any position outside the album range, including -1, falls back to all images.
        if(albumPosition >= 0 && albumPosition < albums.size()){
            if(images != null)
                images.clear();
            else
                images = new ArrayList<>();

            // Each image is inserted at index 0, so album order is reversed; an album of a, b, c
            // shows as c, b, a.
            for(int i=0; i<albums.get(albumPosition).images.size(); i++)
                images.add(0, albums.get(albumPosition).images.get(i));

            setTitleText(albums.get(albumPosition).name);
        } else {
            if(images != null)
                images.clear();
            images = MediaImageScanner.getInstance().getImages(true);
            setTitleText("所有图片");
        }

        if(images.size() <= 0)
            Toast.makeText(this, R.string.no_pic_select, Toast.LENGTH_SHORT).show();
    }

    private void initGrid() {
        gridView = (GridView) findViewById(R.id.grid);
        backButton2 = (TextView) findViewById(R.id.all_image_close);
        backButton2.setOnClickListener(new AllImageCloseListener(this));
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        gridAdapter = new ImageSelectAdapter(this, images, handler, maxCount );
        gridView.setAdapter(gridAdapter);

        gridAdapter.setSelectListener(new AllImageScrollListener(this));
        gridView.setOnItemClickListener(new AllImageItemClickListener(this));

        initTitleBar();
    }

    private void initTitleBar() {
        // The subtitle view serves as the done control here.
        TextView doneText = subtitleView;

        doneText.setOnClickListener(new AllImageDoneClickListener(this));
    }

    public void scanImages(){
        new Thread(new AllImageLoadRunnable(this)).start();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes without setting a result, so the caller sees RESULT_CANCELED and
            // AlbumActivity's default branch leaves it open.
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void closeSelf() {
        finish();
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode,
                                            Intent intent) {
        // Only a successful request 1 confirms, and it returns the current selection at once.
        if( resultCode != RESULT_OK )
            return;

        switch (requestCode) {
            case 1:
                confirmSelection();
                break;

            default:;
        }
    }
}
