/*
 * Shows a car search result that arrives as a string extra. loadResults parses it into
 * CarManuallyModel items, turns each one into a CarManuallySortModel row grouped by family name,
 * sorts the rows and binds them to a sticky-header list. onCreate runs initListView, setupViews
 * and loadResults in that order, so subclasses that override the last two can rely on the list
 * view already existing.
 */
package com.netease.ntesci.activity;

import android.os.Bundle;
import android.view.View;

import com.net.task.cache.CarManuallyParser;
import com.netease.ntesci.R;
import com.netease.ntesci.adapter.CarManuallySortAdapter;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.model.CarManuallyModel;
import com.netease.ntesci.model.CarManuallySortModel;
import com.netease.ntesci.view.stickylistheaders.ExpandableStickyListHeadersListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

public class CarSearchResultActivity extends BaseActivity {

    private ExpandableStickyListHeadersListView resultListView;
    private String searchResult;
    private CarManuallySortAdapter adapter;
    private List<CarManuallyModel> models;
    private List<CarManuallySortModel> sortedModels;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_car_search_result);
        initViews(getString(R.string.search_car_model));
        initListView();
        setupViews();
        loadResults();
    }

    protected void initListView() {
        resultListView = (ExpandableStickyListHeadersListView) findViewById(R.id.exlist);
        resultListView.setDividerHeight(0);
        resultListView.setAnimExecutor(new CarSearchResultStickyListener(this));
    }

    /**
     * Empty hook for subclasses; it is called after the list view is found and before the results
     * load.
     */
    protected void setupViews() {
    }

    protected void loadResults() {
        // The intent must carry extras: getExtras() returns null otherwise, and this line then
        // throws.
        searchResult = getIntent().getExtras().getString("intent_extra_car_search_result");
        CarManuallyParser parser = new CarManuallyParser<>(searchResult);
        models = parser.parseList();
        // The parser is closed as soon as parseList has produced the model list.
        parser.close();
        sortedModels = new ArrayList<CarManuallySortModel>();
        buildSortedResults();
        // The rows are sorted before the adapter is created, so the adapter receives them in their
        // final order.
        Collections.sort(sortedModels, new CarManuallySortModel.CarManuallySortModelComparator());
        adapter = new CarManuallySortAdapter(this, sortedModels);
        resultListView.setAdapter(adapter);
    }

    WeakHashMap<View, Integer> tagPositions = new WeakHashMap<View, Integer>();

    /**
     * Makes one row per parsed model, in parse order; the family name becomes the section that the
     * sticky header groups it under. models must be non-null here.
     */
    private void buildSortedResults() {
        for (int i = 0; i < models.size(); ++i) {
            CarManuallyModel model = models.get(i);
            CarManuallySortModel sortModel = new CarManuallySortModel();
            sortModel.setSectionName(model.getFamilyName());
            sortModel.setFamilyPicUrl(model.getFamilyPic());
            sortModel.setBrandName(model.getBrandName());
            sortModel.setModelName(model.getName());
            sortModel.setVehicleId(model.getVehicleId());
            sortModel.setPrice(model.getPrice());
            sortModel.setGearBox(model.getGearBox());
            sortedModels.add(sortModel);
        }
    }

}
