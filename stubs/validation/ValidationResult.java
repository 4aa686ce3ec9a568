package validation;

/** Stands in for Room's RoomOpenHelper.ValidationResult. */
public class ValidationResult {
    public final boolean isValid;
    public final String message;

    public ValidationResult(boolean isValid, String message) {
        this.isValid = isValid;
        this.message = message;
    }
}
