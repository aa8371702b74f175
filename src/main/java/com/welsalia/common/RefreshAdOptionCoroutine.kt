package com.welsalia.common

import com.welsalia.common.util.AdAuditGuard

/**
 * Applies the ad options cached by an earlier start while the request for new ones runs; the
 * answer replaces them.
 */
suspend fun refreshAdOption() {
    if (AdAuditGuard.adOptionInfo == null) {
        AdAuditGuard.adOptionInfo = AdAuditGuard.getCachedAdOptionInfo()
    }
}
