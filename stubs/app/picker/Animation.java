// Stand-in for the picker controller type that app/picker/PickerState holds (a Material date-picker
// internal).
package app.picker;

public abstract class Animation {}
