package com.njjlg.free.service

import android.service.notification.NotificationListenerService

/**
 * The notification listener declared in the manifest: while the user has it enabled,
 * CallUpOverlay.pressHeadsetHook may read the active media sessions through its component.
 */
class NotificationMonitorService : NotificationListenerService()
