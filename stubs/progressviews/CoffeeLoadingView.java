// Stand-in for the coffee-cup loading animation that the "coffeview" XML layout names
// (id loadingCoffeeView). coffe_view calls start() on it through JavaObject: the cup fills and
// empties again while the view stays attached.
package progressviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * start() replaces any running animator with an endless 1.5 s swing of level between 0 and 1;
 * onDraw fills the cup, the left three quarters of the width, to that fraction of its height.
 */
public class CoffeeLoadingView extends View {
    private final Paint cupPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint coffeePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;
    private float level = 0;

    public CoffeeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cupPaint.setColor(0xFF5D4037);
        cupPaint.setStyle(Paint.Style.STROKE);
        cupPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        coffeePaint.setColor(0xFF8D6E63);
    }

    public void start() {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(a -> {
            level = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = cupPaint.getStrokeWidth();
        float cupRight = getWidth() * 0.75f;
        rect.set(stroke, stroke, cupRight, getHeight() - stroke);
        float top = rect.bottom - (rect.bottom - rect.top) * level;
        canvas.drawRect(rect.left, top, rect.right, rect.bottom, coffeePaint);
        canvas.drawRect(rect, cupPaint);
        // The handle on the right of the cup.
        rect.set(cupRight, getHeight() * 0.3f, getWidth() - stroke, getHeight() * 0.65f);
        canvas.drawArc(rect, -90, 180, false, cupPaint);
    }
}
