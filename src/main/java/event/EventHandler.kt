package event

/**
 * 交给适配器的布局事件处理者
 */
interface EventHandler
