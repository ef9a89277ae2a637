// Stand-in for the analytics connector's event listener under its shortened name (Firebase, not served).
package z8;

import android.os.Bundle;

public interface a_2 {
    void b(String name, Bundle params);
}
