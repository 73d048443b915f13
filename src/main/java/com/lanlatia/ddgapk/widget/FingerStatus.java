/*
 * The modes FingerprintView.onDraw switches on; onDraw draws nothing for STATUS_FINGER_UP.
 */
package com.lanlatia.ddgapk.widget;

enum FingerStatus {
	STATUS_NO_FINGER, STATUS_FINGER_ON, STATUS_FINGER_UP, STATUS_FINGER_UP_WRONG
}
