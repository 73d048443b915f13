/*
 * Describes one pledged item by id, title, creation time and two image addresses, all as strings.
 * It is Serializable, so it can be carried inside PlanInfoBean's attachList.
 */
package com.lanlatia.ddgapk.bean;

import java.io.Serializable;

public class QualityGuarantee implements Serializable{
	
	/**
	 * The creation time is kept as text, unlike the long timestamps that other beans pass to
	 * DateFormatUtils.
	 */
	private String zzcreate_time;
	private String zzid;
	private String zzimgurl;
	private String zzthuimgurl;
	private String zztitle;
	public String getZzcreate_time() {
		return zzcreate_time;
	}
	public String getZzid() {
		return zzid;
	}
	public String getZzimgurl() {
		return zzimgurl;
	}
	public String getZzthuimgurl() {
		return zzthuimgurl;
	}
	public String getZztitle() {
		return zztitle;
	}
	public void setZzcreate_time(String zzcreate_time) {
		this.zzcreate_time = zzcreate_time;
	}
	public void setZzid(String zzid) {
		this.zzid = zzid;
	}
	public void setZzimgurl(String zzimgurl) {
		this.zzimgurl = zzimgurl;
	}
	public void setZzthuimgurl(String zzthuimgurl) {
		this.zzthuimgurl = zzthuimgurl;
	}
	public void setZztitle(String zztitle) {
		this.zztitle = zztitle;
	}
	@Override
	public String toString() {
		// The label reads Zz, and the fields print in this order: id, title, thumbnail address,
		// image address and creation time.
		return "Zz [zzid=" + this.zzid + ", zztitle=" + this.zztitle
				+ ", zzthuimgurl=" + this.zzthuimgurl + ", zzimgurl="
				+ this.zzimgurl + ", zzcreate_time=" + this.zzcreate_time + "]";
	}
	
	

}
