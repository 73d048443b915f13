/*
 * Serializable holder for a single public-key string kept in a public field.
 */
package com.lanlatia.ddgapk.bean;

import java.io.Serializable;

public class PublicKey implements Serializable {
	public String publicKey;

}
