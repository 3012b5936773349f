/*
 * Android activity taking all its behaviour from Capacitor's BridgeActivity, with no overrides.
 */
package com.dorbetec.royalsociocats;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
