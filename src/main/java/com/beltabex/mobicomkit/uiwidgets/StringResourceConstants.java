/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.beltabex.mobicomkit.uiwidgets;

public class StringResourceConstants {
}
