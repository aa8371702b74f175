package com.welsalia.common.data.bean

/**
 * Agreement links of /product-config/app/ad_op/agreement/link, also cached as JSON.
 */
data class PrivacyPolicyLink(val privacyPolicy: String?, val userAgreement: String?, val childrenPrivacyPolicy: String?)
