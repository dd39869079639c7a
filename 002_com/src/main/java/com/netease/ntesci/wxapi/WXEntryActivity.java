package com.netease.ntesci.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.login.WeChatLogin;
import com.netease.ntesci.model.LoginInfo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives WeChat SDK results for this app. A successful authorization trades the code for a
 * token and loads the profile off the main thread, then logs in; a failed request closes the
 * activity. Every other response closes the activity at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private final String appId = "YOUR_WX_APP_ID";
	private final String appSecret = "YOUR_WX_APP_SECRET";
	private WeChatLogin loginHelper;
	private Context context;
	private IWXAPI api;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		api = WXAPIFactory.createWXAPI(this, appId, false);
		// Results carried by the launching intent are delivered to onReq and onResp on this
		// object.
		api.handleIntent(getIntent(), this);
		
		context = this;
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		// Only ERR_OK for a SendAuth response keeps the activity open, and WXLoginCallback
		// finishes it after login (a failed token or profile request finishes it at once).
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			Log.v("WXEntryActivity", getString(R.string.wx_auth_failure));
			WXEntryActivity.this.finish();
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			Log.v("WXEntryActivity", getString(R.string.wx_auth_cancel));
			WXEntryActivity.this.finish();
			break;
		case BaseResp.ErrCode.ERR_OK:
			if (resp instanceof SendAuth.Resp) {
				final String code = ((SendAuth.Resp) resp).code;
				new Thread(new Runnable() {
					public void run() {
						fetchAccessToken(code);
					}
				}).start();
			} else {
				Log.v("WXEntryActivity", "share success");
				WXEntryActivity.this.finish();
			}
			break;
		default:
			Log.v("WXEntryActivity", getString(R.string.wx_unknown));
			WXEntryActivity.this.finish();
			break;
		}
	}
	
	private void fetchAccessToken(String code) {
		// Allows the blocking HTTP request below to run on the calling thread. It is applied only
		// above API level 9.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("appid", appId));
		params.add(new BasicNameValuePair("secret", appSecret));
		params.add(new BasicNameValuePair("code", code));
		params.add(new BasicNameValuePair("grant_type", "authorization_code"));

		// Values are URL-encoded as UTF-8 before being appended to the query.
		String paramString = URLEncodedUtils.format(params, "UTF-8");

		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(
				"https://api.weixin.qq.com/sns/oauth2/access_token?"
						+ paramString);
		try {
			// get response
			HttpResponse resp = client.execute(get);
			String response = EntityUtils.toString(resp.getEntity(), "utf-8");
			// The status code is only logged, so a failed request surfaces through the JSON
			// lookups below.
			Log.i("WXEntryActivity",
					"resCode = " + resp.getStatusLine().getStatusCode());
			
			// process json string
			try {
				JSONObject responseJSON = new JSONObject(response);
				// getString throws when a key is absent, as in an error reply. In that case
				// nothing is stored, the profile is not fetched and the activity finishes.
				String access_token = responseJSON.getString("access_token");
				String openid = responseJSON.getString("openid");
				// Token and openid are stored before the profile request.
				LoginInfo.getInstance().setWXToken(access_token);
				LoginInfo.getInstance().setWXOpenid(openid);
				
				fetchUserInfo(access_token, openid);
			} catch (ParseException pe) {
				pe.printStackTrace();
				finish();
			} catch (JSONException je) {
				je.printStackTrace();
				finish();
			}
		} catch (ClientProtocolException cpe) {
			cpe.printStackTrace();
			finish();
		} catch (IOException ioe) {
			ioe.printStackTrace();
			finish();
		} 
	}

	private void fetchUserInfo(String access_token, String openid) {
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("access_token", access_token));
		params.add(new BasicNameValuePair("openid", openid));

		String paramString = URLEncodedUtils.format(params, "UTF-8");

		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(
				"https://api.weixin.qq.com/sns/userinfo?"
						+ paramString);
		try {
			// get response
			HttpResponse resp = client.execute(get);
			String response = EntityUtils.toString(resp.getEntity(), "utf-8");
			
			// process json string
			try {
				JSONObject responseJSON = new JSONObject(response);
				String nickName = responseJSON.getString("nickname");
				String headimgUrl = responseJSON.getString("headimgurl");
				AppPreferences.getInstance2().setUsername(nickName);
				AppPreferences.getInstance2().setHeaderUrl(headimgUrl);
			} catch (JSONException je) {
				je.printStackTrace();
			}
			
			// Login runs, on the main thread, whether or not the profile fields were parsed; only
			// a network error skips it and finishes the activity.
			runOnUiThread(new Runnable() {
				public void run() {
					loginHelper = new WeChatLogin(getApplicationContext(), WXEntryActivity.this, new WXLoginCallback(WXEntryActivity.this));
					loginHelper.performLogin();
				}
			});
		} catch (ClientProtocolException cpe) {
			cpe.printStackTrace();
			finish();
		} catch (IOException ioe) {
			ioe.printStackTrace();
			finish();
		} 
	}
}
