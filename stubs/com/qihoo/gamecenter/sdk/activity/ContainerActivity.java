// Stand-in for the 360 game SDK (sign-in and billing service, not served by any registry):
// the activity the SDK shows its login, user center and payment in; here a plain screen.
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
