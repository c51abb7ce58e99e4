/*
 * Empty package-private class with no fields and no behaviour.
 */
package com.lorrarel.tik.logic;

class EmptyMarker {
    EmptyMarker() {
    }
}
