// Stand-in for kotlin.reflect.KProperty<*>, under the shrunk name observable/ObservableProperty
// uses.
package S7

typealias o_2 = kotlin.reflect.KProperty<*>
