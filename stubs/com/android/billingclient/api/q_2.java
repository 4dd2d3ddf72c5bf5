// Stand-in for a Google Play Billing internal listener (not served by any registry here): told the
// result of a purchases update and the purchases. Nothing is ever bought through it.
package com.android.billingclient.api;

import java.util.List;

public interface q_2 {
    void e(i result, List purchases);
}
