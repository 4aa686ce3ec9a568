package common;

/** Stands in for the consent SDK's description of an available consent form. */
public class FormSpec {
}
