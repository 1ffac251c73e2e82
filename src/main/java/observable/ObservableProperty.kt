/*
 * Keeps one value and routes every write through setValue, where beforeChange can veto it by
 * returning false (the default allows all) and afterChange runs only once the new value is stored.
 */
package observable

import kotlin.reflect.KProperty

abstract class ObservableProperty<T>(initialValue: T) {
    private var value: T = initialValue

    open fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    open fun setValue(thisRef: Any?, property: KProperty<*>, newValue: T) {
        val oldValue = value
        if (!beforeChange(property, oldValue, newValue)) return

        this.value = newValue
        afterChange(property, oldValue, newValue)
    }

    open fun beforeChange(
        property: KProperty<*>,
        oldValue: T,
        newValue: T
    ): Boolean = true

    abstract fun afterChange(property: KProperty<*>, oldValue: T, newValue: T)

    override fun toString(): String = "ObservableProperty(value=$value)"
}
