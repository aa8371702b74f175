/*
 * Builds a user-defined Java crash record from a given string and hands it off on a newly started
 * object. run() wraps the string in a CrashBody marked with "userdefine" = 1 and passes it to the
 * shared CrashContext assembly with ox.CUSTOM_JAVA. It creates the shared OooO0O0_2 instance on
 * first use. Nothing is handed off when the assembled JSON is null or empty, and every exception
 * is swallowed.
 */
package app.crash;

import com.bytedance.dq.d.mn.OooO00o_2;
import com.bytedance.dq.d.ox;
import com.bytedance.dq.ox.dq.d.OooO0O0_2;

import app.monitor.GlobalState;

import crashdata.CrashBody;

import assembly.CrashContext;

import org.json.JSONObject;

public final class CustomJavaCrashTask extends OooO0O0_2 {
    public final String data;

    public CustomJavaCrashTask(String data) {
        this.data = data;
    }

    @Override
    public final void run() {
        try {
            CrashBody contextConfig = new CrashBody();
            contextConfig.put("data", this.data);
            contextConfig.put("userdefine", 1);
            if (CrashContext.assembly == null) {
                // This throw lands in the catch below, so an uninitialised assembly silently drops
                // the crash instead of propagating.
                throw new IllegalArgumentException("CrashContextAssembly not init");
            }
            CrashBody crashItem = CrashContext.assembly.assemble(ox.CUSTOM_JAVA, contextConfig);
            if (crashItem != null) {
                if (com.bytedance.dq.d.mn.OooO0O0_2.OooO0O0 == null) {
                    com.bytedance.dq.d.mn.OooO0O0_2.OooO0O0 = new com.bytedance.dq.d.mn.OooO0O0_2(GlobalState.appContext);
                }
                com.bytedance.dq.d.mn.OooO0O0_2 uploader = com.bytedance.dq.d.mn.OooO0O0_2.OooO0O0;
                JSONObject json = crashItem.json;
                // A null or zero-length JSON object means no OooO00o_2 is created and no ox object
                // is started.
                if (json != null && json.length() != 0) {
                    OooO00o_2 uploadTask = new OooO00o_2(json);
                    new com.bytedance.sdk.component.o.p.ox(uploadTask, "hreadExecutor").start();
                }
            }
        } catch (Throwable th) {
        }
    }
}
