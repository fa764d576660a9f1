/*
 * Presents a bottom sheet where the user picks one search scope: courses, other resources or
 * MediPedia. The constructor flags decide which rows and dividers are shown, and selectedString
 * decides which check icon is visible when the dialog opens. Tapping a row moves the check icon
 * and stores one of the fixed strings "course", "video" or "medipedia". It then reports that
 * string through SearchSelectionListener, stops the rows from taking clicks and dismisses the
 * dialog 200 ms later. Cancel dismisses without reporting anything.
 */
package com.calrilin.search

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.calrilin.R
import com.calrilin.application.DAPApplication
import com.calrilin.utils.AppUtils

class SearchDialog(
    cxt: Context,
    selectedString: String,
    val searchSelectionListener: SearchSelectionListener,
    showCourses: Boolean,
    showOtherResources: Boolean,
    showMediPediaCourses: Boolean
) : Dialog(cxt, R.style.DialogThemeFromBottom) {
    val cxt = cxt
    val showCourses = showCourses
    val showOtherResources = showOtherResources
    val showMediPediaCourses = showMediPediaCourses
    /**
     * Mutable because each row's click handler overwrites it with the string it reports.
     */
    var selectedString = selectedString

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because window features can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.search_course_resource_dialog)
        try {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window!!.setGravity(Gravity.BOTTOM)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setIdsAndListener(showCourses, showOtherResources,showMediPediaCourses)

        // Checks are substring matches taken in order, so "courses" shows the courses icon, a
        // string with both "course" and "video" also picks courses, and anything matching neither,
        // including "" and "medipedia", shows the MediPedia icon.
        if (selectedString.contains("course")) {
            findViewById<ImageView>(R.id.ivCourses).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivResources).visibility = View.GONE
            findViewById<ImageView>(R.id.ivMediPedia).visibility = View.GONE
        } else if (selectedString.contains("video")) {
            findViewById<ImageView>(R.id.ivCourses).visibility = View.GONE
            findViewById<ImageView>(R.id.ivResources).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivMediPedia).visibility = View.GONE
        } else  {
            findViewById<ImageView>(R.id.ivCourses).visibility = View.GONE
            findViewById<ImageView>(R.id.ivResources).visibility = View.GONE
            findViewById<ImageView>(R.id.ivMediPedia).visibility = View.VISIBLE
        }
    }

    // Blocks further selections while the dialog is closing
    internal fun disableViewsClick() {
        // Called from each row handler after the listener fires. It stops a second tap during the
        // 200 ms delay from reporting again. Cancel is left clickable.
        findViewById<TextView>(R.id.tvCourses).setClickable(false)
        findViewById<TextView>(R.id.tvResources).setClickable(false)
        findViewById<TextView>(R.id.tvMediPedia).setClickable(false)
        findViewById<TextView>(R.id.tvCourses).setFocusable(false)
        findViewById<TextView>(R.id.tvResources).setFocusable(false)
        findViewById<TextView>(R.id.tvMediPedia).setFocusable(false)

    }

    /**
     * Sets labels and content descriptions, shows or hides rows and dividers from the flags, and
     * wires every click handler. The parameters carry the same values as the fields of the same
     * meaning.
     */
    private fun setIdsAndListener(showCourses: Boolean, showOtherResources: Boolean, showMediPedia: Boolean) {
            // Closes without calling searchSelectionListener, so the caller gets no selection and
            // selectedString is left as it was.
            findViewById<TextView>(R.id.tvCancel).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dismiss()
                }
            })

            // Each label and its content description use the same key and resource pair, so screen
            // readers announce the visible text.
            findViewById<TextView>(R.id.tvCourses).setText(
                AppUtils.getStringResource(
                    DAPApplication.getStringByKey("courses"),
                    cxt.getString(R.string.course_label)
                )
            )
            findViewById<TextView>(R.id.tvResources).setText(
                AppUtils.getStringResource(
                    DAPApplication.getStringByKey("other_resources"),
                    cxt.getString(R.string.resource_label)
                )
            )

            findViewById<TextView>(R.id.tvMediPedia).setText(
                AppUtils.getStringResource(
                    DAPApplication.getStringByKey("medipedia"),
                    cxt.getString(R.string.medipedia_label)
                )
            )
            findViewById<TextView>(R.id.tvCancel).setText(
                AppUtils.getStringResource(
                    DAPApplication.getStringByKey("cancel"),
                    cxt.getString(R.string.cancel)
                )
            )

            // Same values as the labels above, applied to accessibility.
            findViewById<TextView>(R.id.tvCourses).setContentDescription(
                AppUtils.getStringResource(
                    DAPApplication.getStringByKey("courses"),
                    cxt.getString(R.string.course_label)
                )
            )
            findViewById<TextView>(R.id.tvResources).setContentDescription(
                AppUtils.getStringResource(
                    DAPApplication.getStringByKey("other_resources"),
                    cxt.getString(R.string.resource_label)
                )
            )

            findViewById<TextView>(R.id.tvMediPedia).setContentDescription(
                AppUtils.getStringResource(
                    DAPApplication.getStringByKey("medipedia"),
                    cxt.getString(R.string.medipedia_label)
                )
            )
            findViewById<TextView>(R.id.tvCancel).setContentDescription(
                AppUtils.getStringResource(
                    DAPApplication.getStringByKey("cancel"),
                    cxt.getString(R.string.cancel)
                )
            )

            // GONE rather than INVISIBLE, so hidden rows take no space and the sheet shrinks to
            // fit.
            if (showCourses) {
                findViewById<RelativeLayout>(R.id.rlCourses).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.rlCourses).visibility = View.GONE
            }

            if (showOtherResources) {
                findViewById<RelativeLayout>(R.id.rlOtheResources).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.rlOtheResources).visibility = View.GONE
            }

            if (showMediPedia) {
                findViewById<RelativeLayout>(R.id.rlMediPedia).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.rlMediPedia).visibility = View.GONE
            }

            // A divider appears only when both rows beside it are shown. For example,
            // showCourses=true, showOtherResources=false and showMediPedia=true hide both
            // dividers, leaving no line between the courses and MediPedia rows.
            if (showCourses && showOtherResources) {
                findViewById<View>(R.id.divider).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.divider).visibility = View.GONE
            }

            // Same rule for the divider between other resources and MediPedia.
            if (showOtherResources && showMediPedia) {
                findViewById<View>(R.id.divider1).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.divider1).visibility = View.GONE
            }

            // Order per tap: move the check icon, store and report the scope, block further taps,
            // then schedule dismiss.
            findViewById<TextView>(R.id.tvCourses).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    findViewById<ImageView>(R.id.ivCourses).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.ivResources).visibility = View.GONE
                    findViewById<ImageView>(R.id.ivMediPedia).visibility = View.GONE
                    selectedString = "course"
                    // The listener runs synchronously inside the click, before the dialog closes.
                    searchSelectionListener.onItemSelection(selectedString)
                    disableViewsClick()
                    // Handler() binds to the current thread's looper, which here is the UI thread
                    // running the click. The 200 ms delay keeps the moved check icon on screen
                    // briefly before the sheet closes.
                    val handler = Handler()
                    handler.postDelayed({ dismiss() }, 200)
                }
            })


            findViewById<TextView>(R.id.tvResources).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    findViewById<ImageView>(R.id.ivCourses).visibility = View.GONE
                    findViewById<ImageView>(R.id.ivMediPedia).visibility = View.GONE
                    findViewById<ImageView>(R.id.ivResources).visibility = View.VISIBLE
                    // The resources row reports "video", the same substring that onCreate maps
                    // back to the resources icon when the dialog is reopened with this value.
                    selectedString = "video"
                    searchSelectionListener.onItemSelection(selectedString)
                    disableViewsClick()
                    val handler = Handler()
                    handler.postDelayed({ dismiss() }, 200)
                }
            })

            findViewById<TextView>(R.id.tvMediPedia).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    findViewById<ImageView>(R.id.ivMediPedia).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.ivResources).visibility = View.GONE
                    findViewById<ImageView>(R.id.ivCourses).visibility = View.GONE
                    // "medipedia" matches neither check in onCreate, so reopening with it falls to
                    // the else branch and shows the MediPedia icon.
                    selectedString = "medipedia"
                    searchSelectionListener.onItemSelection(selectedString)
                    disableViewsClick()
                    val handler = Handler()
                    handler.postDelayed({ dismiss() }, 200)
                }
            })


    }

}
