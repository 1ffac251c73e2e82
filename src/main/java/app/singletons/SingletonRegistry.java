/*
 * During class initialization, registers four IndexedCallable objects with AccessibilityChecker in
 * the order 3, 0, 1, 2, and keeps only the value returned for index 1 as result.
 */
package app.singletons;

import accessibility.AccessibilityChecker;

import instances.ConstantHolder;

import registry.RegisteredValue;

public abstract class SingletonRegistry {
    public static final RegisteredValue result;

    static {
        AccessibilityChecker.register(new IndexedCallable(3));
        AccessibilityChecker.register(new IndexedCallable(0));
        result = AccessibilityChecker.register(new IndexedCallable(1));
        // Reading the field makes ConstantHolder's static initializer run.
        int ignored = ConstantHolder.value;
        // Index 2 is registered only after ConstantHolder has been initialized.
        AccessibilityChecker.register(new IndexedCallable(2));
    }
}
