package mango.voice.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws eight columns of eight cells each straight onto the canvas passed to onDraw. Also lets a
 * touch drag a red threshold line.
 */
public class SpectrumView extends View {
	public SharedPreferences app_preferences;
	public SharedPreferences.Editor editor;

	private Paint fillPaint;
	private Paint strokePaint;

	private int sampleRate;
	private int thresholdY = 0;
	private int bottomY = 0;
	private float bandEdge0 = 150, bandEdge1 = 500, bandEdge2 = 1000, bandEdge3 = 2000, bandEdge4 = 4000, bandEdge5 = 8000, bandEdge6 = 16000, bandEdge7 = 31000;
	private int lastX = 0, lastY = 0, initialBottom = 0;
	private float offset = 0;
	private int viewWidth = 0, viewHeight = 0;
	private Bitmap frontBitmap = null, backBitmap = null;
	private Canvas frontCanvas = null, backCanvas = null;
	private float[] spectrumData;
	private float[] defaultData = { 0, 1, 1 };
	
	private float barWidth;
	private float barGap;

	public SpectrumView(Context context, AttributeSet attrs) {
		super(context, attrs);
		app_preferences = PreferenceManager.getDefaultSharedPreferences(context);
		editor = app_preferences.edit();
		fillPaint = new Paint();
		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint = new Paint();
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(Color.RED);
		switch(getResources().getDisplayMetrics().densityDpi) {
			case DisplayMetrics.DENSITY_LOW:
				barWidth = 20;
				barGap = 7;
				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				barWidth = 25;
				barGap = 10;
				break;
			case DisplayMetrics.DENSITY_HIGH:
				barWidth = 35;
				barGap = 15;
				break;
			case DisplayMetrics.DENSITY_XHIGH:
				barWidth = 50;
				barGap = 25;
				break;
			default:
				barWidth = 50;
				barGap = 25;
				break;
		}
		// initialBottom is 0, so thresholdY stays 0 here until onSizeChanged sets bottomY.
		bottomY = initialBottom;
		updateThreshold();
		invalidate();
	}

	public SpectrumView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void SetSampleRate(int hertz) {
		sampleRate = hertz;
	}

