/*
 * Carries channel, priority and role strings as package-private fields without accessors.
 */
package com.calrilin.home.model;

public class RecommendedVideoPriority {
    String channel;
    String priority;
    String role;
}
