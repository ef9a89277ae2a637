package app.core.main.ui.dialog;

/** Told the entry chosen in a ListPickerDialog. */
public interface StringSelectionListener {
    void onSelected(String entry);
}
