// Stand-in for the horizontal gradient progress view that the "materialprocess" XML layout names
// (id progressView_horizontal). beauty_processpercentview drives it through JavaObject with
// setStartProgress, setEndProgress, setProgress, setStartColor and setEndColor.
package progressviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * onDraw maps progress from the startProgress-to-endProgress span to a fill fraction clamped to
 * 0..1 (0 for an empty span): start 0, end 200, progress 50 fills a quarter and prints 25%.
 */
public class HorizontalProgressView extends View {
    private float startProgress = 0, endProgress = 100, progress = 0;
    private int startColor = 0xFF8BC34A, endColor = 0xFF2196F3;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFE0E0E0);
        textPaint.setColor(0xFF212121);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setStartProgress(float value) { startProgress = value; invalidate(); }

    public void setEndProgress(float value) { endProgress = value; invalidate(); }

    public void setProgress(float value) { progress = value; invalidate(); }

    public void setStartColor(int color) { startColor = color; invalidate(); }

    public void setEndColor(int color) { endColor = color; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        float textSpace = textPaint.getTextSize() * 1.5f;
        float barHeight = Math.max(1, getHeight() - textSpace);
        float radius = barHeight / 2;
        rect.set(0, textSpace, getWidth(), textSpace + barHeight);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float span = endProgress - startProgress;
        float fraction = span == 0 ? 0 : Math.max(0, Math.min(1, (progress - startProgress) / span));
        rect.right = getWidth() * fraction;
        barPaint.setShader(new LinearGradient(0, 0, Math.max(1, rect.right), 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, radius, radius, barPaint);
        canvas.drawText(Math.round(fraction * 100) + "%", Math.max(textSpace, Math.min(getWidth() - textSpace, rect.right)),
                textPaint.getTextSize(), textPaint);
    }
}
