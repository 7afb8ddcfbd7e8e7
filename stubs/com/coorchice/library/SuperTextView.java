// Stand-in for SuperTextView (com.coorchice.library), which no registry serves: a TextView that
// draws a solid fill and a stroke, with round ends, once they are set.
package com.coorchice.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SuperTextView extends AppCompatTextView {
    private final GradientDrawable shape = new GradientDrawable();
    private int strokeColor;
    private float strokeWidth;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView setSolid(int color) {
        shape.setColor(color);
        return apply();
    }

    public SuperTextView setStrokeColor(int color) {
        strokeColor = color;
        return apply();
    }

    public SuperTextView setStrokeWidth(float width) {
        strokeWidth = width;
        return apply();
    }

    private SuperTextView apply() {
        shape.setStroke(Math.round(strokeWidth), strokeColor);
        shape.setCornerRadius(getHeight() > 0 ? getHeight() / 2f : 1000f);
        setBackground(shape);
        return this;
    }
}
