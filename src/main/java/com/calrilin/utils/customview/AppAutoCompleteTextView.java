/*
 * Autocomplete text field with two helpers: reading its text trimmed of surrounding whitespace,
 * and switching editing on or off by setting clickability, cursor visibility and both focus flags
 * together. The constructors only pass through to the AppCompat base.
 */
package com.calrilin.utils.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class AppAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public AppAutoCompleteTextView(Context context) {
        super(context);
    }

    public AppAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public String getTextString(){
        // Returns "" when getText() is null, otherwise the trimmed text, so "  ab " gives "ab".
        if(getText() != null){
            return getText().toString().trim();
        }
        return "";
    }

    public void setEditTextEnabled(boolean isEnable) {
        if(isEnable){
            setClickable(true);
            setCursorVisible(true);
            setFocusable(true);
            setFocusableInTouchMode(true);
        }else{
            setClickable(false);
            setCursorVisible(false);
            setFocusable(false);
            setFocusableInTouchMode(false);
        }

    }
}
