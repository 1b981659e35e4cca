// Stand-in for the progress bar with a floating percent label that the "update_process_bar" XML
// layout names (id floatTextProgressBar). floattextprogressbar calls setTypefaceFont and
// setProgress (0 to 100) on it through JavaObject.
package progressviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class FloatTextProgressBar extends View {
    private int progress = 0;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public FloatTextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFE0E0E0);
        fillPaint.setColor(0xFFFFBF17);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTypefaceFont(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    public void setProgress(int value) {
        progress = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bubbleHeight = textPaint.getTextSize() * 1.8f;
        float barTop = bubbleHeight + 4;
        float barHeight = Math.max(2, getHeight() - barTop);
        rect.set(0, barTop, getWidth(), barTop + barHeight);
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, trackPaint);
        float x = getWidth() * Math.max(0, Math.min(100, progress)) / 100f;
        rect.right = x;
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, fillPaint);
        // The percent floats above the end of the filled part, in a bubble of the fill's colour.
        String text = progress + "%";
        float half = textPaint.measureText(text) / 2 + 6;
        float center = Math.max(half, Math.min(getWidth() - half, x));
        rect.set(center - half, 0, center + half, bubbleHeight);
        canvas.drawRoundRect(rect, 6, 6, fillPaint);
        canvas.drawText(text, center, bubbleHeight / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
