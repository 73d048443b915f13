/*
 * Selects a request's encryption scheme; DefaultCallback returns AESENCRYPT and
 * DefaultStringCallback returns GETRSAPAM.
 */
package com.lanlatia.ddgapk.request;

public enum EncryptType {
	AESENCRYPT,
	AESENCRYPT2,
	GETRSAPAM
}
