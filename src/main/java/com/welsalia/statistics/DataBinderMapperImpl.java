package com.welsalia.statistics;

/**
 * This module's mapper, which the common module's mapper lists among its dependencies: the module
 * has no data-binding layouts, so it maps nothing.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
