/*
 * Serializable holder of four strings, dbid, dblogo, dbtitle and dbcontent, behind plain getters
 * and setters that accept any value, null included, without checks.
 */
package com.lanlatia.ddgapk.bean;

import java.io.Serializable;

public class GuaranteeCommpany implements Serializable {


	private  String dbcontent;
	private  String dbid;
	private  String dblogo;
	private  String dbtitle;
	
	public String getDbcontent() {
		return dbcontent;
	}

	public String getDbid() {
		return dbid;
	}

	public String getDblogo() {
		return dblogo;
	}

	public String getDbtitle() {
		return dbtitle;
	}

	public void setDbcontent(String dbcontent) {
		this.dbcontent = dbcontent;
	}

	public void setDbid(String dbid) {
		this.dbid = dbid;
	}

	public void setDblogo(String dblogo) {
		this.dblogo = dblogo;
	}

	public void setDbtitle(String dbtitle) {
		this.dbtitle = dbtitle;
	}

	@Override
	public String toString() {
		// Output is labelled "SuretyCom" and lists id, logo, title, content, which differs from
		// the declaration order.
		return "SuretyCom [dbid=" + dbid + ", dblogo=" + dblogo + ", dbtitle="
				+ dbtitle + ", dbcontent=" + dbcontent + "]";
	}

}