	/**
	 * bottomY, the top of row 7 as drawGrid draws it, is known once the view has a size, before
	 * any draw; the stored threshold is placed from it.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		bottomY = (int) (7 * (float) h / 8);
		updateThreshold();
	}

	/**
	 * The stored threshold, a percent of bottomY, becomes the line's pixel y, as onTouchEvent
	 * computes it the other way. Example: bottomY 700 and threshold 25 give 700 - 175 = 525.
	 * Negative results clamp to 0.
	 */
	private void updateThreshold() {
		int threshold = app_preferences.getInt("noise_thresh_hold", 25);
		if (bottomY != 0)
			thresholdY = (int) (bottomY - (double) threshold * bottomY / 100);
		if (thresholdY < 0)
			thresholdY = 0;
	}
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		backCanvas = canvas;
		viewWidth = getWidth();
		viewHeight = getHeight();
		backBitmap = Bitmap.createBitmap(viewWidth, viewHeight,
				Bitmap.Config.ARGB_8888);
		frontBitmap = Bitmap.createBitmap(viewWidth, viewHeight,
				Bitmap.Config.ARGB_8888);
		if (spectrumData != null) {
			drawSpectrum(this.spectrumData, this.backCanvas, this.fillPaint);
		}
		else {
			drawGrid(this.backCanvas, this.fillPaint);
		}
		// The line is drawn only when the mode string is "2" and skip_silence is on.
		if(app_preferences.getString("skip_silence_mode", "1").equals("2") && app_preferences.getBoolean("skip_silence", false))
			backCanvas.drawLine(0, thresholdY, viewWidth, thresholdY, strokePaint);
	}

	/**
	 * Cell alpha is b * 32, from 0 to 224, so the top row is fully transparent.
	 */
	private void drawGrid(Canvas canvas, Paint paint) {
		paint.setColor(Color.GRAY);
		float w = getWidth();
		float h = getHeight();
		float ax, ay;
		for (int a = 0; a < 8; a++) {
			ax = a * w / 8;
			for (int b = 0; b < 8; b++) {
				ay = b * h / 8;
				int temp = b * 32;
				if (temp < 255) {
					paint.setAlpha(temp);
				}
				canvas.drawRoundRect(new RectF(ax + 5, ay, ax + barWidth, ay - barGap), 0, 0, paint);
				// bottomY becomes the top of row 7. Example: h = 800 gives 700.
				if (b == 7)
					bottomY = (int) ay;// set the bottom position
			}
		}
	}

	public final void LoadSpectrumData(float[] spectrumData) {
		this.spectrumData = spectrumData;
	}
	private void drawSpectrum(float[] data, Canvas canvas, Paint paint) {
		paint.setColor(Color.RED);
		float w = getWidth();
		float h = getHeight();
		float H = getHeight() + 0;
		float barHeight = 0;
		float[] ghatHz = new float[8];
		for (int i = 0; i < data.length; i++) {
			// Example: with 1024 values at 44100 Hz, bin 10 maps to 10 * 44100 / 1024 ≈ 430.7 Hz.
			// Comparisons are strict, so a bin exactly on an edge joins no band, and bins at 31000
			// Hz or above are dropped. Each band keeps its largest value, and since bands start at
			// 0, negative values never register.
			float hertz = i * (float) sampleRate / data.length;
			if (hertz < bandEdge0) {
				if (data[i] > ghatHz[0])
					ghatHz[0] = data[i];
			}
			if (hertz < bandEdge1 && hertz > bandEdge0) {
				if (data[i] > ghatHz[1])
					ghatHz[1] = data[i];
			}
			if (hertz < bandEdge2 && hertz > bandEdge1 && hertz > bandEdge0) {
				if (data[i] > ghatHz[2])
					ghatHz[2] = data[i];
			}
			if (hertz < bandEdge3 && hertz > bandEdge2 && hertz > bandEdge1
					&& hertz > bandEdge0) {
				if (data[i] > ghatHz[3])
					ghatHz[3] = data[i];
			}
			if (hertz < bandEdge4 && hertz > bandEdge3 && hertz > bandEdge2
					&& hertz > bandEdge1 && hertz > bandEdge0) {
				if (data[i] > ghatHz[4])
					ghatHz[4] = data[i];
			}
			if (hertz < bandEdge5 && hertz > bandEdge4 && hertz > bandEdge3
					&& hertz > bandEdge2 && hertz > bandEdge1
					&& hertz > bandEdge0) {
				if (data[i] > ghatHz[5])
					ghatHz[5] = data[i];
			}
			if (hertz < bandEdge6 && hertz > bandEdge5 && hertz > bandEdge4
					&& hertz > bandEdge3 && hertz > bandEdge2
					&& hertz > bandEdge1 && hertz > bandEdge0) {
				if (data[i] > ghatHz[6])
					ghatHz[6] = data[i];
			}
			if (hertz < bandEdge7 && hertz > bandEdge6 && hertz > bandEdge5
					&& hertz > bandEdge4 && hertz > bandEdge3
					&& hertz > bandEdge2 && hertz > bandEdge1
					&& hertz > bandEdge0) {
				if (data[i] > ghatHz[7])
					ghatHz[7] = data[i];
			}
		}

		barHeight = H / ghatHz.length;
		int color = 0;
		float ax, ay;
		for (int a = 0; a < ghatHz.length; a++) {
			color = 0;
			// barHeight is H / 8, so bars = 8 - (int) (importance * 8). A peak of 1 gives 0 grey
			// cells. A peak of 0.001 gives importance 0.5 and 4 grey cells. Peaks above 1 push
			// bars below 0, and every cell is then coloured. Peaks of 0.000001 or less, silence
			// among them, give importance 0 and only grey cells.
			float importance = (float) Math.max(Math.log10(ghatHz[a]) / 6 + 1, 0);
			int bars = 8 - (int) ((importance * h) / barHeight);
			ax = a * w / 8;
			for (int b = 0; b < ghatHz.length; b++) {
				if (b < bars) {
					paint.setColor(Color.GRAY);
				} else {
					// color flips only once per column, so the first non-grey cell is red and the
					// cells after it are green.
					if (color == 0) {
						if (color != 0)
							color = 0;
						else
							color = 1;
						paint.setColor(Color.RED);
					} else {
						paint.setColor(Color.GREEN);
					}
				}

				int temp = b * 32;
				if (temp < 255) {
					paint.setAlpha(temp);
				}
				ay = b * h / 8;
				canvas.drawRoundRect(new RectF(ax + 5, ay, ax + barWidth, ay - barGap), 0, 0, paint);
			}
		}
	}

	/**
	 * The line moves only for touches strictly between 0 and bottomY. On release in mode "2", the
	 * line's percent goes to the service with code 6. Example: bottomY 700 and a line at 175 give
	 * 75.
	 * Returning true keeps the MOVE and UP events coming.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		int position = (int) event.getY();
		if (position > 0 && position < bottomY)
			thresholdY = position;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			strokePaint.setStrokeWidth(2);
			invalidate();
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			strokePaint.setStrokeWidth(4);
			invalidate();
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			strokePaint.setStrokeWidth(2);
			invalidate();
			if(app_preferences.getString("skip_silence_mode", "1").equals("2")) {
				int percent = (int) ((double)(bottomY - thresholdY) / bottomY * 100);
				Intent intent = new Intent("voice_service_action");
				intent.putExtra("mango.voice.recorder.SERVICE_EXTRA", 6);
				intent.putExtra("noise_thresh_hold", percent);
				getContext().startService(intent);
			}
	    }
		return true;
	}
}
