/*
 * Fragment for the insurance tab: a pager of the user's cars above a list of insurance merchants.
 * Creating the view binds the views, builds the adapters and the loading animation, and sends the
 * first request. Becoming visible or resuming sends the request again, and a new request is
 * skipped while the previous one is still running. The response listener calls showInsuranceInfo,
 * which rebuilds the pager, its page dots and the merchant list, and then restores the selected
 * page. The page listener reads and updates currentPosition through package-level fields.
 */
package com.netease.ntesci.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.common.app.AppContext;
import com.common.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.app.BaseFragment;
import com.netease.ntesci.app.NTESCIBaseWebViewActivity;
import com.netease.ntesci.context.BaseApplication;
import com.netease.ntesci.model.AvailableInsuranceInfo;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.InsuranceCarInfo;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.model.MerchantInfo;
import com.netease.ntesci.service.AvailableInsuranceService;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.util.SmartBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Insurance information.
 */
public class InsuranceFragment extends BaseFragment {

    private View rootView;

    private ViewPager carPager;
    private CarPagerAdapter pagerAdapter;
    LinearLayout indicatorLayout;

    private ListView merchantList;
    /**
     * This is shared with InsurancePageListener, which points it at the car on the selected page.
     */
    MerchantListAdapter merchantAdapter;

    private View footerView;
    /**
     * Points either at the image in the list footer or at the one in the official layout,
     * whichever showInsuranceInfo last chose. It is null until the first call that has merchants.
     */
    private ImageView officialPic;
    private LinearLayout officialLayout;
    private LinearLayout emptyLayout;

    /**
     * Loading overlay, shown while a request runs and hidden by the response listener.
     */
    View loadingView;
    /**
     * This also signals that initPager has run: the visibility and resume hooks request data only
     * when it is set.
     */
    AnimationDrawable loadingAnim;

    /**
     * Car to select in the pager once the data is loaded.
     */
    private CarInfo targetCar;
    /**
     * Replaced by the response model's list on each call to showInsuranceInfo, and never null
     * after the first call.
     */
    private List<InsuranceCarInfo> carList;

    /**
     * Selected car's vehicleId and merchantId, used by the car check callback.
     */
    String vehicleId;
    int merchantId;

    /**
     * Global application context.
     */
    Context appContext;

    /**
     * Index of the selected pager page. It is kept across reloads and reset to 0 when it no longer
     * fits.
     */
    int currentPosition = 0;
    /**
     * Id of the last request, used to skip a new request while it runs; it is 0 before the first
     * request.
     */
    private long requestId = 0;

    /**
     * Each image falls back to a default drawable while loading, on failure and for an empty url.
     */
    final DisplayImageOptions merchantImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
            .showImageForEmptyUri(R.drawable.home_icon_car_default).showImageOnFail(R.drawable.home_icon_car_default).showImageOnLoading(R.drawable.home_icon_car_default).build();
    final DisplayImageOptions carImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
            .showImageForEmptyUri(R.drawable.default_car_image).showImageOnFail(R.drawable.default_car_image).showImageOnLoading(R.drawable.default_car_image).build();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Log.d("jdoe", "onCreateView, savedInstanceState:" + (savedInstanceState == null));

        rootView = inflater.inflate(R.layout.fragment_insurance, container, false);

        // Without an activity, only the bare layout is returned. No views are bound and no request
        // is sent, and the later hooks stay inactive because loadingAnim is null.
        if (getActivity() != null) {
            appContext = getActivity().getApplicationContext();
        } else {
            return rootView;
        }

        // Order matters: initPager uses the views bound by bindViews and ends by sending the first
        // request.
        initFragmentViews(rootView);
        bindViews();
        initPager();

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView has run, loadingAnim is null, so a visibility change on a fresh
        // fragment sends no request.
        if (isVisibleToUser && loadingAnim != null) {
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
            requestInsuranceData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }

