package com.welsalia.common.data.bean

/**
 * Body of /track-event/app/data/collect/{type}; the type travels in the path.
 */
class TrackEventReq
