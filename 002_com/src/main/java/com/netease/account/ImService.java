/*
 * Singleton that runs account requests and keeps their state in a PrefsStore: a product id, a hex
 * key under "id2" and the session token. init must run first, because it creates the storage that
 * every other method reads. Each request builds a RequestTask and records it as pending so stop()
 * can cancel it. It then hands over a callback that parses the reply, updates storage and reports
 * to the caller's listener.
 */
package com.netease.account;

import android.content.Context;

import com.netease.callback.ExtendedListener;
import com.netease.callback.StatusListener;
import com.netease.urs.request.ExchangeTokenTask;
import com.netease.urs.request.InitAppTask;
import com.netease.urs.request.RequestTask;
import com.netease.urs.request.SafeUserLoginTask;
import com.netease.urs.request.TicketExchangeTask;
import com.netease.urs.request.UserLoginTask;
import com.common.network.HashUtil;
import com.netease.urs.util.CryptoUtil;
import com.netease.urs.util.DeviceInfo;
import com.netease.urs.util.PrefsStore;

import java.util.HashMap;

public class ImService {

	private static ImService instance = new ImService();

	private Context context = null;

	/**
	 * Null until init runs; the callbacks in this package write the id, the key under "id2" and
	 * the token into it.
	 */
	PrefsStore storage = null;

	private static boolean initialized = false;

	/** The request in flight, cancelled by stop(). */
	private RequestTask pending = null;

	private ImService() {

	}

	public static ImService getInstance() {
		return instance;
	}

	public void init(Context context, String product, String productVer) {
		this.context = context;
		storage = new PrefsStore(this.context);
		DeviceInfo.getInstance().init(context);

		String oldProduct = storage.getString(PrefsStore.productKey);
		String oldVer = storage.getString(PrefsStore.productVersionKey);
		// Only a changed product name clears the stored token and id and records the new name and
		// version; a version change alone is ignored.
		if (!oldProduct.equals(product)) {
			reset();
			clearStorage();
			storage.putString(PrefsStore.productKey, product);
			storage.putString(PrefsStore.productVersionKey, productVer);
		}

		String id = storage.getUrsId();
		// Without a stored id, an init request fetches one; IdSaveCallback saves the reply and no
		// caller is told.
		if (HashUtil.isEmpty(id)) {
			InitAppTask productInfo = new InitAppTask(product, productVer);
			pending = productInfo;
			productInfo.startRequest(new IdSaveCallback(this));
		}
	}

	public void register(String urs, String account, String mobileId, String mobileKey, ExtendedListener callback) {
		ExchangeTokenTask task = new ExchangeTokenTask(urs, account, mobileId, mobileKey);
		// Only the newest task is tracked; starting another replaces pending without cancelling
		// the earlier one.
		pending = task;
		task.startRequest(new TokenExchangeCallback(this, callback));
	}

	/** Signs in with a token of another platform (target "13" WeChat, "1" QQ). */
	public void loginByThirdParty(String target, String accessToken, String refreshToken, String openId,
			ExtendedListener callback) {
		register(target, accessToken, refreshToken, openId, callback);
	}

	/** Cancels the request in flight; its listener hears code -2. */
	public void stop() {
		if (pending != null) {
			pending.cancel(true);
			pending = null;
		}
	}

	/** Drops the session whose token the server refused. */
	public void disconnect() {
		stop();
	}

	public void login(String name, String password, ExtendedListener callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("username", name);
		params.put("password", password);

		performLogin(params, true, callback);
	}

	public String getId() {
		return storage.getUrsId();
	}

	/**
	 * Hex-decodes the stored key and the input, decrypts, and returns text in the platform
	 * charset; any exception is printed and an empty string is returned instead.
	 */
	public String decrypt(String code) {
		String ret = "";
		try {
			byte[] key = CryptoUtil.fromHex(storage.getString("id2"));
			byte[] payload = CryptoUtil.fromHex(code);
			byte[] data = CryptoUtil.decrypt(key, payload);
			ret = new String(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public String encrypt(String content) {
		String ret = "";
		try {
			byte[] key = CryptoUtil.fromHex(storage.getString("id2"));
			byte[] data = CryptoUtil.encrypt(key, content.getBytes("utf-8"));
			ret = CryptoUtil.toHex(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Throws unless params holds username and password. Without a stored id or key it first runs
	 * the init request, and ProductIdCallback calls back in with the same params once they are
	 * saved. Otherwise it logs in, adding id and needmainaccount=1 to params.
	 */
	void performLogin(HashMap<String, String> params, boolean autoExchange, ExtendedListener callback) {
		if (params == null || HashUtil.isEmpty(params.get("username")) || HashUtil.isEmpty(params.get("password")))
			throw new RuntimeException("参数中必须含有username password");
		String productId = getId();

		String product = storage.getString(PrefsStore.productKey);
		String productVer = storage.getString(PrefsStore.productVersionKey);

		if (HashUtil.isEmpty(productId) || HashUtil.isEmpty(storage.getString("id2"))) {
			InitAppTask info = new InitAppTask(product, productVer);
			pending = info;
			info.startRequest(new ProductIdCallback(this, params, autoExchange, callback));
		} else {
			params.put("id", productId);
			params.put("needmainaccount", "1");

			RequestTask login;
			// autoExchange picks the secure login, which carries the stored key;
			// LoginResultCallback gets the same flag and then decrypts the result field with that
			// key.
			if (autoExchange) {
				login = new SafeUserLoginTask(params);
				((SafeUserLoginTask) login).setToken(storage.getString("id2"));
			} else {
				login = new UserLoginTask(params);
			}
			pending = login;
			login.startRequest(new LoginResultCallback(this, params, autoExchange, callback));
		}
	}

	public void requestTicket(String account, String token, StatusListener listener) {
		String key = storage.getString("id2");
		TicketExchangeTask task = new TicketExchangeTask(account, token, key);
		pending = task;
		task.startRequest(new TicketCallback(this, listener));
	}

	/**
	 * Splits on '&', then on the first '=' only, so values may contain '='; a pair without '='
	 * maps to "", and later duplicates overwrite earlier ones. Example: "a=1&b=x=y&c" gives a→1,
	 * b→x=y, c→"". Empty input gives an empty map.
	 */
	static HashMap<String, String> parseParams(String query) {
		HashMap<String, String> ret = new HashMap<String, String>();
		if (!HashUtil.isEmpty(query)) {
			String[] qp = query.split("&");
			for (int i = 0; i < qp.length; i++) {
				String[] pair = qp[i].split("=", 2);
				ret.put(pair[0], pair.length > 1 ? pair[1] : "");
			}
		}
		return ret;
	}

	public void saveToken(String token) {
		storage.setToken(token);
	}

	/**
	 * reset drops only the token and clearStorage only the id; init calls both when the product
	 * name changes.
	 */
	public void reset() {
		storage.clearToken();
	}

	public void clearStorage() {
		storage.clearUrsId();
	}
}
