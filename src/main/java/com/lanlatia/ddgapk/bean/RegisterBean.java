/*
 * Holds the user id and session token returned by registration; both are set through setters and
 * printed together by toString.
 */
package com.lanlatia.ddgapk.bean;

public class RegisterBean {

	private String uid;
	private String token;

	public String getToken() {
		return token;
	}

	public String getUid() {
		return uid;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	@Override
	public String toString() {
		return "RegisterBean{" +
				"uid='" + uid + '\'' +
				", token='" + token + '\'' +
				'}';
	}
}
