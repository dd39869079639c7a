/*
 * Shows the models of one car line and lets the user open a manual query dialog. The line's brand,
 * name, family id and picture URL arrive as intent extras and fill the header. Each onResume
 * starts a model fetch through CarLineModelsService, and CarModelsCallback hands the result to
 * showCarModels, which rebuilds sortedModels, sorts it and refreshes the adapter bound to that
 * same list. onPause cancels an unfinished fetch and the dialog's task, so the next onResume
 * fetches again.
 */
package com.netease.ntesci.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppConstants;
import com.netease.ntesci.adapter.CarModelSelectAdapter;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.model.CarModel;
import com.netease.ntesci.model.CarModelSelectSortModel;
import com.netease.ntesci.service.CarLineModelsService;
import com.netease.ntesci.view.VerificationDialog;
import com.netease.tech.analysis.MobileAnalysis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CarModelSelectActivity extends BaseActivity implements View.OnClickListener {
    private ImageView carPicView;
    private TextView titleView2;
    private ListView modelListView;
    private List<CarModel> carModels;
    private List<CarModelSelectSortModel> sortedModels;
    private CarModelSelectAdapter adapter;
    private String brandName, lineName, lineFamilyId, linePicUrl;
    private VerificationDialog queryDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_model_select);
        initViews(getResources().getString(R.string.car_select_title));
        showSubtitle(getResources().getString(R.string.not_sure_model));
        initViews();
        setListeners();
        // readIntentExtras must run after initViews because it writes into carPicView and
        // titleView2, which are null until they are found.
        readIntentExtras();
    }

    protected void initViews() {
        carPicView = (ImageView) findViewById(R.id.car_line_mode_pic);
        titleView2 = (TextView) findViewById(R.id.car_line_mode_title);
        modelListView = (ListView) findViewById(R.id.list_view);
        sortedModels = new ArrayList<CarModelSelectSortModel>();
        // showCarModels refills this same list instance and only calls notifyDataSetChanged, so
        // sortedModels must never be replaced by a new list.
        adapter = new CarModelSelectAdapter(this, sortedModels);
        modelListView.setAdapter(adapter);
        queryDialog = new VerificationDialog(this);
    }

    protected void setListeners() {
        subtitleView.setOnClickListener(this);
    }

    protected void readIntentExtras() {
        brandName = getIntent().getStringExtra("intent_extra_car_brand_name");
        lineName = getIntent().getStringExtra("intent_extra_car_line_name");
        lineFamilyId = getIntent().getStringExtra("intent_extra_car_line_family_id");
        linePicUrl = getIntent().getStringExtra("intent_extra_car_line_pic_url");
        if (TextUtils.isEmpty(linePicUrl)) {
            carPicView.setImageResource(R.drawable.default_car_head_small);
        } else {
            ImageLoader.getInstance().displayImage(linePicUrl, carPicView, AppConstants.displayOptions);
        }
        // The header joins brand and line with a hyphen, so brand "Brand" and line "Line" show as
        // "Brand-Line".
        titleView2.setText(brandName + "-" + lineName);
    }

    /**
     * Id of the last model fetch; it starts at 0 and is checked both before a new fetch starts and
     * when one is cancelled.
     */
    private long taskId;

    private void loadCarModels(String familyId) {
        // While the fetch with the stored id is still running, no second request or progress
        // dialog is started.
        if (!CarLineModelsService.getInstance().isTaskRunning(taskId)) {
            showProgress(getString(R.string.loading_tip));
            taskId = CarLineModelsService.getInstance().fetchCarModels(familyId, new CarModelsCallback(this));
        }
    }

    /**
     * Receives the fetched models from CarModelsCallback; a null list leaves the screen empty
     * because buildSortModels skips it.
     */
    void showCarModels(List<CarModel> results) {
        carModels = results;
        // Removing the list from itself empties it in place, which keeps the instance the adapter
        // was built with.
        sortedModels.removeAll(sortedModels);
        buildSortModels();
        // Sorting runs once after all rows are built and before the adapter refresh, so the list
        // is never drawn half sorted.
        Collections.sort(sortedModels, new CarModelSelectSortModel.CarModelSelectSortModelComparator());
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds one row per CarModel in list order: the engine becomes the section name, and the
     * brand and line from the extras are copied onto every row.
     */
    private void buildSortModels() {
        if (carModels != null) {
            for (int i = 0; i < carModels.size(); ++i) {
                CarModelSelectSortModel model = new CarModelSelectSortModel();
                model.setSectionName(carModels.get(i).getEngine());
                model.setBrandName(brandName);
                model.setLineName(lineName);
                model.setModelName(carModels.get(i).getName());
                model.setVehicleId(carModels.get(i).getVehicleId());
                model.setPrice(carModels.get(i).getPrice());
                model.setGearbox(carModels.get(i).getGearBox());
                sortedModels.add(model);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_tip:
            case R.id.subtitleView:
                MobileAnalysis.getInstance().post("SelectVehicleModelPage_QueryManually_Clicked", null);
                queryDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Cancels only while the stored task is still running; a finished or never-started task is
     * left alone.
     */
    private void cancelModelTask() {
        if (CarLineModelsService.getInstance().isTaskRunning(taskId)) {
            CarLineModelsService.getInstance().cancelTaskWithId(taskId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        cancelModelTask();
        // The dialog's own task is cancelled as well, so nothing it started keeps running while
        // the screen is paused.
        queryDialog.cancelTask();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate requests the list again after every pause, since
        // onPause cancels any unfinished fetch.
        loadCarModels(lineFamilyId);
    }

}
