/*
 * Data for one news row: the id, title, optional image path, link and timestamp sent by the
 * server, plus a read flag that exists only on the client. The server fields have no setters, so
 * outside this class they are set by field-level mapping, such as the Gson lists built with the
 * news TypeTokens. getFormatTime renders the time as year-month-day through DateFormatUtils.
 */
package com.lanlatia.ddgapk.bean;

import com.lanlatia.ddgapk.api.DateFormatUtils;

public class NewsBean {

	private String id;
	private String title;
	/**
	 * Image URL; null means a text-only row.
	 */
	private String path;
	private String url;
	/**
	 * Seconds.
	 */
	private long time;
	/**
	 * Client side only: the item has been read.
	 */
	private boolean selected;

	public String getFormatTime() {
		return DateFormatUtils.formatDate(time, "yyyy-MM-dd");
	}

	public String getId() {
		return id;
	}

	public String getPath() {
		return path;
	}

	public boolean getselected() {
		return selected;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * NewsItemClickListener.open sets this to true and then refreshes the adapter.
	 */
	public void setselected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public String toString() {
		return "NewsBean{" +
				"id='" + id + '\'' +
				", title='" + title + '\'' +
				", path='" + path + '\'' +
				", url='" + url + '\'' +
				", time=" + time +
				", selected=" + selected +
				'}';
	}
}
