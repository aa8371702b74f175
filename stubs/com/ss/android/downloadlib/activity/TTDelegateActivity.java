// Stand-in for ByteDance's download-library activity TTDelegateActivity: a plain Activity (the app only names
// its class).
package com.ss.android.downloadlib.activity;

import android.app.Activity;

public class TTDelegateActivity extends Activity {
}
