/*
 * Comparator that swaps the compareTo arguments to sort descending; reversed returns NaturalOrder.
 */
package app.sort

import java.util.Comparator

internal object ReverseOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
