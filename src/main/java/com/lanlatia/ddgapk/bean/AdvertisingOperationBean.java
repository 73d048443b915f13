/*
 * Plain data holder for one advertising slot: its image address, caption and link target. It is
 * filled through setters and read back through getters, and toString prints all three fields for
 * logging.
 */
package com.lanlatia.ddgapk.bean;

public class AdvertisingOperationBean {

	private String imageurl;
	private String title;
	private String url;

	public String getImageurl() {
		return imageurl;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		return "AdvertisingOperationBean{" +
				"imageurl='" + imageurl + '\'' +
				", title='" + title + '\'' +
				", url='" + url + '\'' +
				'}';
	}
}
