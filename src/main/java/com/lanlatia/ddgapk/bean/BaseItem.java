/*
 * Carries the same envelope fields as BaseBean, but the payload is a List<T> for responses with
 * many records. Serializing an instance also needs the list and its elements to be serializable. A
 * null result and an empty list stay distinct, so callers must check both.
 */
package com.lanlatia.ddgapk.bean;

import java.io.Serializable;
import java.util.List;

/**
 *  通用泛型列表对象
 */
public class BaseItem<T> implements Serializable {

	private  int resCode;
	private  String resMsg;
	private  String keyData;
	private  String resSrt;
	/**
	 * getResult hands back this same list object, so a caller's changes to it show through this
	 * instance.
	 */
	private List<T> result;
	
	public String getKeyData() {
		return keyData;
	}

	public int getResCode() {
		return resCode;
	}

	public String getResMsg() {
		return resMsg;
	}

	public String getResSrt() {
		return resSrt;
	}

	public List<T> getResult() {
		return result;
	}

	public void setKeyData(String keyData) {
		this.keyData = keyData;
	}

	public void setResCode(int resCode) {
		this.resCode = resCode;
	}

	public void setResMsg(String resMsg) {
		this.resMsg = resMsg;
	}

	public void setResSrt(String resSrt) {
		this.resSrt = resSrt;
	}

	public void setResult(List<T> result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "BaseItem [resCode=" + resCode + ", resMsg=" + resMsg
				+ ", keyData=" + keyData + ", resSrt=" + resSrt + ", result="
				+ result + "]";
	}

}
