/*
 * Stand-in for the consent SDK's request parameters (ConsentRequestParameters).
 */
package consentparams;

public class RequestParameters {
    public DebugSettings debugSettings;
}
