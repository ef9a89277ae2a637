/*
 * Draws a horizontal slider with a gradient track, a round thumb, an optional dot at mid-track and
 * a numeric label in a strip reserved beside the track. onMeasure sets the track bounds and centre
 * line that onDraw and the touch handling read, so the geometry is only meaningful after a measure
 * pass. A touch maps its x position to an integer between minValue and maxValue in
 * updateProgressAt. While a listener is set, each change goes to it as a ProgressController event,
 * and lifting the finger sends one more event wrapped in tracking calls. Right-to-left layouts
 * mirror the track, thumb and label.
 */
package lib.editor.text.widget;

import styleable.Styleables;

import seekbar.SeekBarChangeListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;

import rtl.RtlUtils;

import textcodec.Strings;

import uiutil.PreviewAdapter;
import uiutil.TypefaceUtils;

import controller.ProgressController;

import events.ProgressEvent;

public class GradientSeekBar extends View {

  public boolean showCenterDot = true;
  public int gradientStartColor;
  public int gradientEndColor;
  /**
   * maxValue minus minValue, fixed in the constructor; with the defaults of -100 and 100 it is
   * 200, and it scales both touch-to-value and value-to-thumb conversions.
   */
  public int progressRange;
  public int measuredHeight;
  public int centerY;
  public int trackLeft;
  public int trackRight;
  public int trackWidth;
  public float thumbX;
  public int progress;
  public int minValue;
  public int maxValue;
  public boolean dragging;
  /**
   * Set on every draw and read by updateProgressAt to decide whether a snap to zero should
   * vibrate.
   */
  public boolean atDefaultValue = true;
  public final boolean showPlusSign;

  public final int centerDotRadius;
  public final int thumbRadius;
  public final int cornerRadius;
  public final int labelColor;
  public final int labelTextSize;
  /**
   * Width of the strip kept free for the label, on the right in left-to-right layouts and on the
   * left in right-to-left ones.
   */
  public final int labelWidth;
  public final int minWidth;
  public final int minHeight;

  public final float trackStrokeWidth;
  public final float sidePadding;

  public final Paint trackPaint;
  public final Paint thumbPaint;
  public final Paint centerPaint;
  public final Paint labelPaint;

  public final RectF trackRect;
  public Vibrator vibrator;

  public SeekBarChangeListener listener;

  public GradientSeekBar(
          Context context, AttributeSet attrs) {
    super(context, attrs, 0);

    // Value range, colours, flags and sizes come from the GradientSeekBar styleable, with
    // fallbacks of -100 to 100, white colours and dp sizes.
    TypedArray a = context.obtainStyledAttributes(attrs, Styleables.GradientSeekBar, 0, 0);
    minValue = a.getInt(13, -100);
    maxValue = a.getInt(11, 100);
    gradientStartColor = a.getColor(18, Color.WHITE);
    gradientEndColor = a.getColor(10, Color.WHITE);
    showPlusSign = a.getBoolean(17, true);
    showCenterDot = a.getBoolean(9, true);

    centerDotRadius =
            (int) a.getDimension(12, PreviewAdapter.dp(3.0f));
    thumbRadius =
            (int) a.getDimension(20, PreviewAdapter.dp(8.0f));
    cornerRadius =
            (int) a.getDimension(3, PreviewAdapter.dp(6.0f));
    labelColor = a.getColor(5, Color.WHITE);
    labelTextSize =
            (int) a.getDimension(6, PreviewAdapter.dp(14.0f));

    labelWidth =  PreviewAdapter.dp(54.0f);
    minWidth = PreviewAdapter.dp(128.0f);
    minHeight = PreviewAdapter.dp(20.0f);
    trackStrokeWidth = PreviewAdapter.dp(1.0f);
    sidePadding = PreviewAdapter.dp(10.0f);
    PreviewAdapter.dp(3.0f);

    a.recycle();

    try {
      // If the service lookup throws, the stack trace is printed and vibrator stays null.
      vibrator = (Vibrator) getContext().getSystemService(Strings.text("", ""));
    } catch (Exception e) {
      e.printStackTrace();
    }

    setLayerType(LAYER_TYPE_HARDWARE, null);

    progress = 0;
    progressRange = (maxValue - minValue);

    thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    thumbPaint.setColor(Color.WHITE);

    centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    centerPaint.setColor(Color.WHITE);

    trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    trackPaint.setStrokeWidth(trackStrokeWidth * 2);

    // Track bounds are still zero at this point, so this shader is a placeholder until onMeasure
    // rebuilds it with real coordinates.
    trackPaint.setShader(
            new LinearGradient(
                    trackLeft,
                    centerY,
                    trackRight,
                    centerY,
                    gradientStartColor,
                    gradientEndColor,
                    Shader.TileMode.CLAMP));

    labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    labelPaint.setColor(labelColor);
    labelPaint.setTextSize(labelTextSize);
    labelPaint.setTextAlign(Paint.Align.CENTER);
    labelPaint.setTypeface(TypefaceUtils.create(Strings.text("", "")));

    trackRect = new RectF();
  }

