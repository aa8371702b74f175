// Replacement for the dialog library's data-binding mapper, which the common module's mapper lists
// among its dependencies: the replacement has no data-binding layouts, so it maps nothing.
package com.rainy.dialog;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
