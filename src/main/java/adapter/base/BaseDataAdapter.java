/*
 * Holds an adapter's element count, weight and per-position view factory, and passes change
 * notices to two kinds of listener: one directly set observer and a DataSetObservable registry.
 */
package adapter.base;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseDataAdapter {
    public final DataSetObservable dataSetObservable = new DataSetObservable();

    public DataSetObserver observer;

    public final void setObserver(AdapterContracts.DataObserver o) {
        synchronized (this) {
            observer = o;
        }
    }

    /** 主动调用通知数据更新 */
    public final void notifyDataChanged() {
        // The single observer is read under the same lock setObserver writes with; the registered
        // DataSetObservable observers are then notified after the lock is released.
        synchronized (this) {
            if (observer != null) {
                observer.onChanged();
            }
        }
        dataSetObservable.notifyChanged();
    }

    /** @return 元素个数 */
    public abstract int getCount();

    public abstract float getWeight();

    /**
     * 在指定parent中获取指定位置元素的view
     */
    public abstract View getView(ViewGroup parent, int position);
}
