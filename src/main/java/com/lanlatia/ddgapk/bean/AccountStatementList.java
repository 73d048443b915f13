/*
 * Wraps AccountStatementItem entries in a public list field that stays null until assigned.
 */
package com.lanlatia.ddgapk.bean;

import java.util.List;

public class AccountStatementList {

	public List<AccountStatementItem> list;

}
