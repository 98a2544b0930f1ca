package com.dalnolin.app.Utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

// span that draws its text with a given typeface (e.g. one loaded from assets)
public class CustomTypeFaceSpan extends TypefaceSpan {

    public final Typeface typeface;

    public CustomTypeFaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
