/*
 * Span that renders and measures text in a fixed Typeface while keeping any bold or italic already
 * on the paint. Both span hooks funnel into applyTypeface, which fakes whichever of those styles
 * the new face lacks before switching the paint to it.
 */
package app.listeners;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class CustomTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        super("");
        this.typeface = typeface;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    public static void applyTypeface(Paint paint, Typeface newTypeface) {
        Typeface old = paint.getTypeface();
        // A paint with no typeface counts as plain style 0, so nothing is faked.
        int oldStyle = old == null ? 0 : old.getStyle();
        // Styles the new typeface lacks are faked on the paint
        int fakeStyle = oldStyle & ~newTypeface.getStyle();

        // Example: old style BOLD_ITALIC (3) and new face ITALIC (2) give 3 & ~2 = 1, so only bold
        // is faked.
        if ((fakeStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fakeStyle & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(newTypeface);
    }
}
