/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lanlatia.ddgapk.adapter;

class SpareStub {}
