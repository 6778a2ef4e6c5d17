package com.belvotia.teenstweens.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of a choice row. ChoiceVM.setParentSize gives it a fixed height in the two-column
 * grid.
 */
public class ChoiceTextView extends TextView {

    public ChoiceTextView(Context context) {
        super(context);
    }

    public ChoiceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
