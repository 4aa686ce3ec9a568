package datepicker;

import java.util.ArrayList;
import java.util.List;

/** Stands in for material's MaterialDatePicker: tells its positive-button listeners the selection. */
public class DatePickerFragment {
    public final List<Runnable> confirmListeners = new ArrayList<>();

    public void onConfirmClicked() {
        for (Runnable listener : confirmListeners) {
            listener.run();
        }
    }
}
