// Stand-in for Google Play Billing's internal immutable list (not served by any registry here).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;

public class zzai extends ArrayList {
}
