package elvabex.best.free.vpn.ui;

import android.app.Activity;

import elvabex.best.free.vpn.model.Server;

/**
 * Base of the app's activities.
 */
public class BaseActivity extends Activity {

    /**
     * The server the app is connected to, or null.
     */
    public static Server connectedFirebaseServer;
}
