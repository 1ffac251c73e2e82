// Stand-in for a shrunk Material date-picker type that app/picker/PickerState holds; only its name
// is used.
package com.google.android.material.datepicker;

public interface s_2 {}
