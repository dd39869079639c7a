/*
 * Shows a signed-in user's two license slots in the header of a list, with paid guard records
 * listed below, and routes taking, picking and uploading a photo for each slot. onCreate builds
 * the header views and wires clicks. For signed-out users it then shows a guide overlay once per
 * app version; otherwise it asks LicenseListService for the license list through a
 * GuardLoadListener. refreshGuardViews fills each slot from guards.get(0) and guards.get(1), and
 * updateLicenseStatus sets each slot's status row. Clicks go through openPhotoPage to a preview
 * screen or a photo picker popup, and onActivityResult sends the chosen image to another screen or
 * to uploadImage.
 */
package com.netease.ntesci.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.network.HashUtil;
import com.loopj.android.http.RequestParams;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.adapter.GuardPayedAdapter;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.model.Guard;
import com.netease.ntesci.model.GuardPayed;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.GuardListService;
import com.netease.ntesci.service.LicenseListService;
import com.netease.ntesci.service.PictureService;
import com.netease.ntesci.service.UploadHelper;
import com.netease.ntesci.util.CameraFileUtils;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.view.PhotoPickerPopup;
import com.netease.ntesci.view.RoundCornerImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CredentialActivity extends BaseActivity implements View.OnClickListener {
	public static String dialogTitle = "";
	public static String dialogMessage = "";
	public static String firstLicenseImageUrl = "";
	public static String secondLicenseImageUrl = "";
	/**
	 * This class only reads it. In the camera branch of onActivityResult, 0 or 1 sends the photo
	 * to a preview screen and other values upload it. uploadImage uses photoType - 2 as both
	 * licenseType and guard index, so it must then be 2 or 3.
	 */
	public static int photoType = 0;
	private ImageView firstPhotoButton;
	private ImageView firstPaidIcon;
	private ImageView secondPhotoButton;
	ImageView guideBackground;
	private TextView secondRemainingTip;
	private TextView secondRemainingDays;
	private TextView  firstRemainingTip;
	private TextView firstRemainingDays;
	private ImageView secondRemainingIconA;
	private ImageView  secondRemainingIconB;
	private ImageView firstRemainingIconA;
	private ImageView firstRemainingIconB;
	RoundCornerImageView secondLicensePic;
	RoundCornerImageView firstLicensePic;
	private RoundCornerImageView secondLicenseThumb;
	private RoundCornerImageView firstLicenseThumb;
	private RelativeLayout secondEmptyLayout;
	private RelativeLayout secondInfoLayout;
	private RelativeLayout firstInfoLayout;
	private RelativeLayout firstEmptyLayout;
	private View secondEmptyRow;
	private View secondButtonRow;
	private View secondTextRow;
	private View firstEmptyRow;
	private View firstButtonRow;
	private View firstTextRow;
	private Button secondActionButton;
	private Button firstActionButton;
	LinearLayout guideLayout;
	View guideOverlay;
	ImageView guideFirstImage;
	ImageView guideSecondImage;
	/**
	 * Checked first in the camera branch of onActivityResult; when non-null, its path is used
	 * instead of the result intent's extras.
	 */
	Uri cameraUri;
	/**
	 * Holds the popup last opened by showPhotoPicker. onActivityResult reads its pickType for
	 * request codes 0 and 1, so such a result expects a popup to have been shown.
	 */
	PhotoPickerPopup photoPopup;
	private UploadHelper imageUploadService;
	ListView guardList;
	GuardPayedAdapter guardAdapter;
	/**
	 * Backing list of guardAdapter; refreshGuardViews empties it on each run.
	 */
	List<GuardPayed> paidGuards;
	/**
	 * Index 0 and 1 are the two slots, and a null entry means an empty slot. refreshGuardViews and
	 * uploadImage call get on fixed indexes, so the list needs at least two entries or get throws
	 * IndexOutOfBoundsException.
	 */
	List<Guard> guards;
	private View headerView;
	private TextView secondDateText;
	private TextView secondLicenseInfo1;
	private TextView secondLicenseInfo2;
	private TextView secondStatusText;
	private TextView firstDateText;
	private TextView firstLicenseInfo1;
	private TextView firstLicenseInfo2;
	private TextView firstStatusText;
	private ImageView secondPaidIcon;
	boolean uploadPending = false;
	/**
	 * Starts true so onResume may reload. The result for request code 100 can turn it off, using
	 * true when that extra is absent.
	 */
	private boolean needUpdate = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.credential_activity_main);
		// The base overload that takes a title string runs first. The no-argument initViews must
		// come before bindListeners and initData because both dereference the views it looks up.
		initViews(getString(R.string.credential_radio_btn_txt));
		this.showSubtitle(this.getResources().getString(R.string.guide_icon));
		initViews();
		bindListeners();
		initData();
	}
	
	@Override
    protected void onResume() {
		super.onResume();
		Log.v("CredentialActivity", "onresume");
        // Reloads only when the upload flag is set, the user is signed in and needUpdate is still
        // true. This class sets that flag before it starts LoginActivity, and clearing it
        // afterwards gives one reload per such return.
        if (LoginInfo.getInstance().isUpload() && AppPreferences.getInstance2().isLogin()&&needUpdate) {
    		showProgress(getString(R.string.jt_license_pic));//获取持证图片
    		loadGuardInfo();
    		LoginInfo.getInstance().setUpload(false);
        }
	}


	protected void initViews() {
		// Inflated with a null parent so it can be added later as the ListView header. Every
		// widget except the guard list, guide background, overlay and the two guide images is
		// looked up inside it rather than in the activity layout.
		headerView = LayoutInflater.from(this).inflate(
				R.layout.layout_guard_pay_header, null);
		secondDateText = (TextView) headerView.findViewById(R.id.tv_guard_paid_date_list);
		secondLicenseInfo1 = (TextView) headerView
				.findViewById(R.id.tv_license_info1_list);
		secondLicenseInfo2 = (TextView) headerView
				.findViewById(R.id.tv_license_info2_list);
		secondStatusText = (TextView) headerView.findViewById(R.id.tv_status_list);

		firstDateText = (TextView) headerView.findViewById(R.id.tv_guard_paid_date_list_reg);
		firstLicenseInfo1 = (TextView) headerView
				.findViewById(R.id.tv_license_info1_list_reg);
		firstLicenseInfo2 = (TextView) headerView
				.findViewById(R.id.tv_license_info2_list_reg);
		firstStatusText = (TextView) headerView.findViewById(R.id.tv_status_list_reg);

		guardList = (ListView) findViewById(R.id.lv_guard_list);
		secondLicensePic = (RoundCornerImageView) headerView.findViewById(R.id.riv_license_pic);
		firstLicensePic = (RoundCornerImageView) headerView.findViewById(R.id.riv_license_pic_reg);
		secondLicenseThumb = (RoundCornerImageView) headerView
				.findViewById(R.id.riv_license_pic_thumb);
		firstLicenseThumb = (RoundCornerImageView) headerView
				.findViewById(R.id.riv_license_pic_thumb_reg);
		secondPaidIcon = (ImageView) headerView.findViewById(R.id.iv_guard_paid_list);
		secondPaidIcon=(ImageView)headerView.findViewById(R.id.iv_guard_paid_list);
		firstPhotoButton = (ImageView) headerView.findViewById(R.id.iv_btn);
		firstPaidIcon = (ImageView) headerView.findViewById(R.id.iv_guard_paid_list_reg);
		secondPhotoButton = (ImageView) headerView.findViewById(R.id.iv_btn_driving);
        
		guideBackground = (ImageView) findViewById(R.id.iv_credential_guide_background);

		secondEmptyLayout = (RelativeLayout) headerView
				.findViewById(R.id.rly_guard_list_empty);
		secondInfoLayout = (RelativeLayout) headerView.findViewById(R.id.rly_license);
		firstInfoLayout = (RelativeLayout) headerView.findViewById(R.id.rly_license_reg);
		firstEmptyLayout = (RelativeLayout) headerView
				.findViewById(R.id.rly_guard_list_empty_reg);
		secondEmptyRow = headerView.findViewById(R.id.rl_guard_empty_second);
		secondButtonRow = headerView.findViewById(R.id.rl_second_button);
		secondTextRow = headerView.findViewById(R.id.rl_paidtext);
		firstEmptyRow = headerView.findViewById(R.id.rl_guard_empty_first);
		firstButtonRow = headerView.findViewById(R.id.rl_first_button);
		firstTextRow = headerView.findViewById(R.id.rl_paidtext_first);
		secondActionButton = (Button) headerView.findViewById(R.id.btn_second_action);
		firstActionButton = (Button) headerView.findViewById(R.id.btn_first_action);

		guideLayout = (LinearLayout) headerView.findViewById(R.id.lly_add_picture_reg);
		guideOverlay = findViewById(R.id.v_layer);
		guideFirstImage = (ImageView) findViewById(R.id.iv_guide_first);
		guideSecondImage = (ImageView) findViewById(R.id.iv_guide_second);

		secondRemainingTip = (TextView) headerView
				.findViewById(R.id.tv_guard_end_add_list_warning);
		secondRemainingDays = (TextView) headerView
				.findViewById(R.id.tv_guard_end_add_list_warning_remaining_days);
		firstRemainingTip = (TextView) headerView.findViewById(R.id.tv_guard_end_add_list_warning_reg);
		firstRemainingDays = (TextView) headerView
				.findViewById(R.id.tv_guard_end_add_list_warning_remaining_days_reg);
		secondRemainingIconA = (ImageView) headerView
				.findViewById(R.id.iv_guard_end_add_list_warning_remaining_image_a);
		secondRemainingIconB = (ImageView) headerView
				.findViewById(R.id.iv_guard_end_add_list_warning_remaining_image_b);
		firstRemainingIconA = (ImageView) headerView
				.findViewById(R.id.iv_guard_end_add_list_warning_remaining_image_a_reg);
		firstRemainingIconB = (ImageView) headerView
				.findViewById(R.id.iv_guard_end_add_list_warning_remaining_image_b_reg);
	}

	protected void bindListeners() {
		// The second argument is 1 for the second slot's action button and 0 for the first.
		secondActionButton.setOnClickListener(new GuardUnbindClickListener(this, 1));
		firstActionButton.setOnClickListener(new GuardUnbindClickListener(this, 0));
		firstPhotoButton.setOnClickListener(this);
		secondPhotoButton.setOnClickListener(this);
		subtitleView.setOnClickListener(new CredentialGuideClickListener(this));
		guideOverlay.setOnClickListener(this);
		guideFirstImage.setOnClickListener(this);
		guardList.setOnItemClickListener(new DrawCashItemClickListener(this));
	}

	protected void initData() {
		paidGuards = new ArrayList<GuardPayed>();
		guards = new ArrayList<Guard>();
		// On older platform versions ListView accepts header views only before setAdapter, so the
		// header is added first.
		guardList.addHeaderView(headerView);
		guardAdapter = new GuardPayedAdapter(this, paidGuards);
		guardList.setAdapter(guardAdapter);
		
		// Signed-out users see the guide once per app version. The stored version name is compared
		// with the installed one; on a mismatch the new name is stored and the overlay shown. For
		// example, stored 1.2 and installed 1.3 show the guide and store 1.3, so the next visit on
		// 1.3 hides it.
		if (!AppPreferences.getInstance2().isLogin()){
			if (AppPreferences.getInstance2().getDocumentGuide()
					.equals(getPackageInfo2(getApplicationContext()).versionName)) {
				guideOverlay.setVisibility(View.GONE);
				guideFirstImage.setVisibility(View.GONE);
				guideSecondImage.setVisibility(View.GONE);
			} else {
				AppPreferences.getInstance2().setDocumentGuide(
						getPackageInfo2(getApplicationContext()).versionName);
				LogHelper.logError("credentialActivity", "not login and is first use");
				guideOverlay.setVisibility(View.VISIBLE);
				guideFirstImage.setVisibility(View.VISIBLE);
				guideSecondImage.setVisibility(View.VISIBLE);
			}
			guideBackground.setBackgroundResource(R.drawable.bank_card_unbind);
		}else if (AppPreferences.getInstance2().isLogin()) {
			// 判断有无持证数据 调用接口
			showProgress(getString(R.string.jt_license_pic));
			// Signed-in case: the progress indicator is shown before loadGuardInfo starts its
			// request.
			guideBackground.setBackgroundResource(R.drawable.bank_card_bind);
			loadGuardInfo();
		}
	}

	/**
	 * 加载保驾信息
	 */
	final void loadGuardInfo() {
		// Sends the current user id and a null second argument. The reply goes to a
		// GuardLoadListener bound to this activity and is not returned here.
		LicenseListService.getInstance().getLicenseList(
				LoginInfo.getInstance().getUserid(), null,
				new GuardLoadListener(this));
	}

	/**
	 * 更新UI
	 */
	final void refreshGuardViews() {
		// Resolved once so both slots look in the same directory for their cached temp1.jpg and
		// temp2.jpg files.
		String picDir = getPicturePath();
		// Both slots' paid lists are asked for again below, so the shown list starts empty.
		paidGuards.clear();
		// Notifying right after clearing keeps the ListView from showing rows that the adapter no
		// longer holds.
		guardAdapter.notifyDataSetChanged();
		// Remaining days from 1 to 30 show the countdown widgets. Zero or less shows the end date
		// with message_line, and more than 30 shows the end date with message_will. For example,
		// 12 puts "12" in the countdown, while 45 hides it and shows the end date.
		if (guards.get(0) != null) {
			if (guards.get(0).getRemainingDays() > 0
					&& guards.get(0).getRemainingDays() <= 30) {
				firstRemainingTip.setVisibility(View.VISIBLE);
				firstRemainingDays.setVisibility(View.VISIBLE);
				firstRemainingIconA.setVisibility(View.VISIBLE);
				firstRemainingIconB.setVisibility(View.VISIBLE);
				firstDateText.setVisibility(View.GONE);
				firstRemainingDays.setText(guards.get(0).getRemainingDays()
						+ "");
				firstRemainingTip.setText(getString(R.string.credential_guard_remaining_days_prefix)+getString(R.string.guard_remaining_deadline)+ getString(R.string.message_will)+"\uFF0C"+
						getString(R.string.end_add_list_warning_tip));
				firstRemainingTip
						.setOnClickListener(new FirstGuardUnbindClickListener(
								this));
			} else if (guards.get(0).getRemainingDays() <= 0) {
				firstRemainingTip.setVisibility(View.GONE);
				firstRemainingDays.setVisibility(View.GONE);
				firstRemainingIconA.setVisibility(View.GONE);
				firstRemainingIconB.setVisibility(View.GONE);
				firstDateText.setVisibility(View.VISIBLE);
				firstDateText.setText(guards.get(0).getGuardEndDate()+getString(R.string.message_line));
			} else {
				firstRemainingTip.setVisibility(View.GONE);
				firstRemainingDays.setVisibility(View.GONE);
				firstRemainingIconA.setVisibility(View.GONE);
				firstRemainingIconB.setVisibility(View.GONE);
				firstDateText.setVisibility(View.VISIBLE);
				firstDateText.setText(guards.get(0).getGuardEndDate()+getString(R.string.message_will));
			}
	
			
			firstLicenseInfo1.setText(guards.get(0).getLicenseInfo1());
			firstLicenseInfo2.setText(guards.get(0).getLicenseInfo2());
			// Filling slot 0 hides secondInfoLayout and shows firstEmptyLayout. Filling slot 1
			// hides secondEmptyLayout and shows firstInfoLayout, so what each slot area shows also
			// depends on the other slot.
			secondInfoLayout.setVisibility(View.GONE);
			firstEmptyRow.setVisibility(View.GONE);
			firstLicensePic.setVisibility(View.VISIBLE);
			firstLicenseThumb.setVisibility(View.VISIBLE);
			firstEmptyLayout.setVisibility(View.VISIBLE);
			// The cached temp1.jpg is used only when the stored registration picture key equals
			// this guard's picture key. Otherwise PictureService fetches the picture, and
			// FirstLicensePicListener receives the directory; firstLicenseImageUrl is not set on
			// that path.
			if (AppPreferences.getInstance2().getPicRegistration()
					.equals(guards.get(0).getLicensePic())) {
				// 本地已有该证件图片，直接显示
				ImageLoader.getInstance().displayImage(
						"file://" + picDir + "temp1.jpg",
						firstLicensePic);
				firstLicenseImageUrl = "file://" + picDir + "temp1.jpg";
			} else {
				PictureService.getInstance().getPicture(
						LoginInfo.getInstance().getUserid(),
						guards.get(0).getLicensePic(),
						new FirstLicensePicListener(this, picDir));
			}
			firstLicensePic
					.setOnClickListener(new SecondCredentialTabListener(this));

			firstStatusText
					.setOnClickListener(new FirstGuardPayClickListener(this));
			// A guard count of zero skips the paid-list request for this license, so the list
			// stays as cleared above.
			if (guards.get(0).getGuardCount() != 0) {
				GuardListService.getInstance().getGuardList(
						LoginInfo.getInstance().getUserid(),
						guards.get(0).getLicenseId(),
						new GuardPayedListRefreshListener(this));
			}
			// false selects the first slot's widgets in updateLicenseStatus.
			updateLicenseStatus(guards.get(0).getStatus(), false);
		} else {
			// A null slot 0 shows its empty row and makes secondInfoLayout visible again.
			secondInfoLayout.setVisibility(View.VISIBLE);
			firstEmptyRow.setVisibility(View.VISIBLE);
		}
		// Slot 1 follows the same day ranges and layout rules as slot 0. It uses getPicDriver and
		// temp2.jpg for its cache and passes true to updateLicenseStatus.
		if (guards.get(1) != null) {
			if (guards.get(1).getRemainingDays() > 0
					&& guards.get(1).getRemainingDays() <= 30) {
				secondRemainingTip.setVisibility(View.VISIBLE);
				secondRemainingDays.setVisibility(View.VISIBLE);
				secondRemainingIconA.setVisibility(View.VISIBLE);
				secondRemainingIconB.setVisibility(View.VISIBLE);
				secondDateText.setVisibility(View.GONE);
				secondRemainingDays.setText(guards.get(1).getRemainingDays()
						+ "");
			
				secondRemainingTip.setText(getString(R.string.credential_guard_remaining_days_prefix)+getString(R.string.guard_remaining_deadline)+ getString(R.string.message_will)+"\uFF0C"+
						getString(R.string.end_add_list_warning_tip));
				secondRemainingTip
						.setOnClickListener(new SecondGuardUnbindClickListener(
								this));
			} else if (guards.get(1).getRemainingDays() <= 0) {
				secondRemainingTip.setVisibility(View.GONE);
				secondRemainingDays.setVisibility(View.GONE);
				secondRemainingIconA.setVisibility(View.GONE);
				secondRemainingIconB.setVisibility(View.GONE);
				secondDateText.setVisibility(View.VISIBLE);
				secondDateText.setText(guards.get(1).getGuardEndDate()+getString(R.string.message_line));
			} else {
				secondRemainingTip.setVisibility(View.GONE);
				secondRemainingDays.setVisibility(View.GONE);
				secondRemainingIconA.setVisibility(View.GONE);
				secondRemainingIconB.setVisibility(View.GONE);
				secondDateText.setVisibility(View.VISIBLE);
				secondDateText.setText(guards.get(1).getGuardEndDate()+getString(R.string.message_will));
			}
			secondLicenseInfo1.setText(guards.get(1).getLicenseInfo1());
			secondLicenseInfo2.setText(guards.get(1).getLicenseInfo2());
			secondEmptyLayout.setVisibility(View.GONE);
			secondEmptyRow.setVisibility(View.GONE);
			secondLicensePic.setVisibility(View.VISIBLE);
			secondLicenseThumb.setVisibility(View.VISIBLE);
			firstInfoLayout.setVisibility(View.VISIBLE);
			if (AppPreferences.getInstance2().getPicDriver()
					.equals(guards.get(1).getLicensePic())) {
				// 本地已有该证件图片，直接显示
				ImageLoader.getInstance().displayImage(
						"file://" + picDir + "temp2.jpg",
						secondLicensePic);
				secondLicenseImageUrl = "file://" + picDir + "temp2.jpg";
			} else {
				PictureService.getInstance().getPicture(
						LoginInfo.getInstance().getUserid(),
						guards.get(1).getLicensePic(),
						new SecondLicensePicListener(this, picDir));
			}
			secondLicensePic
					.setOnClickListener(new FirstCredentialTabListener(this));
			secondStatusText
					.setOnClickListener(new SecondGuardPayClickListener(this));
			if (guards.get(1).getGuardCount() != 0) {
				// Slot 1's paid list is handled by GuardPayedListLoadListener, whereas slot 0's
				// uses GuardPayedListRefreshListener.
				GuardListService.getInstance().getGuardList(
						LoginInfo.getInstance().getUserid(),
						guards.get(1).getLicenseId(),
						new GuardPayedListLoadListener(this));
			}
			updateLicenseStatus(guards.get(1).getStatus(), true);
		} else {
			secondEmptyLayout.setVisibility(View.VISIBLE);
			secondEmptyRow.setVisibility(View.VISIBLE);
		}
	}

	public String getPicturePath() {
		// Returns a directory path ending in the separator: under external storage when it is
		// mounted, otherwise under the app's files directory. The directory is created if absent,
		// and the mkdirs result is not checked, so the path is returned even if creation fails.
		String dir;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			dir = Environment.getExternalStorageDirectory() + File.separator
					+ "ntesci_picture" + File.separator;
		} else {
			dir = this.getFilesDir().getPath() + File.separator
					+ "ntesci_picture" + File.separator;
		}
		File file = new File(dir);
		if (!file.exists()) {
			file.mkdirs();
		}
		return dir;
	}

	/**
	 * 更新保驾状态
	 * 
	 * @param status
	 *            保驾状态
	 * @param flag
	 *            true:更新第二个证件 false:更新第一个证件
	 */
	public void updateLicenseStatus(int status, boolean flag) {
		// Each slot has an action button row and a status text row, and each case shows one and
		// hides the other. Statuses 1, 2, 3, 5 and 9 show the status text, while 4, 6 and 8 show
		// the button. Only 1 and 2 make the status text clickable. Any other value changes
		// nothing, so the slot keeps its previous state.
		if (flag) {
			switch (status) {
			case 1:
			case 2:
				secondActionButton.setVisibility(View.GONE);
				secondButtonRow.setVisibility(View.GONE);
				secondStatusText.setVisibility(View.VISIBLE);
				secondTextRow.setVisibility(View.VISIBLE);
				secondStatusText
						.setText(getString(R.string.credential_guard_status_check));
				secondStatusText.setTextColor(Color.rgb(0x4F, 0x91, 0xE1));
				secondStatusText.setClickable(true);
				break;
			case 5:
				secondActionButton.setVisibility(View.GONE);
				secondButtonRow.setVisibility(View.GONE);
				secondStatusText.setVisibility(View.VISIBLE);
				secondTextRow.setVisibility(View.VISIBLE);
				secondStatusText
						.setText(getString(R.string.credential_guard_status_fail));
				secondStatusText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
				secondStatusText.setClickable(false);
				break;
			case 4:
				secondActionButton.setVisibility(View.VISIBLE);
				secondButtonRow.setVisibility(View.VISIBLE);
				secondStatusText.setVisibility(View.GONE);
				secondTextRow.setVisibility(View.GONE);
				secondActionButton
						.setText(getString(R.string.credential_guard_wait_pay));
				secondStatusText.setTextColor(Color.rgb(0x4F, 0x91, 0xE1));
				secondStatusText.setClickable(false);
				break;
			case 3:
				secondActionButton.setVisibility(View.GONE);
				secondButtonRow.setVisibility(View.GONE);
				secondStatusText.setVisibility(View.VISIBLE);
				secondTextRow.setVisibility(View.VISIBLE);
				secondStatusText
						.setText(getString(R.string.credential_guard_status_expired));
				secondStatusText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
				secondStatusText.setClickable(false);
				break;

			// Status 6 also shows the paid icon and replaces the date line with fixed text,
			// overwriting what refreshGuardViews wrote there.
			case 6:
				secondActionButton.setVisibility(View.VISIBLE);
				secondButtonRow.setVisibility(View.VISIBLE);
				secondStatusText.setVisibility(View.GONE);
				secondTextRow.setVisibility(View.GONE);
				secondActionButton
						.setText(getString(R.string.credential_guard_paying));

				secondPaidIcon.setVisibility(View.VISIBLE);
				secondDateText.setText("赔付成功");
				secondStatusText.setClickable(false);
				break;
			case 8:
				secondActionButton.setVisibility(View.VISIBLE);
				secondButtonRow.setVisibility(View.VISIBLE);
				secondStatusText.setVisibility(View.GONE);
				secondTextRow.setVisibility(View.GONE);
				secondActionButton
						.setText(getString(R.string.credential_guard_paying));
				secondStatusText.setClickable(false);
				break;
			// Status 9 reads guards.get(1) again, so slot 1 must be non-null. It turns the date
			// line blue, with a fixed suffix after the end date.
			case 9:
				secondActionButton.setVisibility(View.GONE);
				secondButtonRow.setVisibility(View.GONE);
				secondStatusText.setVisibility(View.VISIBLE);
				secondTextRow.setVisibility(View.VISIBLE);
				secondStatusText
						.setText(getString(R.string.credential_guard_status_check));
				secondStatusText.setTextColor(Color.rgb(0x99, 0x99, 0x99));

				secondDateText.setText(guards.get(1).getGuardEndDate()+"起保");
				secondDateText.setTextColor(Color.rgb(0x4F, 0x91, 0xE1));
				secondStatusText.setClickable(false);
				break;
			default:
				break;
			}
		} else {
			// Same status mapping applied to the first slot's widgets, with guards.get(0) read for
			// status 9.
			switch (status) {
			case 1:
			case 2:
				firstActionButton.setVisibility(View.GONE);
				firstButtonRow.setVisibility(View.GONE);
				firstStatusText.setVisibility(View.VISIBLE);
				firstTextRow.setVisibility(View.VISIBLE);
				firstStatusText
						.setText(getString(R.string.credential_guard_status_check));
				firstStatusText.setTextColor(Color.rgb(0x4F, 0x91, 0xE1));
				firstStatusText.setClickable(true);
				break;
			case 5:
				firstActionButton.setVisibility(View.GONE);
				firstButtonRow.setVisibility(View.GONE);
				firstStatusText.setVisibility(View.VISIBLE);
				firstTextRow.setVisibility(View.VISIBLE);
				firstStatusText
						.setText(getString(R.string.credential_guard_status_fail));
				firstStatusText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
				firstStatusText.setClickable(false);
				break;
			case 4:
				firstActionButton.setVisibility(View.VISIBLE);
				firstButtonRow.setVisibility(View.VISIBLE);
				firstStatusText.setVisibility(View.GONE);
				firstTextRow.setVisibility(View.GONE);
				firstActionButton
						.setText(getString(R.string.credential_guard_wait_pay));
				firstStatusText.setTextColor(Color.rgb(0x4F, 0x91, 0xE1));
				firstStatusText.setClickable(false);
				break;
			case 3:
				firstActionButton.setVisibility(View.GONE);
				firstButtonRow.setVisibility(View.GONE);
				firstStatusText.setVisibility(View.VISIBLE);
				firstTextRow.setVisibility(View.VISIBLE);
				firstStatusText
						.setText(getString(R.string.credential_guard_status_expired));
				firstStatusText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
				firstStatusText.setClickable(false);
				break;
			case 6:
				firstActionButton.setVisibility(View.VISIBLE);
				firstButtonRow.setVisibility(View.VISIBLE);
				firstStatusText.setVisibility(View.GONE);
				firstTextRow.setVisibility(View.GONE);
				firstActionButton
						.setText(getString(R.string.credential_guard_paying));
				firstPaidIcon.setVisibility(View.VISIBLE);
				firstDateText.setText("赔付成功");
				firstStatusText.setClickable(false);
				break;
			case 8:
				firstActionButton.setVisibility(View.VISIBLE);
				firstButtonRow.setVisibility(View.VISIBLE);
				firstStatusText.setVisibility(View.GONE);
				firstTextRow.setVisibility(View.GONE);
				firstActionButton
						.setText(getString(R.string.credential_guard_paying));
				firstStatusText.setClickable(false);
				break;
			case 9:
				firstActionButton.setVisibility(View.GONE);
				firstButtonRow.setVisibility(View.GONE);
				firstStatusText.setVisibility(View.VISIBLE);
				firstTextRow.setVisibility(View.VISIBLE);
				firstStatusText
						.setText(getString(R.string.credential_guard_status_check));
				firstStatusText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
				firstDateText.setText(guards.get(0).getGuardEndDate()+"起保");
				firstDateText.setTextColor(Color.rgb(0x4F, 0x91, 0xE1));

				firstStatusText.setClickable(false);
				break;
			default:
				break;
			}
		}

	}

	PackageInfo getPackageInfo2(Context context) {
		// Returns null, after printing the stack trace, when the package lookup throws.
		PackageInfo pi = null;

		try {
			pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return pi;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		
		// Tapping the overlay only dismisses the guide.
		case R.id.v_layer:
			uploadPending = false;
			guideOverlay.setVisibility(View.GONE);
			guideFirstImage.setVisibility(View.GONE);
			guideSecondImage.setVisibility(View.GONE);
			break;
		case R.id.iv_guide_first:
			uploadPending = false;
			// When signed out, the guide image opens the login screen with fromReg and sets the
			// upload flag, which makes onResume reload the slots on return.
			if (AppPreferences.getInstance2().isLogin()) {
			guideOverlay.setVisibility(View.GONE);
			guideFirstImage.setVisibility(View.GONE);
			guideSecondImage.setVisibility(View.GONE);
			openPhotoPage(0);
			}else {
				Intent intent1 = new Intent(CredentialActivity.this,
						LoginActivity.class);
				intent1.putExtra("fromReg", true);
				LoginInfo.getInstance().setUpload(true);
				startActivity(intent1);
			}
			break;
		case R.id.iv_btn:
			LogHelper.logError("CredentialPhotoActivity",
					"iv_btn current=" + 0);
			// The two photo buttons map to slots 0 and 1 of openPhotoPage.
			openPhotoPage(0);
			break;
		case R.id.iv_btn_driving:
			LogHelper.logError("CredentialPhotoActivity",
					"iv_btn_driving current=" + 1);
			openPhotoPage(1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Requests a garbage collection before the base teardown; the VM is free to ignore it.
		System.gc();
		super.onDestroy();
	}

	/**
	 * 未登录时跳转登录页面；对应证件不存在时弹出选择图片的方式，否则打开证件预览页面
	 * 
	 * @param flag
	 *            当前证件序号 0 或 1
	 */

	void openPhotoPage(int flag) {
		if (AppPreferences.getInstance2().isLogin()) {
			List<Guard> list = new ArrayList<Guard>();// 存放两个证件对象,用于预览
			Guard firstGuard = null;
			Guard secondGuard = null;
			// Slot 0 corresponds to licenseType 1 and slot 1 to licenseType 0. If several guards
			// share a type, the last one in the list wins.
			for (Guard guard : guards) {
				if (guard != null && guard.getLicenseType() == 1) {
					firstGuard = guard;
				}
				if (guard != null && guard.getLicenseType() == 0) {
					secondGuard = guard;
				}

			}
			switch (flag) {
			case 0:

				// With no guard of the slot's type, the picker popup opens instead of the preview,
				// and the method returns before building the intent.
				if (firstGuard == null) {
					// 从底部弹出选择图片上传方式
					showPhotoPicker(0);
					return;
				}
				break;
			case 1:
				if (secondGuard == null) {
					// 从底部弹出选择图片上传方式
					showPhotoPicker(1);
					return;
				}
				break;
			}
			// The list always holds two entries in fixed order, licenseType 1 then licenseType 0,
			// and either may be null. current carries the tapped slot index.
			list.add(firstGuard);
			list.add(secondGuard);
			Intent intent = new Intent(CredentialActivity.this,
					CredentialPhotoActivity.class);

			Bundle bundle = new Bundle();
			bundle.putSerializable("group", (Serializable) list);
			bundle.putInt("current", flag);
			intent.putExtras(bundle);
			startActivityForResult(intent, 10);

		} else {
			Intent intent1 = new Intent(CredentialActivity.this,
					LoginActivity.class);
			intent1.putExtra("fromReg", true);
			LoginInfo.getInstance().setUpload(true);
			startActivity(intent1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 100) {
			// Runs before the result-code check, so needUpdate changes whatever the result code
			// is, and it becomes true when the extra is missing.
			needUpdate = data.getBooleanExtra("need_update", true);
		}
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1) {
				// Only the first path of the returned array is used. pickType 1 goes to
				// DriverActivity with the licenseType 1 guard's id, and pickType 0 goes to
				// RegistrationActivity with the licenseType 0 guard's id. Any other pickType
				// uploads the image directly.
				String[] picPaths = data.getStringArrayExtra("imgs_path");
				if (photoPopup.pickType == 1) {
					Intent intent = new Intent(CredentialActivity.this,
							DriverActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("imageUrl", picPaths[0]);
					// When no guard matches, licenseId is left out of the bundle; when several
					// match, the last one's id is kept.
					for (Guard guard : guards) {
						if (guard != null && guard.getLicenseType() == 1 && guard.getLicenseId() != null) {
							bundle.putString("licenseId", guard.getLicenseId());
						}
					}
					intent.putExtras(bundle);
					startActivity(intent);
				} else if (photoPopup.pickType == 0) {
					Log.v("takephoto", "registration");
					Intent intent = new Intent(CredentialActivity.this,
							RegistrationActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("imageUrl", picPaths[0]);
					for (Guard guard : guards) {
						if (guard != null && guard.getLicenseType() == 0 && guard.getLicenseId() != null) {
							bundle.putString("licenseId", guard.getLicenseId());
						}
					}
					intent.putExtras(bundle);
					startActivity(intent);
				} else {
					uploadImage(picPaths[0]);

				}

			} else if (requestCode == 0) {
				// cameraUri takes priority. Without it, a null intent shows a toast and stops, and
				// an empty camera_path extra stops silently. If the intent has no extras, the path
				// stays empty and processing continues.
				String path = "";
				if(cameraUri != null){
					path = CameraFileUtils.getPathFromUri(this, cameraUri);
				}else{
					if (data == null) {
						Toast.makeText(this, getString(R.string.take_photo_failed), Toast.LENGTH_SHORT).show();
						return;
					}
					Bundle bundle = data.getExtras();
					if(bundle!=null){
						path = bundle.getString("camera_path");
						if(HashUtil.isEmpty(path)){
							return;
						}
					}
				}
				LogHelper.logError("CredentialActivity", "image path when onresult:" + path);
				// photoType 0 or 1 goes to the preview with the popup's pickType and slot 0's
				// license id, or an explicit null. Any other photoType uploads the file.
				if (photoType == 0 || photoType == 1) {
					Intent intent = new Intent(CredentialActivity.this,
							PreviewCameraImgActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("path", path);
					bundle.putInt("type", photoPopup.pickType);
					if(guards.get(0) != null && guards.get(0).getLicenseId() != null){
						bundle.putString("licenseId",guards.get(0).getLicenseId());
					}else{
						bundle.putString("licenseId",null);
					}
					intent.putExtras(bundle);
					startActivity(intent);
				} else {
					uploadImage(path);
				}
			}
		}
	}

	private void showPhotoPicker(int type) {
		// Slot 0 builds the popup with listener argument 1 and last argument 1, and slot 1 with 2
		// and 0. The popup is kept in photoPopup so onActivityResult can read its pickType.
		if (type == 0) {
			photoPopup = new PhotoPickerPopup(this,
					new CredentialAddPicClickListener(this, 1),
					null, 1);
		} else {
			photoPopup = new PhotoPickerPopup(this,
					new CredentialAddPicClickListener(this, 2),
					null, 0);
		}

		// 从底部居中弹出
		photoPopup.showAtLocation(findViewById(R.id.ll_document), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
				0, 0);
	}

	private void uploadImage(String url) {
		LogHelper.logError("CredenticlaActivity", "uploadImage url = "+ url);
		
		RequestParams params = new RequestParams();
		// licenseType and the guard index are both photoType - 2. For example, photoType 3 sends
		// licenseType 1 and guards.get(1)'s id, so that slot must be non-null.
		params.put("licenseType", photoType - 2);
		params.put("licenseId", guards.get(photoType - 2).getLicenseId());
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("path", url);
		// Progress is shown before the asynchronous upload starts. The response goes to a
		// CircleResponseListener and does not come back through this method.
		showProgress(getString(R.string.ruzhi_waiting_image));
		imageUploadService.uploadLicense(new CircleResponseListener(this), params, map);
	}
}
