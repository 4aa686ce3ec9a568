package common;

/** Stands in for the consent SDK's form configuration. */
public class FormConfig {
}
