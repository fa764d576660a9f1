/*
 * Callback for choosing a calendar account, passed together with the calendar event response it
 * applies to.
 */
package com.calrilin.interfaces;

import com.calrilin.home.model.CalenderEventResponse;
import com.calrilin.mypersonalisedplan.model.CalendarAccount;

public interface OnAccountClickListener {
    public void onAccountSelected(final CalendarAccount calendarAccount, CalenderEventResponse model);
}
