package com.welsalia.common.topon

/**
 * 广告等待超时后执行的动作
 */
typealias AdLoadCallback = () -> Unit
