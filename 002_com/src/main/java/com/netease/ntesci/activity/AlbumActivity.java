/*
 * Lists the device's image albums and, on creation, immediately opens AllImageActivity for all
 * images, passing on the maximum selection count. When that picker returns RESULT_OK for request
 * 3, the chosen paths are forwarded to this activity's caller and it finishes. Result code 100
 * only finishes it. The selection lives in the static BitmapLoader.selectedPaths, which is cleared
 * when this activity is destroyed.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.netease.ntesci.R;
import com.netease.ntesci.adapter.BrandListAdapter;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.imageloader.BitmapLoader;
import com.netease.ntesci.imageloader.ImageBucket;
import com.netease.ntesci.imageloader.MediaImageScanner;

import java.util.List;

public class AlbumActivity extends BaseActivity {

    private BaseAdapter adapter;
    private List<ImageBucket> albums;
    private ListView albumList;
    private int maxSelectCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

        Bundle extras = getIntent().getExtras();
        if(extras != null){
            // Without extras, maxSelectCount stays 0; with extras but no such key, it defaults to
            // 1.
            maxSelectCount = extras.getInt("extra_select_img_count", 1);
        }

        initViews();
        // -1 is outside every album index, so AllImageActivity falls back to showing all images.
        openAllImages(-1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Albums are rescanned on every resume, so returning from the picker shows the current
        // buckets.
        loadAlbums();
    }

    protected void initViews() {
        albumList = (ListView) findViewById(R.id.album_list);
    }

    protected void loadAlbums() {
        initViews(getString(R.string.picture));

        MediaImageScanner.getInstance().init(getApplicationContext());
        albums = MediaImageScanner.getInstance().getBuckets(true);
        adapter = new BrandListAdapter(this, albums);
        albumList.setAdapter(adapter);
        albumList.setOnItemClickListener(new AlbumItemClickListener(this));
    }

    void openAllImages(int albumPosition){
        Intent intent = new Intent(this, AllImageActivity.class);
        Bundle data = new Bundle();
        data.putInt("extra_select_img_count", maxSelectCount);
        data.putInt("extra_select_album_position", albumPosition);
        intent.putExtras(data);
        startActivityForResult(intent, 3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared selection so the next picker session starts empty.
        BitmapLoader.selectedPaths.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(resultCode){
            case RESULT_OK:
                // reach here from AllImageActivity
                if (requestCode == 3) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;

            case 100:
                finish();
                break;

            default:;
        }


    }

}