        // isVisible is false while the fragment is hidden, so resuming a hidden tab does not
        // reload.
        if (isVisible() && loadingAnim != null) {
            Log.d("jdoe", "InsuranceFragment isvisible");
            requestInsuranceData();
        } else {
            Log.d("jdoe", "InsuranceFragment not visible");
        }

    }

    private void bindViews() {
        carPager = (ViewPager) rootView.findViewById(R.id.car_pager);
        indicatorLayout = (LinearLayout) rootView.findViewById(R.id.dots_layout);
        merchantList = (ListView) rootView.findViewById(R.id.insurance_merchant_list);
        officialLayout = (LinearLayout) rootView.findViewById(R.id.insurance_official_layout);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.empty_layout);
        loadingView = rootView.findViewById(R.id.insurance_loading_view);
        // Inflated without a parent; showInsuranceInfo later adds it to, or removes it from, the
        // merchant list as a footer.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.official_pic_item, null);
    }

    private void initPager() {
        showTitle(R.string.menu_insurance);

        pagerAdapter = new CarPagerAdapter(this);
        merchantAdapter = new MerchantListAdapter(this);

        loadingAnim = (AnimationDrawable) getActivity().getResources().getDrawable(R.drawable.loading_anim);
        loadingView.setBackgroundDrawable(loadingAnim);

        requestInsuranceData();
    }

    /**
     * Send insurance data request to backend.
     */
    private void requestInsuranceData() {
        // Only one request runs at a time: a new one is dropped while the service reports the last
        // id as running.
        if (AvailableInsuranceService.getInstance().isTaskRunning(requestId)) {
            Log.d("jdoe", "AvailableInsuranceService running");
        } else if (getActivity() == null) {
            Log.d("jdoe", "getActivity() == null");
        } else {
            loadingView.setVisibility(View.VISIBLE);
            loadingAnim.start();

            //Reset the merchant list before reloading.
            merchantList.setAdapter(null);
            // A footer is only ever added in the branch that also sets officialPic from it, so
            // officialPic is not null here.
            if (merchantList.getFooterViewsCount() > 0) {
                merchantList.removeFooterView(footerView);
                officialPic.setVisibility(View.GONE);
            }
            Log.d("jdoe", "AvailableInsuranceService getData");
            requestId = AvailableInsuranceService.getInstance().fetchAvailableInsurance(LoginInfo.getInstance().getUserid(),
                    new AvailableInsuranceListener(this));
        }
    }

    /**
     * Display necessary information on screen.
     * Display insurance data if available or display empty state.
     */
    void showInsuranceInfo(AvailableInsuranceInfo model) {
        // The response can arrive after the fragment has left its activity; in that case it is
        // ignored.
        if (getActivity() == null) {
            Log.d("jdoe", "initViews getActivity() == null");
            return;
        }

        if (carList != null) {
            carList.clear();
        }
        carList = model.getCarList();
        if (carList == null) {
            carList = new ArrayList<InsuranceCarInfo>();
        }

        //With fewer than 10 cars an extra page for adding a car follows the cars.
        int pageCount = 0;
        // Example: 4 cars give a pageCount of 5, which matches the adapter's page count, so there
        // is one dot per page.
        if (carList.size() >= 10) {
            pageCount = carList.size();
        } else {
            pageCount = carList.size() + 1;
        }
        pagerAdapter.setCars(carList);
        carPager.setAdapter(pagerAdapter);

        if (carList.size() == 0) {
            indicatorLayout.setVisibility(View.GONE);
        } else {
            indicatorLayout.setVisibility(View.VISIBLE);
            indicatorLayout.removeAllViews();
            for (int i = 0; i < pageCount; i++) {
                ImageView image = new ImageView(appContext);
                indicatorLayout.addView(image);
                // Layout params exist only after addView, which is why the image is added first.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image.getLayoutParams();
                params.height = StringUtils.dpToPx(5.0F);
                params.width = StringUtils.dpToPx(5.0F);
                params.setMargins(StringUtils.dpToPx(2.0F), 0, StringUtils.dpToPx(2.0F), 0);
                image.setLayoutParams(params);
                image.setImageResource(R.drawable.current_item_bg);
                image.setEnabled(false);
            }
            // Example: if page 5 was selected and a reload brings 2 cars, pageCount is 3, so the
            // position resets to 0.
            if (currentPosition >= pageCount) {
                currentPosition = 0;
            }
            indicatorLayout.getChildAt(currentPosition).setEnabled(true);
        }

        //official merchant logic
        final List<MerchantInfo> merchantList = model.getDefaultMerchantList();
        if (merchantList != null && merchantList.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            this.merchantList.setVisibility(View.VISIBLE);

            // Until a page is selected, the merchants are tied to the first car, or to a blank car
            // with the flag set when there are no cars.
            merchantAdapter.setMerchants(merchantList);
            if (carList.size() == 0) {
                merchantAdapter.updateCarInfo(new InsuranceCarInfo(), true);
            } else {
                //set defult value
                merchantAdapter.updateCarInfo(carList.get(0), false);
            }

            //calculate empty space
            int availableHeight = StringUtils.getScreenHeight() - 50 - StringUtils.dpToPx(326.0F);
            if (SmartBarUtil.hasSmartBar()) {
                availableHeight -= StringUtils.dpToPx(48.0F);
            }

            // Rows are counted at 70 dp each. If they need more height than is left, the official
            // picture goes into the list footer; otherwise it goes into the fixed official layout.
            // For example, at 2 pixels per dp, 6 merchants need 840 pixels.
            if (model.getDefaultMerchantList().size() * StringUtils.dpToPx(70.0F) > availableHeight) {
                if (this.merchantList.getFooterViewsCount() == 0) {
                    this.merchantList.addFooterView(footerView);
                }
                officialLayout.setVisibility(View.GONE);
                officialPic = (ImageView) footerView.findViewById(R.id.insurance_official_image);
                officialPic.setVisibility(View.VISIBLE);
            } else {
                if (this.merchantList.getFooterViewsCount() > 0) {
                    this.merchantList.removeFooterView(footerView);
                }
                officialLayout.setVisibility(View.VISIBLE);
                officialPic = (ImageView) officialLayout.findViewById(R.id.insurance_official_image);
            }

            ImageLoader.getInstance().displayImage(model.getOfficialPic(), officialPic);

            // The adapter is set after the footer change because ListView before Android 4.4 only
            // accepts footers added before setAdapter.
            this.merchantList.setAdapter(merchantAdapter);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            this.merchantList.setVisibility(View.GONE);
            officialLayout.setVisibility(View.GONE);
        }

        // A fresh listener is created on each load, bound to that load's merchant and car lists.
        carPager.setOnPageChangeListener(new InsurancePageListener(this, merchantList, carList));

        //Reselect last selected car.
        if (currentPosition != 0 && currentPosition < pageCount) {
            carPager.setCurrentItem(currentPosition);
        }

        // A pending target car overrides the restored page. The pager jumps to the car with the
        // same licence number, and the target is then cleared so later reloads keep the user's
        // page. If no car matches, the target stays for the next load.
        if (targetCar != null) {
            for (int i = 0; i < carList.size(); i++) {
                InsuranceCarInfo carInfo = carList.get(i);
                if (carInfo != null && targetCar != null && carInfo.getLicenseNo().equals(targetCar.getLicenseNo())) {
                    carPager.setCurrentItem(i);
                    targetCar = null;
                }
            }

        } else {
            LogHelper.logError("insurance", "targetCarInfo = null");
        }

    }

    /**
     * Handle an intent carrying a car's vehicle id.
     */
    public void handleCarIntent(Intent intent) {
        // Only a non-empty extra starts the check; the handler gets this fragment's vehicleId and
        // a callback that opens the check page.
        final String licenseNo = intent.getStringExtra("intent_extra_car_vehicle_id");
        if (!TextUtils.isEmpty(licenseNo)) {
            StringUtils.handleCarIntent(intent, vehicleId, getActivity(), new CarCheckCallback(this));
        }
    }

    /**
     * Open car license information page.
     */
    public static void openCheckCarPage(Context context, String vehicleId, int merchantId) {
        // Logged-in users need a network connection and get a page built with the ANDROID_ID as
        // device id. Guests get a device id from the app's screen info, and their page is opened
        // with the plain start.
        if (AppPreferences.getInstance().isLogin()) {
            if (!StringUtils.isNetworkAvailable(BaseApplication.getInstance())) {
                Toast.makeText(BaseApplication.getInstance(), BaseApplication.getInstance().getResources().getString(R.string.network_not_available),
                        Toast.LENGTH_SHORT).show();
            } else {
                String url = String.format("https://app.example/car/wap/checkCar.html?vehicleInfo.carId=%s&merchantId=%d&deviceId=%s",
                        vehicleId, merchantId, Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
                NTESCIBaseWebViewActivity.startLoggedIn(context, url, true, true);
            }
        } else {
            String url = String.format("https://app.example/car/wap/checkCar.html?vehicleInfo.carId=%s&merchantId=%d&deviceId=%s",
                    vehicleId, merchantId, AppContext.getInstance().getScreenInfo().getDeviceId());
            LogHelper.logDebug("chexian", url);
            NTESCIBaseWebViewActivity.start(context, url, true, true);
        }
    }

    /**
     * Set before data loads, so that showInsuranceInfo can select this car once it arrives.
     */
    public void setTargetCar(CarInfo targetCar) {
        this.targetCar = targetCar;
    }

}
