// Stand-in for ByteDance's download-library activity JumpUnknownSourceActivity: a plain Activity (the app only names
// its class).
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;

public class JumpUnknownSourceActivity extends Activity {
}
