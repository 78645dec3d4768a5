/*
 * Holds a single shared nine-element FloatArray; every reader and writer uses the same array.
 */
package app.di.factory

internal object MatrixBuffer {
    val matrix = FloatArray(9)
}
