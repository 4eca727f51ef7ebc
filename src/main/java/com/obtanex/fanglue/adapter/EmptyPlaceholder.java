/*
 * A package-private class with no fields and an empty constructor.
 */
package com.obtanex.fanglue.adapter;

class EmptyPlaceholder {
    EmptyPlaceholder() {
    }
}
