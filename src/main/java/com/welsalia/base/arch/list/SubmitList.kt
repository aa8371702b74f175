/*
 * Hands a loaded list and its load type to onLoadSuccess.
 */
package com.welsalia.base.arch.list

import com.welsalia.base.arch.LoadType

fun submitList(
    model: BaseListViewModel<Any>,
    list: List<Any>,
    loadType: LoadType,
) {
    model.onLoadSuccess(list, loadType)
}
