/*
 * Uploads the APM context's session parameters once per run: encodes them as JSON, hands the UTF-8
 * bytes to d.OooO0O0 and tells an optional callback whether it succeeded.
 */
package app.monitor;

import com.bytedance.dq.d.mn.OooO0OO_2;
import com.bytedance.dq.d.mn.d;

import java.util.Map;

import org.json.JSONObject;

import app.net.ResultCallback;
import app.net.JsonEncoder;

public final class SessionUploadTask implements Runnable {

    /**
     * Session collector address, a setting that points at this machine.
     */
    public static volatile String collectorUrl = "http://127.0.0.1:8080/monitor/collect/c/session";

    public final ResultCallback callback;

    public SessionUploadTask(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // 第一步，获取json
        Map sessionJson = GlobalState.apmContext.getSessionParams();
        boolean isSuccess = true;
        try {
            JSONObject jo = JsonEncoder.encode(sessionJson);
            byte[] jsonBytes = jo.toString().getBytes("UTF-8");
            // 第二步，压缩和发送
            String sessionUrl = collectorUrl + "?device_platform=android&version_code=137&iid=iid&aid=" + sessionJson.get("aid");
            OooO0OO_2 resultWrapper;
            try {
                // A throw here is wrapped into an OooO0OO_2 so the result check below still runs
                // and the callback still hears about it.
                resultWrapper = d.OooO0O0(sessionUrl, jsonBytes, d.dq.GZIP, true);
            } catch (Throwable tt) {
                resultWrapper = new OooO0OO_2(tt);
            }

            // 第三步，判断结果
            if (callback != null) {
                try {
                    // Any nonzero OooO00o marks failure; zero leaves isSuccess true.
                    if (resultWrapper.OooO00o != 0) {
                        isSuccess = false;
                    }
                    // Exceptions from the callback are swallowed, and the callback is skipped
                    // entirely if encoding failed.
                    callback.onResult(isSuccess);
                } catch (Throwable tt) {
                }
            }
        } catch (Throwable tt) {
        }
    }
}
