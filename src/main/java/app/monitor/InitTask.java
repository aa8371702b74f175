package app.monitor;

import android.content.Context;

import com.bytedance.dq.d.mn.OooO0o_2;

import app.core.MainHandler;

import app.storage.DbWriter;

import app.process.ProcessInfo;

import app.database.DatabaseHolder;
import app.database.DbHelper;

import app.holder.EventCollector;
import app.holder.EventListener;
import app.holder.ProviderHolder;

/**
 * Opens the database, posts OooO0o_2 in the main process, and starts event collection when
 * monitorEnabled is true.
 */
public final class InitTask implements Runnable {

    public final Context context;
    public final boolean monitorEnabled;

    public InitTask(Context context, boolean monitorEnabled) {
        this.context = context;
        this.monitorEnabled = monitorEnabled;
    }

    @Override
    public final void run() {
        // prepare database
        DatabaseHolder holder = DatabaseHolder.getInstance();
        // If opening fails, database stays null but the writer is still set, so saveRecord passes
        // a null database to insert.
        try {
            holder.database = new DbHelper(context).getWritableDatabase();
        } catch (Throwable e) {
            // the database stays unset
        }
        holder.writer = new DbWriter();

        // post only in the main process, or when the process can't be checked
        boolean mainProcess = true;
        try {
            // throws while the APM context is not set
            Context apmContext = GlobalState.apmContext.context;
            mainProcess = ProcessInfo.getProcessName().equals(context.getPackageName());
        } catch (Exception e) {
            // Any failure, such as no APM context or process name, counts as the main process, so
            // the post still happens.
            mainProcess = true;
        }
        if (mainProcess) {
            // A zero delay still queues the runnable on the handler instead of running it on this
            // thread.
            MainHandler.getHandler().postDelayed(new OooO0o_2(context), 0);
        }

        if (monitorEnabled) {
            // Double-checked so that concurrent runs share one ProviderHolder.
            if (ProviderHolder.instance == null) {
                synchronized (ProviderHolder.class) {
                    if (ProviderHolder.instance == null) {
                        ProviderHolder.instance = new ProviderHolder(context);
                    }
                }
            }
            EventCollector collector = ProviderHolder.instance.collector;
            // The started flag, read and set under the collector's lock, keeps a second run from
            // attaching another EventListener.
            synchronized (collector) {
                if (!collector.started) {
                    new EventListener(collector);
                    collector.started = true;
                }
            }
        }
    }
}
