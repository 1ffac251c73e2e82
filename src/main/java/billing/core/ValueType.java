package billing.core;

/** The value types an expression function argument can declare. */
public enum ValueType {
    INTEGER, NUMBER, BOOLEAN, STRING, DATETIME, COLOR, URL, DICT, ARRAY
}
