/*
 * Holds a list of Guard entries plus three picture strings, adPic, vlPic and dlPic. Each is an
 * independent field that may be null, and nothing here checks that all three are present.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.Guard;

import java.util.List;

public class GuardResponse extends BaseResponse {

	private List<Guard> result;
	private String adPic;
	private String vlPic;
	private String dlPic;

	public List<Guard> getResult() {
		return result;
	}

	public void setResult(List<Guard> result) {
		this.result = result;
	}

	public String getAdPic() {
		return adPic;
	}

	public void setAdPic(String adPic) {
		this.adPic = adPic;
	}

	public String getVlPic() {
		return vlPic;
	}

	public void setVlPic(String vlPic) {
		this.vlPic = vlPic;
	}

	public String getDlPic() {
		return dlPic;
	}

	public void setDlPic(String dlPic) {
		this.dlPic = dlPic;
	}

}
