package adapter.base;

import android.database.DataSetObserver;

public final class AdapterContracts {
    /**
     * Told by BaseDataAdapter.notifyDataChanged when the data changes.
     */
    public abstract static class DataObserver extends DataSetObserver {
    }

    public interface AdapterListener {
    }
}
