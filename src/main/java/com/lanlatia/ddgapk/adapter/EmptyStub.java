package com.lanlatia.ddgapk.adapter;

/**
 * An empty class that declares no fields or methods.
 */
class EmptyStub {}
