// Stand-in for the vendor's NotificationActivity (ltd.sd.core.activity), which is not here: the
// screen an upgrade notification opens. It has nothing to show and closes at once.
package ltd.sd.core.activity;

import android.app.Activity;
import android.os.Bundle;

public class NotificationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
