/*
 * Empty type with no fields, so only its class distinguishes it when it is passed around.
 */
package com.calrilin.video.model;

public class EventScreenOrientationChange {
}
