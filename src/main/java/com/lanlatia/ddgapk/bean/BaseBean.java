/*
 * Generic response envelope: an int resCode, the strings resMsg, keyData and resSrt, and a single
 * payload of type T. It is Serializable, but serializing an instance works only if the runtime
 * payload is serializable too. resCode reads 0 until set. BaseItem is the counterpart whose
 * payload is a list.
 */
package com.lanlatia.ddgapk.bean;

import java.io.Serializable;

public class BaseBean<T> implements Serializable {

	private  int resCode;
	private  String resMsg;
	private  String keyData;
	private  String resSrt;
	/**
	 * T is erased at runtime, so the object itself cannot tell which payload type it holds.
	 */
	private T result;

	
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

	public T getResult() {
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

	public void setResult(T result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "BaseBean [resCode=" + resCode + ", resMsg=" + resMsg
				+ ", keyData=" + keyData + ", resSrt=" + resSrt + ", result="
				+ result + "]";
	}
}
