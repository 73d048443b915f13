/*
 * Declares another empty package-private class with no members at all.
 */
package com.lanlatia.ddgapk.adapter;

class SpareReferralHolder {
}
