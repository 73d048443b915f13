/*
 * Declares an empty package-private class with no members.
 */
package com.lanlatia.ddgapk.adapter;

class PlaceholderHolder {
}
