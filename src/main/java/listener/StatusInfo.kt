package listener

/**
 * 列表页的标记接口
 */
interface StatusInfo<T>
