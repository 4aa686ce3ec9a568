/*
 * Stand-in for the consent SDK's provider of the consent information: one object per process.
 */
package app.consent;

import consent.AdConsent;

public class ControllerFactory {
    private AdConsent consent;

    public synchronized AdConsent create() {
        if (consent == null) {
            consent = new AdConsent();
        }
        return consent;
    }
}
