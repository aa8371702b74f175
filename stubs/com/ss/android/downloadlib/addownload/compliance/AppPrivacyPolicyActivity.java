// Stand-in for ByteDance's download-library activity AppPrivacyPolicyActivity: a plain Activity (the app only names
// its class).
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;

public class AppPrivacyPolicyActivity extends Activity {
}
