package com.welsalia.common.module.mine.vip

import com.welsalia.common.data.bean.GoodInfoWrap
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the loaded goods, selects the first one and has the page show them.
 */
class GoodsLoadedHandler(private val viewModel: AhzyVipViewModel) : suspend (CoroutineScope, List<GoodInfoWrap>?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, goods: List<GoodInfoWrap>?) {
        viewModel.goodInfoWraps = goods.orEmpty().toMutableList()
        goods?.firstOrNull()?.let {
            it.select.set(true)
            viewModel.selectedGood.value = it
        }
        viewModel.onDiscountChanged?.invoke(true)
    }
}
