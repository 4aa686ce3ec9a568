/*
 * Stand-in for the ads SDK's error (AdError).
 */
package ads;

/**
 * Carries no code, message or domain, unlike the SDK's AdError.
 */
public class AdError {
}
