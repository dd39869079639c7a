/*
 * Shows one traffic violation with its date, place, reason, points, fine and handling status, plus
 * a map when coordinates exist, and lets the user share a rendered image to WeChat. The violation
 * arrives as JSON in the intent; when only a detail id is given, it is fetched through
 * ViolationDetailService with a ViolationDetailListener. The MapView's lifecycle calls are
 * forwarded from the activity's own. Sharing starts from a popup with two WeChat targets; a map
 * screenshot delivered to onMapScreenShot is combined with the violation into one image, sent, and
 * both bitmaps are then recycled.
 */
package com.netease.ntesci.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.common.util.JsonUtil;
import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.model.Violation;
import com.netease.ntesci.service.ViolationDetailService;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.util.ViolationImageRenderer;
import com.netease.ntesci.view.SharePopupWindow;
import com.netease.ntesci.wxapi.WeChatAvailability;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Violation detail page
 */
public class ViolationDetailActivity extends BaseActivity implements AMap.OnMapScreenShotListener{

	Violation violation;
	private String detailId;//违章Id
    private TextView dateText;
    private TextView locationText;
    private TextView reasonText;
    private TextView pointText;
    private TextView moneyText;
    private TextView statusText;

    private MapView mapView;
    private TextView shareButton;

    /**
     * Shown or hidden by initMap depending on whether the violation has coordinates.
     */
    LinearLayout mapLayout;
    AMap aMap;

    //分享相关
    private WeChatAvailability wechatHelper;
    private Bitmap screenshot;
    boolean shareToTimeline;//false - share to someone, true - share to timeline
    SharePopupWindow sharePopup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_violation_detail);
        setTitleText(getResources().getString(R.string.violation_detail));

        mapView = (MapView) findViewById(R.id.map_view);
        // MapView needs onCreate with the saved state before its map is used; onResume, onPause,
        // onSaveInstanceState and onDestroy below forward to it in the same way.
        mapView.onCreate(savedInstanceState);

        initViews();
        bindListeners();
        initData();
    }

    protected void initViews() {
        dateText = (TextView) findViewById(R.id.violation_date);
        locationText = (TextView) findViewById(R.id.violation_location);
        reasonText = (TextView) findViewById(R.id.violation_reason);

        pointText = (TextView) findViewById(R.id.violation_point);
        moneyText = (TextView) findViewById(R.id.violation_money);

        statusText = (TextView) findViewById(R.id.violation_status);

        shareButton = (TextView) findViewById(R.id.violation_share);
        mapLayout = (LinearLayout) findViewById(R.id.listview_container);

    }

    protected void bindListeners() {
        shareButton.setOnClickListener(new ViolationDetailClickListener(this));
    }

    protected void initData() {

        // May be null; the branch below then fetches the violation by detail id.
        violation = JsonUtil.fromJson(getIntent().getStringExtra("intent_extra_violation"), Violation.class);

        // Runs before the detail query; a page opened with only a detail id sets up the map once
        // the detail arrives.
        initMap();
        detailId = getIntent().getStringExtra("intent_extra_violation_detail_id");
        //只有detailId时，先查询违章详情
        if (null == violation && null != detailId) {
            queryViolationDetail();
        } else {
            showViolation();
        }

        wechatHelper = new WeChatAvailability(this);
    }

    /**
     * Shows a progress dialog and requests the violation by detail id for the logged-in user;
     * ViolationDetailListener receives the reply.
     */
    private void queryViolationDetail(){
        ViolationDetailService vdService = ViolationDetailService.getInstance();

        String userId = LoginInfo.getInstance().getUserid();

        showProgress(getString(R.string.waiting));
        vdService.fetchViolationDetail(userId, detailId, new ViolationDetailListener(this));
    }

    /**
     * Requires a non-null violation with a non-null status. Points and fine are formatted into
     * string resources, and the status turns red when it equals the not-handled string and gray
     * otherwise.
     */
    final void showViolation() {
        dateText.setText(violation.getDate());
        locationText.setText(violation.getLocation());
        reasonText.setText(violation.getReason());

        //显示扣分和罚款
        pointText.setText(String.format(getString(R.string.infraction_negative_point), violation.getPoint()));
        moneyText.setText(String.format(getString(R.string.infraction_price), violation.getMoney()));


        //是否已经处理标志位-已处理：处理中、未处理
        statusText.setText(violation.getStatus());
        boolean processed = violation.getStatus().equals(getString(R.string.violation_handle_not));
        statusText.setTextColor(processed ? getResources().getColor(R.color.color_light_red) : getResources().getColor(R.color.color_gray_73));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        LogHelper.logError("violation","violation on resume");
        super.onResume();
        mapView.onResume();
        //whether show share button
        shareButton.setVisibility(View.GONE);
        if (StringUtils.isNetworkConnected(this)) {
            shareButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Needs a violation with both coordinates; otherwise the map area is hidden. The map's zoom
     * buttons are turned off and MapLoadedListener is registered to act once loading ends.
     */
    void initMap() {

        if(null == violation || null == violation.getLatitude() || null == violation.getLongitude()){
        	mapLayout.setVisibility(View.GONE);
        	return;
        }
    	LogHelper.logError("violation", "Latitude=" + violation.getLatitude() + ";Longitude=" + violation.getLongitude());
    	mapLayout.setVisibility(View.VISIBLE);
        // 初始化地图
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏地图默认的放大缩小按钮

        aMap.setOnMapLoadedListener(new MapLoadedListener(this));
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        if (null != bitmap) {
            shareScreenshot(bitmap, shareToTimeline);
            bitmap.recycle();
        }
    }


    /**
     * Builds the share image from the violation and the map capture and sends it to a WeChat chat
     * or the timeline; a null result from shareImage is treated as failure and toasted. The image
     * is recycled afterwards unless already recycled.
     */
    void shareScreenshot(Bitmap mapCapture, boolean shareToTimeline) {
        screenshot = ViolationImageRenderer.createShareImage(this, violation,mapCapture);
        //分享到微信
        if(wechatHelper.shareImage(screenshot,shareToTimeline) == null){
        	showErrorToast(getResources().getString(R.string.share_to_wechat_fail));
        }
        if (!screenshot.isRecycled()){
            screenshot.recycle();
        }
    }

    /**
     * Only with a network connection: builds a JSON that enables both WeChat timeline and WeChat
     * chat with "1", opens the share popup centered on the page, and dims this window to 0.2 alpha
     * behind it.
     */
    final void showSharePopup() {
        if(StringUtils.isNetworkConnected(this)) {
            //填充数据
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("wechattimeline", "1");
                jsonObject.put("wechat", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            sharePopup = new SharePopupWindow(this,
                    new ViolationDetailOptionListener(this),
                    jsonObject);

            //显示窗口
            sharePopup.showAtLocation(this.findViewById(R.id.container_article), Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置
            //分享背景虚化
            WindowManager.LayoutParams lp;
            lp = getWindow().getAttributes();
            lp.alpha = 0.2f;
            getWindow().setAttributes(lp);
        }
    }
}
