/*
 * Shows every image path from LastImageUtil in a grid of square thumbnails and lets the user
 * toggle any of them on or off. The selection lives in a list in tap order, and each tap redraws
 * the grid so the highlight follows it. The right button appends the selection to Bimp.previewList
 * and fires the callback registered in FeedbackConfig. It then closes the screen whether or not
 * anything was sent.
 */
package com.common.ntesfeedback.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.common.ntesfeedback.R;
import com.common.ntesfeedback.sendpicture.Bimp;
import com.common.ntesfeedback.sendpicture.LastImageUtil;

import java.util.ArrayList;
import java.util.List;

import plugin.feedback.CommonUtils;

/** Picks pictures from the gallery; "send" hands them to the chat through Bimp.previewList and the BimpLoadCallback. */
public class AllImageActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    List<String> paths;
    /**
     * Chosen paths in the order they were tapped; that order is kept when they are added to
     * Bimp.previewList.
     */
    final List<String> selected = new ArrayList<String>();
    BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_image);
        setTitle(R.string.all_images);
        // setContentView must come first, because refreshTitleBar and getRightButton look up views
        // of the inflated title bar.
        refreshTitleBar();
        getRightButton().setText(R.string.send);
        getRightButton().setOnClickListener(this);
        paths = LastImageUtil.getImagePaths(this);
        // Thumbnail side is 100 dp converted to pixels, so the cells keep the same physical size
        // on every screen density.
        final int size = CommonUtils.dp2px(this, 100);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = (ImageView) convertView;
                if (view == null) {
                    view = new ImageView(AllImageActivity.this);
                    view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The padding leaves a 6 px frame where the background colour shows, which is
                    // how a selected image is marked.
                    view.setPadding(6, 6, 6, 6);
                }
                String path = paths.get(position);
                view.setImageBitmap(Bimp.loadBitmap(path));
                view.setBackgroundResource(selected.contains(path) ? R.color.image_selected : android.R.color.transparent);
                return view;
            }
        };
        GridView grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = paths.get(position);
        // remove returns false when the path was not selected, so one tap selects and the next
        // deselects.
        if (!selected.remove(path)) {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        FeedbackConfig config = FeedbackConfig.getInstance();
        // Nothing is added when no image is chosen or no callback is registered, so the paths are
        // then simply dropped with the screen.
        if (!selected.isEmpty() && config.bimpLoadCallback != null) {
            Bimp.previewList.addAll(selected);
            config.bimpLoadCallback.onBimpLoaded();
        }
        finish();
    }
}
