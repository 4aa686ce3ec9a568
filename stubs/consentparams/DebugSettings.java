/*
 * Stand-in for the consent SDK's debug settings (ConsentDebugSettings): the test devices.
 */
package consentparams;

import java.util.List;

public class DebugSettings {
    public final List<String> testDeviceIds;

    public DebugSettings(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
