/*
 * Lets the user pick a city and returns its name to the caller under "intent_extra_city_name".
 * loadCities fetches cities through CityListService, and CitySelectCallback hands them to
 * showCities. showCities fills sortedCities with a GPS row, four hot cities and every level-2
 * city, sorts the list and refreshes the adapter. Location results from the AMap client rename the
 * GPS row in place, and the adapter's retry callback restarts locating. The letter side bar
 * scrolls to sections, and the lifecycle methods stop or restart the fetch and release the
 * location client.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.netease.ntesci.R;
import com.netease.ntesci.adapter.CitySelectAdapter;
import com.netease.ntesci.adapter.LocationRetryListener;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.cache.CityManager;
import com.netease.ntesci.model.City;
import com.netease.ntesci.model.CitySelectSortModel;
import com.netease.ntesci.model.SortModel;
import com.netease.ntesci.service.CityListService;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.view.IntSelectListener;
import com.netease.ntesci.view.SideBar;
import com.netease.ntesci.view.stickylistheaders.ExpandableStickyListHeadersListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

public class CitySelectActivity extends BaseActivity implements AdapterView.OnItemClickListener, AMapLocationListener, LocationRetryListener, IntSelectListener {
    private ExpandableStickyListHeadersListView cityListView;
    private SideBar sideBar;
    private CitySelectAdapter adapter;

    private List<CitySelectSortModel> sortedCities;
    private List<City> cities;
    /**
     * Placeholder name for the GPS row while locating; onItemClick compares row names against it
     * to ignore taps on that row.
     */
    private final String locatingText = "正在定位...";
    /**
     * String ids of the hot cities; showCities adds them in this order every time it runs.
     */
    private final int[] hotCityNameIds = {R.string.citys_beijing,
            R.string.citys_shanghai,
            R.string.citys_guangzhou,
            R.string.citys_shenzhen};

    WeakHashMap<View, Integer> tagPositions = new WeakHashMap<View, Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        // The title is the general title format filled in with the city name passed by the caller.
        initViews(String.format(getResources().getString(R.string.general_title), getIntent().getStringExtra("intent_extra_city_name")));
        initViews();
        setListeners();
        initData();
    }

    protected void initViews() {
        sideBar = (SideBar) findViewById(R.id.sidebar);
        cityListView = (ExpandableStickyListHeadersListView) findViewById(R.id.city_list);
        cityListView.setDividerHeight(0);
        cityListView.setAnimExecutor(new CitySelectHeaderListener(this));
    }

    protected void setListeners() {
        sideBar.setOnTouchingLetterChangedListener(this);
        cityListView.setOnItemClickListener(this);
    }

    protected void initData() {
        // 28 entries: the hot label, then A to Z, then a blank; onSelected turns the touched index
        // into an adapter section.
        sideBar.setSideBaritem(new String[]{getResources().getString(R.string.side_bar_hot),
                "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
                "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", " "});

        sortedCities = new ArrayList<CitySelectSortModel>();
        cities = new ArrayList<City>();
        adapter = new CitySelectAdapter(this, sortedCities, this);
        cityListView.setAdapter(adapter);
        // The options must exist before startLocation runs, because it hands locationOption to the
        // client.
        initLocationOption();
        loadCities();
    }


    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    private void initLocationOption() {
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
        locationOption.setNeedAddress(true);
        // High accuracy with address lookup fills in the city name. Updates come every 5000 ms,
        // but onLocationChanged stops the client after the first result.
        locationOption.setInterval(5 * 1000);
    }

    private long locationTaskId;

    /**
     * Shows progress and starts the city-list fetch; its id goes into locationTaskId so that
     * onStop can cancel it.
     */
    private void loadCities() {
        showProgress(getString(R.string.loading_tip));
        CityManager manager = CityManager.getInstance(this);
        locationTaskId = CityListService.getInstance().fetchCityList(new CitySelectCallback(this, manager));
    }

    /**
     * Rebuilds every row from scratch on each call, so a repeated fetch does not duplicate the GPS
     * or hot rows.
     */
    void showCities(List<City> cities) {
        // Removing the list from itself empties it in place, keeping the instance the adapter
        // already holds.
        sortedCities.removeAll(sortedCities);
        addLocatingItem();
        addHotCityItems();
        this.cities = cities;
        addCityItems();
        // PinyinComparator orders every row, including the GPS and hot rows, by their section
        // names.
        Collections.sort(sortedCities, new SortModel.PinyinComparator());
        adapter.setCities(sortedCities);
        adapter.initData();
        adapter.notifyDataSetChanged();
    }

    private void addLocatingItem() {
        CitySelectSortModel model = new CitySelectSortModel();
        model.setName(locatingText);
        model.setSectionName("GPS定位城市");
        sortedCities.add(model);
    }

    private void addHotCityItems() {
        for (int i = 0; i < hotCityNameIds.length; ++i) {
            CitySelectSortModel model = new CitySelectSortModel();
            model.setName(getResources().getString(hotCityNameIds[i]));
            model.setSectionName("热门城市");
            sortedCities.add(model);
        }
    }

    private void addCityItems() {
        if (cities != null) {
            for (int i = 0; i < cities.size(); ++i) {
                CitySelectSortModel model = new CitySelectSortModel();
                // Only entries with level 2 become rows, and their spell value becomes the section
                // they are grouped under.
                if (cities.get(i).getLevel() == 2) {
                    model.setName(cities.get(i).getCityName());
                    model.setSectionName(cities.get(i).getSpell());
                    sortedCities.add(model);
                }
            }
        }
    }


    @Override
    public void onSelected(int position) {
        // The side bar index is shifted by one before the lookup, so index 0 asks for section 1. A
        // result of -1 means the section has no row, and the list does not scroll.
        position = adapter.getPositionForSection(position + 1);
        if (position != -1) {
            cityListView.setSelection(position);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's displayed name decides the outcome: the GPS row holds the placeholder, the
        // failure text or a located city, and only a real city name is returned.
        String cityName = ((CitySelectSortModel) adapter.getItem(position)).getName();
        if (cityName.equals(locatingText) || cityName.equals("定位失败，请")) {
            // the GPS row is not selectable while locating or after a failure
        } else {
            // Reusing the launching intent returns its extras to the caller with the city name
            // replaced.
            Intent intent = getIntent();
            intent.putExtra("intent_extra_city_name", ((CitySelectSortModel) adapter.getItem(position)).getName());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Location updates and the fetch stop when the screen is hidden; the fetch is started
        // again in onRestart if the list was not loaded.
        stopLocation();
        cancelLocationTask();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (sortedCities != null && sortedCities.isEmpty()) {
            loadCities();
        }
    }


    /**
     * One client is reused across retries. The listener and option are set again on each start
     * because stopLocation unregisters the listener.
     */
    final void startLocation() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
        }
        locationClient.setLocationListener(this);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    private void stopLocation() {
        if (locationClient == null) {
            return;
        }
        locationClient.stopLocation();
        locationClient.unRegisterLocationListener(this);
    }

    private void cancelLocationTask() {
        if (CityListService.getInstance().isTaskRunning(locationTaskId)) {
            CityListService.getInstance().cancelTaskWithId(locationTaskId);
        }
    }

    /**
     * Any code other than LOCATION_SUCCESS counts as a failure.
     */
    private boolean hasLocationError(int errorCode) {
        return errorCode != AMapLocation.LOCATION_SUCCESS;
    }

    /**
     * Called from the adapter when the user retries locating: the GPS row goes back to the
     * placeholder and the list redraws, then the client is stopped and started afresh.
     */
    @Override
    public void onRetry() {
        for (SortModel model : sortedCities) {
            if (model.getSectionName().equals("GPS定位城市")) {
                model.setName(locatingText);
                break;
            }
        }
        adapter.notifyDataSetChanged();
        stopLocation();
        startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Null results are ignored. Each result stops the client, so there is one fix per start,
        // and the GPS row then shows either the city or the failure text that onItemClick refuses.
        if (location != null) {
            LogHelper.logError("CitySelectActivity", "定位完成:" + location);
            stopLocation();
            for (SortModel model : sortedCities) {
                if (model.getSectionName().equals("GPS定位城市")) {
                    model.setName(hasLocationError(location.getErrorCode()) ? "定位失败，请" : location.getCity());
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the client and nulling both fields means a later startLocation call would
        // build a new client.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }
}
