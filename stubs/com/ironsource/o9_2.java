// Stand-in for an IronSource ad SDK internal class (not served by any registry here): the step that
// its UI runnable calls. No ad is shown.
package com.ironsource;

public class o9_2 {
    public void F() {
    }
}
