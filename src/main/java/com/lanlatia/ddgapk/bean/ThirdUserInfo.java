/*
 * Serializable record of a third-party account: open id, name, image address, access token and
 * platform name, all in public fields.
 */
package com.lanlatia.ddgapk.bean;

import java.io.Serializable;

public class ThirdUserInfo implements Serializable{
	public String openId;
	public String userName;
	public String imgUrl;
	/**
	 * 第三方获取的accessToken
	 */
	public String accessTocken;

	public String platName;

	@Override
	public String toString() {
		// Prints every field, the access token included, with each value wrapped in single quotes.
		return "ThirdUserInfo{" +
				"openId='" + openId + '\'' +
				", userName='" + userName + '\'' +
				", imgUrl='" + imgUrl + '\'' +
				", accessTocken='" + accessTocken + '\'' +
				", platName='" + platName + '\'' +
				'}';
	}
}
