/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.obtanex.fanglue.activity;

class UnusedPlaceholder {}
