/*
 * Holds version details: version string, notes, platform code, URL, update flag and a long time
 * value, each with a plain getter and setter. Nothing is checked or derived.
 */
package com.lanlatia.ddgapk.bean;

public class VersionBean {
	/**
	 * An int flag; this class gives its values no meaning.
	 */
	private int isUpdate;
	private String verInfo;
	private int verPlatform;
	/**
	 * The only long field; nothing here states its unit.
	 */
	private long verTime;
	private String verUrl;
	private String version;
	public int getIsUpdate() {
		return isUpdate;
	}
	public String getVerInfo() {
		return verInfo;
	}
	public int getVerPlatform() {
		return verPlatform;
	}
	public long getVerTime() {
		return verTime;
	}
	public String getVerUrl() {
		return verUrl;
	}
	public String getVersion() {
		return version;
	}
	public void setIsUpdate(int isUpdate) {
		this.isUpdate = isUpdate;
	}
	public void setVerInfo(String verInfo) {
		this.verInfo = verInfo;
	}
	public void setVerPlatform(int verPlatform) {
		this.verPlatform = verPlatform;
	}
	public void setVerTime(long verTime) {
		this.verTime = verTime;
	}
	public void setVerUrl(String verUrl) {
		this.verUrl = verUrl;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	@Override
	public String toString() {
		return "VersionBean [version=" + version + ", verInfo=" + verInfo
				+ ", verPlatform=" + verPlatform + ", verUrl=" + verUrl
				+ ", isUpdate=" + isUpdate + ", verTime=" + verTime + "]";
	}
	
}
