/*
 * Shows two pages of credential cards, built from the list of Guard records passed in the intent,
 * and lets the user pick or take a photo for the page on screen. A page and a guard are linked by
 * the absolute value of licenseType minus 1, which ties page 0 to type 1 and page 1 to types 0 and
 * 2. The subtitle action opens a PhotoPickerPopup whose type later steers onActivityResult. That
 * result goes to DriverActivity, RegistrationActivity or PreviewCameraImgActivity, or the image is
 * uploaded at once through UploadHelper. A receiver for "picture_upload_finish" is registered in
 * initData and unregistered in onDestroy, and finish hands need_update back to the caller.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.common.network.HashUtil;
import com.loopj.android.http.RequestParams;
import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.model.Guard;
import com.netease.ntesci.service.UploadHelper;
import com.netease.ntesci.util.CameraFileUtils;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.view.PhotoPickerPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CredentialPhotoActivity extends BaseActivity  implements OnPageChangeListener, View.OnClickListener {
	private ViewPager viewPager;
	ArrayList<View> pageViews;
	private int[] pageLayoutIds;
    private CredentialPagerAdapter pagerAdapter;
	
	List<Guard> guards;
    /**
     * Static, so one value is shared by every instance and outlives this activity. uploadImage
     * subtracts 2 from it to get both the licenseType and an index into guards, and the camera
     * branch of onActivityResult uploads directly only when it is neither 0 nor 1.
     */
    public static int licenseIndex = 0;
	PhotoPickerPopup actionPopup;
	private UploadHelper uploadService;
	private CredentialFinishReceiver uploadFinishReceiver;
    /**
     * Mirrors the pager position. showPickerPopup and the camera branch of onActivityResult read
     * it to choose the license type.
     */
    int currentPage = 0;

	Uri photoUri;
    /**
     * Sent back to the caller as the "need_update" extra when the activity finishes.
     */
    boolean needUpdate = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_credential);
		initViews(getResources().getString(R.string.credential_pharmacist));
		showSubtitle(getResources().getString(R.string.credential_take_photo));
		initViews();
		setListeners();
		initData();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.subtitleView:
		case R.id.button_add_image:
			showPickerPopup();
			break;
		}
	}

	protected void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewPager_credental);

	}

	protected void setListeners() {
		subtitleView.setOnClickListener(this);
	}

	protected void initData() {
		// Expects a serializable List of Guard under "group". Both the extras bundle and the list
		// are dereferenced without a check, and entries may be null, which every loop over guards
		// skips.
		guards = (List<Guard>) getIntent().getExtras().getSerializable("group");
		LogHelper.logDebug("CredentialPhotoActivity", "group" + guards.size());
		for (int index = 0 ; index < guards.size(); index ++) {
			if (guards.get(index) != null) {
				LogHelper.logDebug("CredentialPhotoActivity", index + " " + guards.get(index).getLicenseId() + " " + guards.get(index).getPicUrl());
			}
		}
        // The page to open first, 0 when the extra is absent.
        int current = getIntent().getExtras().getInt("current", 0);
        LogHelper.logDebug("CredentialPhotoActivity","current="+current);


        pageViews = new ArrayList<View>();
        pageLayoutIds = new int[]{R.layout.card_item_b, R.layout.card_item_a};
        LayoutInflater inflater = LayoutInflater.from(this);

        LinearLayout cardItemA = (LinearLayout)inflater.inflate(R.layout.card_item_a, null);
        LinearLayout cardItemB = (LinearLayout)inflater.inflate(R.layout.card_item_b, null);
        pageViews.add(cardItemA);
        pageViews.add(cardItemB);
        pagerAdapter = new CredentialPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);

        viewPager.setOnPageChangeListener(this);

        // currentPage is also assigned directly, so it holds the starting page even if no
        // page-selected callback follows.
        viewPager.setCurrentItem(current);
        currentPage = current;


        uploadService = new UploadHelper();
		// Registered here and unregistered in onDestroy. The two calls must stay paired, because
		// unregisterReceiver throws for a receiver that was never registered.
		uploadFinishReceiver = new CredentialFinishReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("picture_upload_finish");
		registerReceiver(uploadFinishReceiver, intentFilter);
	}
    @Override
    public void onPageScrollStateChanged(int arg0) {

    }


    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        updateForPage(arg0);
    }

    /**
     * The subtitle is hidden first and shown again only when a matching guard's status is 1, 2 or
     * 9. A guard of licenseType 1 matches page 0 (abs(1 - 1) = 0), and types 0 and 2 both match
     * page 1. If several guards match, the last one decides.
     */
    void updateForPage(int position) {
        currentPage = position;
        if (position == 0) {
            setTitleText(getResources().getString(R.string.credential_pharmacist));
        } else {
            setTitleText(getResources().getString(R.string.credential_practice));
        }
        subtitleView.setVisibility(View.GONE);
        if (guards != null) {
            for (Guard guard : guards){
                if (guard == null) {
                    continue;
                }
                if (Math.abs(guard.getLicenseType() - 1) == position) {
                    updateButtonVisibility(guard.getStatus());
                }
            }
        }
    }

    private void updateButtonVisibility(int type) {
        switch (type) {
            case 1:
            case 2:
            case 9:
                subtitleView.setVisibility(View.VISIBLE);
                break;
            default:
                subtitleView.setVisibility(View.GONE);
                break;
        }
    }

	/**
	 * licenseIndex must be at least 2, and licenseIndex - 2 must be a valid index into guards. For
	 * example, licenseIndex 3 sends licenseType 1 and the licenseId of guards.get(1). The file
	 * path travels in the separate uploadParams map, and progress is shown before the asynchronous
	 * upload starts.
	 */
	private void uploadImage(String path) {
		LogHelper.logDebug("CredenticlaActivity", "uploadImage url = " + path);
		RequestParams requestParams = new RequestParams();
		requestParams.put("licenseType", licenseIndex- 2);
		Map<String, Object> uploadParams = new HashMap<String, Object>();
		requestParams.put("licenseId", guards.get(licenseIndex - 2).getLicenseId());
		uploadParams.put("path", path);
		showProgress(getString(R.string.uploading));
		uploadService.uploadLicense(new CredentialPhotoUploadCallback(CredentialPhotoActivity.this), requestParams, uploadParams);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed picks are ignored, so nothing opens and nothing is uploaded.
		if (resultCode != RESULT_OK) {
			return;
		}
		// Request 1 returns the chosen paths in "imgs_path", and only the first is used.
		// actionPopup must already exist from showPickerPopup, because its popupType selects the
		// branch.
		if (requestCode == 1) {
			String[] files = data
					.getStringArrayExtra("imgs_path");
			if (actionPopup.popupType == 1) {
				Intent intent = new Intent(this, DriverActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putString("imageUrl", files[0]);
				// If several type-1 guards have an id, the last one wins.
				for (Guard guard : guards) {
					if (guard != null &&  guard.getLicenseType() == 1 && guard.getLicenseId() != null) {
						mBundle.putString("licenseId", guard.getLicenseId());
					}
				}
				intent.putExtras(mBundle);
				startActivity(intent);
			} else if (actionPopup.popupType == 0) {
                Log.v("takephoto", "registration");
				Intent intent = new Intent(this, RegistrationActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putString("imageUrl", files[0]);
				for (Guard guard : guards) {
					if (guard != null && guard.getLicenseType() == 0 && guard.getLicenseId() != null) 
						mBundle.putString("licenseId", guard.getLicenseId());
				}
				intent.putExtras(mBundle);
				startActivity(intent);
			} else {
			    uploadImage(files[0]);
			}
		} else if (requestCode == 0) {
            String imgPath = "";
            if (photoUri != null) {
                imgPath = CameraFileUtils.getPathFromUri(this, photoUri);
            } else {
                if (data == null) {
                    Toast.makeText(CredentialPhotoActivity.this, getString(R.string.camera_fail), Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    imgPath = bundle.getString("camera_path");
                    if (HashUtil.isEmpty(imgPath)) {
                        return;
                    }
                }
            }
            LogHelper.logDebug("CredentialActivity", "image path when onresult:"+ imgPath);

            // licenseIndex 0 or 1 goes to a preview screen first, and any other value uploads
            // immediately.
            if (licenseIndex != 0 && licenseIndex != 1) {
                uploadImage(imgPath);
            } else {
                Intent intent = new Intent(this, PreviewCameraImgActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("path", imgPath);
                mBundle.putInt("type", actionPopup.popupType);
                if (this.guards != null) {
                    for (Guard guard : guards) {
                        // Page 0 looks up licenseType 1 and page 1 looks up licenseType 0, the
                        // same pairing that updateForPage uses.
                        if (guard != null && guard.getLicenseType() == Math.abs(currentPage - 1) && guard.getLicenseId() != null) {
                            LogHelper.logDebug("CredentialPhoto", "registration LicenseId=" + guard.getLicenseId());
                            mBundle.putString("licenseId", guard.getLicenseId());
                        }
                    }
                }
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        }
	}


	
	@Override
	public void finish() {
		Intent i = new Intent();
        i.putExtra("need_update", needUpdate);
        // The result is set before finishing starts so that it reaches the caller.
        setResult(RESULT_OK, i);
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		pageViews.clear();
		// Pairs with the registerReceiver call in initData.
		unregisterReceiver(uploadFinishReceiver);
	}

	/**
	 * Page 0 builds a popup of type 1, which onActivityResult routes to DriverActivity, and page 1
	 * builds one of type 0, routed to RegistrationActivity. The popup is kept in actionPopup
	 * because onActivityResult reads its type later.
	 */
	private void showPickerPopup() {
        if (currentPage == 0) {
            actionPopup = new PhotoPickerPopup(CredentialPhotoActivity.this, new CredentialClickListener(this, 1), null, 1);
        } else {
            actionPopup = new PhotoPickerPopup(CredentialPhotoActivity.this, new CredentialClickListener(this, 2), null, 0);
        }
		actionPopup.showAtLocation(findViewById(R.id.activity_main_frame),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

}
