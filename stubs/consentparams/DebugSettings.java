/*
 * Stand-in for the consent SDK's debug settings (ConsentDebugSettings): the test devices.
 */
package consentparams;

import java.util.List;

public class DebugSettings {
    public DebugSettings(List<String> testDeviceIds) {
    }
}
