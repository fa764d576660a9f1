/*
 * Parameterless callback invoked when the user exits a journey.
 */
package com.calrilin.interfaces;

public interface ExitJourneyListener {
    void onExitJourney();
}
