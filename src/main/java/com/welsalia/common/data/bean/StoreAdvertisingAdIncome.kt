package com.welsalia.common.data.bean

/**
 * The value of one shown ad for /store-advertising/app/ad_income/collect. tag names the screen
 * that showed it: the current tag when the income is made.
 */
data class StoreAdvertisingAdIncome(val ecpm: Double?, val tag: String? = currentTag) {

    companion object {
        private var currentTag: String? = null

        fun setCurrentTag(tag: String) {
            currentTag = tag
        }

        fun clearCurrentTag() {
            currentTag = null
        }
    }
}
