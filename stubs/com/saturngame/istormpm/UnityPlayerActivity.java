// Stand-in for the player activity that Unity generates: a plain Activity with no game view.
package com.saturngame.istormpm;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
