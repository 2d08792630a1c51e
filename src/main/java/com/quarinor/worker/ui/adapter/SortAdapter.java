/*
 * Declares an empty class with no fields or methods.
 */
package com.quarinor.worker.ui.adapter;

public class
        SortAdapter{
}
