/*
 * An empty package-private class with no fields or methods.
 */
package com.lorrarel.tik.ui.base;

class PlaceholderHolder {
}
