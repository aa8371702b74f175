// Stand-in for ByteDance's download-library activity AppDetailInfoActivity: a plain Activity (the app only names
// its class).
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;

public class AppDetailInfoActivity extends Activity {
}
