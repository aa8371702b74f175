// Stand-in for Pangle's ad host activity Stub_Standard_Portrait_Activity: a plain Activity (the app only names its class).
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Portrait_Activity extends Activity {
}
