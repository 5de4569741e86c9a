// Stand-in for Qt for Android's QtActivity, the host activity that loads the app's native Qt code;
// it only lets NotificationClient build and run as a plain Activity.
package org.qtproject.qt5.android.bindings;

import android.app.Activity;

public class QtActivity extends Activity {
}
