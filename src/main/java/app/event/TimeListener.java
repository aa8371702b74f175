package app.event;

/**
 * 循环监听器
 */
public interface TimeListener {
    /**
     * 执行事件
     *
     * @param time 时间戳
     */
    void onTimeEvent(long time);
}