  /**
   * Builds a three-stop gradient with the centre colour at the midpoint. It uses the track bounds
   * current at call time, so calling it before measuring spans zero width.
   */
  public final void setGradientColors(int colorStart, int colorCenter, int colorEnd) {
    gradientStartColor = colorStart;
    gradientEndColor = colorEnd;

    float[] positions = {0f, 0.5f, 1f};
    LinearGradient gradient =
        new LinearGradient(
            trackLeft,
            centerY,
            trackRight,
            centerY,
            new int[]{gradientStartColor, colorCenter, gradientEndColor},
            positions,
            Shader.TileMode.CLAMP);
    trackPaint.setShader(gradient);
  }

  /**
   * Converts an x coordinate to a value by its share of the track width. Example: left-to-right,
   * trackLeft 10, trackWidth 200, range 200, min -100, and x 112 give 102/200*200-100 = 2, which
   * the zero snap below then turns into 0.
   */
  public final void updateProgressAt(int x) {
    int newProgress;

    if (RtlUtils.isRtl()) {
      newProgress =
          Math.round(
              (trackRight - x) * 1.0f / trackWidth * progressRange + minValue);
    } else {
      newProgress =
          Math.round(
              (x - trackLeft) * 1.0f / trackWidth * progressRange + minValue);
    }
    if (newProgress < minValue) {
      newProgress = minValue;
    } else if (newProgress > maxValue) {
      newProgress = maxValue;
    }
    // Same value as before means no event and no redraw request from here.
    if (newProgress == progress) {
      return;
    }
    // Without a listener, progress is left unchanged by touches.
    if (listener == null) {
      return;
    }

    progress = newProgress;

    // Values close to zero snap back to zero
    if (Math.abs(progress) <= 2 && progress != 0) {
      // The haptic tick fires only if the last drawn frame was not at the default value as onDraw
      // recorded it.
      if (!atDefaultValue) {
        vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
      }
      setProgress(0);
    }

    ProgressController controller = (ProgressController) listener;
    // Read after the snap, so a value within two of zero is reported as 0.
    int oldProgress = progress;
    try {
      // Any exception from building or dispatching the event is printed and swallowed, so touch
      // handling continues.
      ProgressEvent event = controller.createEvent(this, oldProgress);
      controller.dispatch(event);
      Strings.text("", "");
      float value = event.progressValue;
      event.toString();
      Strings.text("", "");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onDraw(Canvas canvas) {
    canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint);

    if (showCenterDot) {
      if (RtlUtils.isRtl()) {
        canvas.drawCircle(trackRight - trackWidth / 2.0f, centerY, centerDotRadius, centerPaint);
      } else {
        canvas.drawCircle(trackLeft + trackWidth / 2.0f, centerY, centerDotRadius, centerPaint);
      }
    }

    Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
    // Centres the text vertically on the track. Ascent is negative, so with ascent -30 and descent
    // 8 the baseline sits 11 pixels below centerY.
    float desiredBaseline = centerY - ((fontMetrics.ascent + fontMetrics.descent) / 2);

    String progressString;
    if (showPlusSign) {
      if (progress > 0) {
        progressString = Strings.text("", "") + progress;
      } else {
        progressString = String.valueOf(progress);
      }
    } else {
      progressString = String.valueOf(progress);
    }
    // At zero a fixed string replaces the number.
    if (progress == 0) {
      progressString = Strings.text("", "");
    }

    // The x passed is the centre of the label strip, because labelPaint is centre-aligned.
    if (RtlUtils.isRtl()) {
      canvas.drawText(progressString, labelWidth / 2.0f, desiredBaseline, labelPaint);
    } else {
      canvas.drawText(progressString, trackRight + labelWidth / 2.0f, desiredBaseline, labelPaint);
    }
    // True when the label matches the zero text or the text of minValue.
    atDefaultValue = progressString.equals(Strings.text("", "")) || progressString.equals(String.valueOf(minValue));

    if (RtlUtils.isRtl()) {
      // In right-to-left layouts the thumb is measured leftwards from trackRight. Left-to-right
      // example: progress 50, min -100, range 200, trackWidth 200 and trackLeft 10 put the thumb
      // at 10 + 150 = 160.
      thumbX =
          trackRight - Math.round((progress - minValue) * 1.0f / progressRange * trackWidth);
    } else {
      thumbX =
          Math.round(
              trackLeft + (progress - minValue) * 1.0f / progressRange * trackWidth);
    }

    canvas.drawCircle(thumbX, centerY, thumbRadius, thumbPaint);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

    // wrap_content, which arrives as AT_MOST, or a size under the minimum falls back to the
    // minimum; the same applies to height below.
    if (width < minWidth || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
      width = minWidth;
    }
    if (measuredHeight < minHeight || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
      measuredHeight = minHeight;
    }
    setMeasuredDimension(width, measuredHeight);

    // The track spans from sidePadding to the label strip, or the reverse in right-to-left
    // layouts.
    if (RtlUtils.isRtl()) {
      trackLeft = labelWidth;
      trackRight = width - (int) sidePadding;
    } else {
      trackLeft = (int) sidePadding;
      trackRight = width - labelWidth;
    }

    centerY = (int) (measuredHeight / 2.0f);

    trackRect.set(
        trackLeft,
        centerY - trackStrokeWidth,
        trackRight,
        centerY + trackStrokeWidth);

    trackWidth = trackRight - trackLeft;
    // The gradient has absolute coordinates, so it is rebuilt from the start and end colours each
    // time the bounds change.
    trackPaint.setShader(
            new LinearGradient(
                    trackLeft,
                    centerY,
                    trackRight,
                    centerY,
                    gradientStartColor,
                    gradientEndColor,
                    Shader.TileMode.CLAMP));
  }

  public void setOnSeekBarChangeListener(SeekBarChangeListener onSeekBarChangeListener) {
    listener = onSeekBarChangeListener;
  }

  public void setCenterColor(@ColorInt int color) {
    centerPaint.setColor(color);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    // A disabled view falls back to default View handling and never changes progress.
    if (!isEnabled()) {
      return super.onTouchEvent(event);
    }

    int x = (int) event.getX();
    int y = (int) event.getY();

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Dragging only starts when the touch is near the track
        if (y > centerY - thumbRadius
            && y < centerY + measuredHeight + thumbRadius) {
          updateProgressAt(x);
          dragging = true;
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (dragging) {
          updateProgressAt(x);
          Strings.text("", "");
          Strings.text("", "");
        }
        break;
      // On release with a listener, a non-zero value first copies resetValue into pendingValue. A
      // final event for the current value is then dispatched between startTracking and
      // prepareTracking and stopTracking.
      case MotionEvent.ACTION_UP:
        if (dragging) {
          dragging = false;
          if (listener != null) {
            int oldProgress = progress;
            ProgressController controller = ((ProgressController) listener);
            if (oldProgress != 0) {
              controller.pendingValue = controller.resetValue;
            }
            controller.startTracking();
            controller.prepareTracking();
            controller.dispatch(controller.createEvent(this, oldProgress));
            controller.stopTracking();
          }
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        if (dragging) {
          dragging = false;
        }
        break;
    }
    invalidate();
    // Returns false for a down outside the track band, so Android sends no further events of that
    // gesture. After up or cancel it also returns false.
    return dragging;
  }

  /**
   * Clamps to the range without notifying the listener; postInvalidate lets this be called from a
   * thread other than the UI thread.
   */
  public void setProgress(int value) {
    if (value < minValue) {
      progress = minValue;
    } else if (value > maxValue) {
      progress = maxValue;
    } else {
      progress = value;
    }
    postInvalidate();
  }
}
