/*
 * One audit entry with a title and a long timestamp; it is Serializable, so it can sit inside
 * PlanInfoBean's examinationList.
 */
package com.lanlatia.ddgapk.bean;

import com.lanlatia.ddgapk.api.DateFormatUtils;

import java.io.Serializable;

public class ReviewProject  implements Serializable{

	/**
	 * Returns auditDate formatted as yyyy-MM-dd HH:mm through DateFormatUtils.formatDate; no
	 * getter returns the raw long.
	 */
	public String getAuditDate() {
		return DateFormatUtils.formatDate(this.auditDate, "yyyy-MM-dd HH:mm");
	}

	// 审核时间    
	private long auditDate;

	// 审核类型
	private String shTitle;

	public String getShTitle() {
		return this.shTitle;
	}

	public void setAuditDate(long auditDate) {
		this.auditDate = auditDate;
	}

	public void setShTitle(String shTitle) {
		this.shTitle = shTitle;
	}

	@Override
	public String toString() {
		return "ReviewProject [auditDate=" + this.auditDate + ", shTitle="
				+ this.shTitle + "]";
	}
}
