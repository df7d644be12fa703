/*
 * A horizontal row of ten digit buttons, 0 to 9, where a tap appends the button's digit to an
 * attached EditText. Both constructors run init. init picks a dark or light background and text
 * colour from the current night-mode setting and gives each button an equal share of the width.
 * setEdittext can be called at any time, and taps made before it is called do nothing.
 */
package com.developer.digital_parking.util

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

class NumberKeyboard : LinearLayout {

  private var editText : EditText? = null
  fun setEdittext(editText : EditText) {
    this.editText = editText
  }

  constructor(context: Context) : super(context) {
    init()
  }
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init()
  }

  fun init() {
    if(isDarkThemeOn()) {
      setBackgroundColor(Color.parseColor("#2A2E32"))
    }
    else {
      setBackgroundColor(Color.parseColor("#E8EAED"))
    }

    // One params object is shared by all buttons; equal weight 1 on each splits the row width
    // evenly among the ten.
    var params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
    orientation = HORIZONTAL

    for(i in 0..9) {
      var button = Button(context)
      button.setTextColor(if(isDarkThemeOn()) Color.WHITE else Color.BLACK)
      button.setBackgroundColor(Color.TRANSPARENT)
      button.text = i.toString()
      button.layoutParams = params
      button.setOnClickListener {
        // Each button captures its own i, so it appends its own digit; append adds to the end of
        // the text, not at the cursor.
        editText?.append(i.toString())
      }
      addView(button)
    }
  }

  private fun isDarkThemeOn(): Boolean {
    // Masks uiMode down to its night bits and compares them with the night-yes value.
    return resources.configuration.uiMode and
      Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
  }
}
