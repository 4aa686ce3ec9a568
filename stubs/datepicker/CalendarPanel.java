package datepicker;

/** Stands in for material's MaterialCalendar: 1 shows days, 2 shows years. */
public class CalendarPanel {
    public int selectorMode = 1;

    public void setSelectorMode(int mode) {
        this.selectorMode = mode;
    }
}
