package deviceid

/**
 * Answer of an OAID lookup: the OAID (null or empty when there is none), or that no device id can
 * be had at all.
 */
interface OaidListener {
    fun onOaidReceived(oaid: String?)

    fun onUnavailable()
}
