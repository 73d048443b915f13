/*
 * Empty package-private class with no fields or methods, holding no state.
 */
package com.lanlatia.ddgapk.adapter;

class EmptyHolderTwo {

}
