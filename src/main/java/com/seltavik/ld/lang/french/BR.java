package com.seltavik.ld.lang.french;

/** Ids of the data binding variables, as the generator would write them. */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;
}
