/*
 * Shows the user's settings screen (avatar, account, nickname, delivery address, password reset
 * and logout) and runs the flows that edit them. onCreate caches the views, binds clicks and then
 * fills them from the "user_info" extra or from AppPreferences. onClick sends every tap through
 * one switch, to a dialog or a child activity, and onActivityResult takes their results back.
 * Changing the avatar chains album or camera, then crop, then upload through request codes 1, 2
 * and 3. Guest mode, read from isThirdLogin, hides the account controls, and logout wipes
 * preferences, local tables and the IM session.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.app.AppInfo;
import com.common.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.loopj.android.http.RequestParams;
import com.netease.account.ImService;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.login.QqLoginManager;
import com.netease.ntesci.model.Deliver;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.model.UserInfo;
import com.netease.ntesci.service.UploadHelper;
import com.netease.ntesci.util.CityInfoUtil;
import com.netease.ntesci.util.DatabaseManager;
import com.netease.ntesci.util.IntentNavigator;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.view.BaseDialog;
import com.netease.ntesci.view.CircleImageView;
import com.netease.ntesci.view.CustomSettingItem;
import com.netease.ntesci.view.DialogBuilder;
import com.netease.ntesci.view.DialogOrientation;
import com.netease.pushcenter.host.PushManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 设置主界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tapping this row opens the photo dialog, but its listener is bound only when guest mode is
     * off.
     */
    private LinearLayout avatarLayout;
    CircleImageView avatarView;
    private ImageView arrowView;

    private CustomSettingItem accountItem;
    private CustomSettingItem nicknameItem;
    /**
     * Delivery fields come from the user info in initData or from the 101 result; initData shows
     * the delivery views only when name, mobile and deliver are all present.
     */
    String deliverName;
    String deliverMobile;
    String deliverAddress;
    private CustomSettingItem passwordItem;

    /**
     * Starts as the avatar URL from the user info, then becomes the cropped file path that
     * uploadAvatar sends.
     */
    String avatarPath;
    private View divider;

    private Button logoutButton;

    private BaseDialog logoutDialog;
    private TextView logoutTitleView;
    private TextView logoutCancelView;
    private TextView logoutConfirmView;

    private BaseDialog photoDialog;
    private TextView photoAlbumView;
    private TextView photoCameraView;
    private TextView photoCancelView;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; delivery and
     * nickname use the literals 101 and 102 instead.
     */
    private final int albumRequestCode = 1;
    private final int cameraRequestCode = 2;
    private final int cropRequestCode = 3;

    /**
     * Compared with resultCode, not requestCode, so any child that returns 5 reopens the camera.
     */
    private final int takePictureAgainCode = 5;

    /**
     * Set in openCamera before the capture starts so the result handler can read the file path; if
     * it is null there, an error toast is shown instead.
     */
    private Uri cameraUri;

    private UserInfo userInfo;

    Deliver deliver;
    private LinearLayout deliverLayout;
    TextView deliverNameView;
    TextView deliverMobileView;
    TextView deliverAddressView;

    CityInfoUtil deliverTask;
    private DatabaseManager userStore;

    /**
     * Re-read from isThirdLogin in bindListeners and onResume; initData reads it too, so
     * bindListeners must run first.
     */
    private boolean guestMode = false;

    private QqLoginManager loginManager;
    /**
     * Set by any RESULT_OK result, including delivery and nickname, and never reset here; onStop
     * sends the refresh broadcast while it is true.
     */
    private boolean avatarChanged = false;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initViews(getResources().getString(R.string.setting_title));
        // The store is created before initData and is used by logout to clear the local tables.
        userStore = new DatabaseManager(this);
        initViews();
        bindListeners();
        // initData depends on the views from initViews and the guestMode value set in
        // bindListeners, so these three calls must run in this order.
        initData();
    }

    /**
     * Runs after setContentView, because each findViewById result is cached in a field that later
     * code uses without a null check.
     */
    protected void initViews() {
        avatarLayout = (LinearLayout) findViewById(R.id.avatar);
        deliverLayout = (LinearLayout) findViewById(R.id.deliver);

        avatarView = (CircleImageView) findViewById(R.id.img_car_owner);
        arrowView = (ImageView) findViewById(R.id.arrow_avatar);

        accountItem = (CustomSettingItem) findViewById(R.id.ci_phone_number);
        accountItem.setTextColor(getResources().getColor(R.color.chexian_333333));
        accountItem.setSubTextColor(getResources().getColor(R.color.chexian_999999));
        // The account row is made non-clickable in initData, so its arrow indicator is hidden.
        accountItem.setIndicatorVisibilaty(false);
        nicknameItem = (CustomSettingItem) findViewById(R.id.ci_nickname);
        nicknameItem.setTextColor(getResources().getColor(R.color.chexian_333333));
        nicknameItem.setSubTextColor(getResources().getColor(R.color.chexian_999999));

        passwordItem = (CustomSettingItem) findViewById(R.id.reset_p);
        passwordItem.setTextColor(getResources().getColor(R.color.chexian_333333));

        deliverNameView = (TextView) findViewById(R.id.deliver_name);
        deliverMobileView = (TextView) findViewById(R.id.deliver_mobile);
        deliverAddressView = (TextView) findViewById(R.id.deliver_address);
        
        logoutButton = (Button) findViewById(R.id.btn_manual_logout);
        
        divider = (View) findViewById(R.id.divider);
    }

    protected void bindListeners() {
    	guestMode = AppPreferences.getInstance2().isThirdLogin();
        accountItem.setOnClickListener(this);
        deliverLayout.setOnClickListener(this);
        passwordItem.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        // In guest mode the avatar and nickname rows get no listener, so taps on them do nothing.
        passwordItem.setOnClickListener(this);
        if(guestMode == false) {
        	avatarLayout.setOnClickListener(this);
            nicknameItem.setOnClickListener(this);
        }
    }

    /**
     * Both branches disable the account row and build the logout and photo dialogs. With user
     * info, each empty account or nickname falls back to the stored username; for example, an
     * empty nickname shows toDisplayName(username).
     */
    protected void initData() {
        userInfo = (UserInfo) getIntent().getSerializableExtra("user_info");
        loginManager = new QqLoginManager(getApplicationContext(), this, null);
        if (userInfo != null) {
            this.accountItem.setClickable(false);
            initLogoutDialog();
            initPhotoDialog();
            this.arrowView.setVisibility(View.VISIBLE);
            if (userInfo.getAvatar() != null) {
                this.avatarPath = userInfo.getAvatar();
                // Memory and disk caching are both off, so every display fetches the avatar again.
                DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(false).build();
                ImageLoader.getInstance().displayImage(userInfo.getAvatar(), this.avatarView, options);
            }
            if (!StringUtils.isEmpty((CharSequence) userInfo.getAccount())) {
                this.accountItem.setSubText(userInfo.getAccount());
            } else {
                this.accountItem.setSubText(AppPreferences.getInstance2().getUsername());
            }
            if (!StringUtils.isEmpty((CharSequence) userInfo.getNickname())) {
                this.nicknameItem.setSubText(StringUtils.toDisplayName(userInfo.getNickname()));
            } 
            else {
                this.nicknameItem.setSubText(StringUtils.toDisplayName(AppPreferences.getInstance2().getUsername()));
            }
            if (userInfo.getDeliver() != null) {
            	this.deliverName = userInfo.getDeliver().getName();
            	this.deliverMobile = userInfo.getDeliver().getMobile();
            	this.deliver = userInfo.getDeliver();
            }
        }
        else {
            this.accountItem.setClickable(false);
        	initLogoutDialog();
            initPhotoDialog();
        	this.arrowView.setVisibility(View.VISIBLE);
            this.accountItem.setSubText(AppPreferences.getInstance2().getUsername());
            this.nicknameItem.setSubText(StringUtils.toDisplayName(AppPreferences.getInstance2().getUsername()));
        }
        
        // Guest mode then overrides what the branches set: it hides the account row, the divider
        // and the arrow, and takes the nickname and avatar from preferences when they are not
        // empty.
        if(guestMode == true) {
        	this.accountItem.setVisibility(View.GONE);
        	this.divider.setVisibility(View.GONE);
        	this.arrowView.setVisibility(View.GONE);
        	this.nicknameItem.setIndicatorVisibilaty(false);
        	
        	if(!StringUtils.isEmpty((CharSequence) AppPreferences.getInstance2().getUsername())) {
        		this.nicknameItem.setSubText(AppPreferences.getInstance2().getUsername());
        	}
        	
        	if(!StringUtils.isEmpty((CharSequence) AppPreferences.getInstance2().getHeaderUrl())) {
        		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(false).build();
                ImageLoader.getInstance().displayImage(AppPreferences.getInstance2().getHeaderUrl(), this.avatarView, options);
        	}
        }

        // With no complete delivery info, only the mobile view stays visible, showing a hint.
        // Otherwise a CityInfoUtil is kept in deliverTask so that onStop can clear its city data.
        if (StringUtils.isEmpty((CharSequence) deliverName) || StringUtils.isEmpty((CharSequence) deliverMobile) || deliver == null) {
        	deliverNameView.setVisibility(View.GONE);
            deliverAddressView.setVisibility(View.GONE);
            deliverMobileView.setHint(R.string.setting_no_deliver);	
        }
        else {
            deliverTask = new CityInfoUtil(this, new CityDataInitListener(this));
        }
    }

    private void initLogoutDialog() {
        // A centred, horizontal dialog; its cancel and confirm views route back to onClick by
        // their ids.
        logoutDialog = new DialogBuilder(this).setGravity(Gravity.CENTER).setDirection(DialogOrientation.HORIZONAL).build();
        logoutDialog.setContentView(R.layout.dialog_logout);
        logoutTitleView = (TextView) logoutDialog.findViewById(R.id.title_logout);
        logoutCancelView = (TextView) logoutDialog.findViewById(R.id.btn_cancel);
        logoutConfirmView = (TextView) logoutDialog.findViewById(R.id.btn_confirm);
        logoutTitleView.setText(getResources().getString(R.string.logout_title));
        logoutConfirmView.setText(getResources().getString(R.string.logout_confirm_btn));
        logoutCancelView.setOnClickListener(this);
        logoutConfirmView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids come from the activity layout and from both dialogs, so this one switch handles all
        // of them.
        switch (view.getId()) {
            case R.id.btn_manual_logout:
                this.logoutDialog.show();
                break;
            case R.id.btn_cancel:
                this.logoutDialog.dismiss();
                break;
            case R.id.btn_confirm:
                // The steps run in order: close the dialog, clear local login state, unregister
                // push under "chexian", then open the main screen.
                this.logoutDialog.dismiss();
                logout();
                PushManager.getInstance().unregister(this, getPackageName(), "chexian");
                IntentNavigator.openMainWithFlag5(this);
                break;
            case R.id.avatar:
                if (this.photoDialog != null) {
                    this.photoDialog.show();
                }
                break;
            case R.id.album:
                // Album and camera are launched first and the sheet is closed afterwards; their
                // results arrive in onActivityResult.
                openAlbum();
                this.photoDialog.dismiss();
                break;
            case R.id.camera:
                openCamera();
                this.photoDialog.dismiss();
                break;
            case R.id.cancel_take_photo:
                this.photoDialog.dismiss();
                break;
            case R.id.deliver:
                Intent intent = new Intent(SettingActivity.this, DeliveryActivity.class);
                Bundle bundle = new Bundle();
                // The current deliver goes under "deliver" and may be null when none is set; the
                // result comes back as 101.
                bundle.putSerializable("deliver", deliver);
                intent.putExtras(bundle);
                startActivityForResult(intent, 101);
                break;
            case R.id.reset_p:
                intent = new Intent(SettingActivity.this, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.ci_nickname:
            	intent = new Intent(this, NicknameChangeActivity.class);
            	// The nickname shown now is passed under "nickname"; the edited value comes back
            	// as 102 under "result".
            	intent.putExtra("nickname", nicknameItem.getSubText());
            	startActivityForResult(intent, 102);
            	break;
            default:
                break;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogHelper.logError("setting", "activity return ,requestCode:" + requestCode);
        // -1 is Activity.RESULT_OK. Any successful result, not only an avatar one, marks the
        // screen as changed.
        if (resultCode == -1) {
            this.avatarChanged = true;
            switch (requestCode) {
                case albumRequestCode:
                    // The album was opened with a limit of one image, so only the first path is
                    // used.
                    String[] paths = data.getStringArrayExtra("imgs_path");
                    // Only a picked path goes on to the crop step.
                    if (paths.length > 0 && !StringUtils.isEmpty((CharSequence) paths[0])) {
                        String uri = paths[0];
                        LogHelper.logError("setting", "uri from album:" + uri);
                        startClipImage(paths[0], false);
                    }
                    break;
                case cameraRequestCode:
                    if (this.cameraUri != null) {
                        LogHelper.logError("setting", "相机返回地址：" + this.cameraUri.getPath());
                        // The camera's file path goes to cropping with isCamera true; an album
                        // path uses false.
                        startClipImage(this.cameraUri.getPath(), true);
                    } else {
                        Toast.makeText(this, getString(R.string.edition_info_photo_error), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case cropRequestCode:
                    // The cropped file path from "crop_image" is saved and uploaded straight away.
                    this.avatarPath = data.getStringExtra("crop_image");
                    uploadAvatar(this.avatarPath);
                    break;
                case 101:
                	this.deliverName = data.getStringExtra("name");
                	this.deliverMobile = data.getStringExtra("mobile");
                	this.deliver = (Deliver)data.getSerializableExtra("deliver");
                	//根据获取的城市信息更新地址
                	String province = data.getStringExtra("province");
            		String city = data.getStringExtra("city");
            		String district = data.getStringExtra("area");
            		if(!StringUtils.isEmpty((CharSequence) province) && !StringUtils.isEmpty((CharSequence) city) && !StringUtils.isEmpty((CharSequence) district)) {
            			deliverAddress = province + " " + city + " " + district + " " + deliver.getAddress();
            		}
                	//根据返回的信息更新界面
                	if(StringUtils.isEmpty((CharSequence) deliverName) || StringUtils.isEmpty((CharSequence) deliverMobile) || StringUtils.isEmpty((CharSequence) deliverAddress)) {
                		break;
                	}
                	else {
                		this.deliverNameView.setVisibility(View.VISIBLE);
                		this.deliverAddressView.setVisibility(View.VISIBLE);
                		this.deliverNameView.setText(deliverName);
                		this.deliverMobileView.setText(deliverMobile);
                		this.deliverAddressView.setText(deliverAddress);
                		
                		// 更新成功提示
                        StringUtils.showToast(this, R.string.V1_10);
                	}
                	break;
                case 102:
                	//获取修改后的昵称
                	String nickName = data.getStringExtra("result");
                	// A null "result" leaves the nickname unchanged and shows no toast.
                	if(nickName != null) {
                		this.nicknameItem.setSubText(nickName);
                		// 更新成功提示
                        StringUtils.showToast(this, R.string.V1_9);
                	}
                	break;
                default:
                    break;
            }
        } else if (resultCode == takePictureAgainCode) {
            LogHelper.logError("setting", "TAKE_PICTURE_AGAIN");
            // A new camera capture gets a fresh file name and replaces cameraUri.
            openCamera();
        }
    }

    /**
     * Resets the login and user preferences, empties nine local tables, clears the QQ login flag
     * if it is set, restarts the IM service and clears LoginInfo.
     */
    private void logout() {
    	//清空偏好设置
        AppPreferences.getInstance2().setLogin(false);
        AppPreferences.getInstance2().setThirdLogin(false);
        AppPreferences.getInstance2().setUserId("");
        AppPreferences.getInstance2().setUrsid("");
        AppPreferences.getInstance2().setUsername("");
        AppPreferences.getInstance2().setPushAccount("");
        AppPreferences.getInstance2().setUrstoken("");
        AppPreferences.getInstance2().setHeaderUrl("");
        AppPreferences.getInstance2().setCarUpdate("");
        // setFirstIn is set back to true, unlike the other fields, which are blanked.
        AppPreferences.getInstance2().setFirstIn(true);
        AppPreferences.getInstance2().setPicDriver("");
        AppPreferences.getInstance2().setPicRegistration("");
        AppPreferences.getInstance2().addGuardPic(null);
        //清空数据表信息
        userStore.clearApplicationInfos();
        userStore.clearBizInfos();
        userStore.clearDeliverInfos();
        userStore.clearForceInfos();
        userStore.clearInsuredInfos();
        userStore.clearOwnerInfos();
        userStore.clearPolicies();
        userStore.clearOrderServices();
        userStore.clearVehicleInfos();
        
        //如果是通过QQ登录的
        if(AppPreferences.getInstance2().isQQLogin()) {
        	// This runs only after a QQ login; the context is updated before the QQ flag is
        	// cleared.
        	loginManager.updateContext(this);
        	AppPreferences.getInstance2().setQQLogin(false);
        }
        
        // The IM service is stopped, reset and then initialised again with the app's product name
        // and version.
        ImService.getInstance().stop();
        ImService.getInstance().reset();
        ImService.getInstance().init(this, AppInfo.getProductName(), AppInfo.getVersionName());

        LoginInfo.getInstance().clear();
    }

    private void startClipImage(String imagePath, boolean isCamera) {
        // The cropped image comes back through onActivityResult under cropRequestCode.
        ClipImageActivity.start(this, imagePath, isCamera, this.cropRequestCode);
    }

    private void openAlbum() {
        Intent intent = new Intent(this, AlbumActivity.class);
        Bundle bundle = new Bundle();
        // A limit of one image, which is why the result handler reads only paths[0].
        bundle.putInt("extra_select_img_count", 1);
        intent.putExtras(bundle);
        startActivityForResult(intent, this.albumRequestCode);
    }

    /**
     * Builds a file path and passes it under "output" (MediaStore.EXTRA_OUTPUT) with the standard
     * image-capture action, so the camera writes to that file and the result handler reads
     * cameraUri.
     */
    private void openCamera() {
        String path = getPictureDir();
        String fileName = createImageFileName();
        this.cameraUri = Uri.fromFile(new File(path, fileName));
        Intent intentFromCapture = new Intent("android.media.action.IMAGE_CAPTURE");
        intentFromCapture.putExtra("output", this.cameraUri);
        startActivityForResult(intentFromCapture, this.cameraRequestCode);
    }

    /**
     * "mounted" is Environment.MEDIA_MOUNTED. With it, the folder ntesci_picture/header_picture/
     * is on external storage; without it, it is under the app's files directory. The folders are
     * created if needed, and the path ends with a separator for new File(path, name).
     */
    private String getPictureDir() {
        String storageState = Environment.getExternalStorageState();
        String pictureDir = "";
        if (storageState.equals("mounted")) {
            pictureDir = Environment.getExternalStorageDirectory() + "" + File.separator + "ntesci_picture" + File.separator + "header_picture" + File.separator;
        } else {
            pictureDir = getFilesDir().getPath() + "" + File.separator + "ntesci_picture" + File.separator + "header_picture" + File.separator;
        }
        File destDir = new File(pictureDir);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        return pictureDir;
    }

    private String createImageFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted 'IMG' is literal text, so names are IMG_ plus date and time to the second,
        // then ".jpg"; two captures in the same second share a name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        String dateStr = dateFormat.format(date);
        String fileNm = dateStr + ".jpg";
        return fileNm;
    }

    private void initPhotoDialog() {
        // A cancelable sheet anchored to the bottom; its three views route back to onClick.
        this.photoDialog = new DialogBuilder(this).setDirection(DialogOrientation.VERTICLE).setGravity(Gravity.BOTTOM).setCancelable(true).build();
        this.photoDialog.setContentView(R.layout.dialog_take_photo_album_cancel);
        this.photoAlbumView = (TextView) this.photoDialog.findViewById(R.id.album);
        this.photoCameraView = (TextView) this.photoDialog.findViewById(R.id.camera);
        this.photoCancelView = (TextView) this.photoDialog.findViewById(R.id.cancel_take_photo);
        this.photoAlbumView.setOnClickListener(this);
        this.photoCameraView.setOnClickListener(this);
        this.photoCancelView.setOnClickListener(this);
    }

    private void uploadAvatar(String path) {
        // The RequestParams stays empty; the file path travels in the map under "path". A progress
        // indicator is shown before the upload, and the callback gets this activity.
        RequestParams params = new RequestParams();
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("path", path);
        LogHelper.logError("setting", "path=" + path);
        showProgress(this.getString(R.string.edition_upload_avatar_loading));
        new UploadHelper().uploadAvatar(new SettingUploadCallback(this), params, param);
    }
    
    @Override
    protected void onStop() {
    	// onStop also runs when a child activity covers this screen. Since avatarChanged is never
    	// cleared, the refresh broadcast can be sent on each stop after the first successful
    	// result.
    	super.onStop();
    	if(deliverTask != null) {
    		deliverTask.clearCityData();
    	}
    	if(this.avatarChanged == true) {
    		Intent i = new Intent("from_document_refresh");
    		i.putExtra("getUserInfoAgain", true);
    		sendBroadcast(i);	
    	}
    	System.gc(); //回收内存
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// Runs after onCreate and on every return, so the account row and nickname clicks follow
    	// the current third-party login flag.
    	guestMode = AppPreferences.getInstance2().isThirdLogin();
    	//加载偏好设置
    	if(guestMode == true) {
    		this.accountItem.setVisibility(View.GONE);
    		this.nicknameItem.setClickable(false);
    	}
    	else {
    		accountItem.setVisibility(View.VISIBLE);
    		this.nicknameItem.setClickable(true);
    	}
    }

}
