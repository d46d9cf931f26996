// Stand-in for support-v13 28.0.0 (android.support.v13.app), which no registry serves: as in the library, the
// v4 ActivityCompat (requestPermissions etc.) under the v13 name.
package android.support.v13.app;

public class ActivityCompat extends android.support.v4.app.ActivityCompat {

    protected ActivityCompat() {
    }
}
