package com.valrolio.usbotginspector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring chart of used and available storage, with a percentage label beside it.
 */
public class StorageCircleView extends View {
    public Paint usedPaint;
    public Paint availablePaint;
    public Paint titlePaint;
    public Paint usedTextPaint;
    public Paint availableTextPaint;
    /**
     * These defaults draw a fully red ring until real values are assigned.
     */
    public long totalStorage = 100; // Total storage in MB
    public long availableStorage = 0; // Available storage in MB

    public StorageCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Initialize the Paint objects
        availablePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        availablePaint.setColor(Color.parseColor("#339900")); // Green color for available storage
        availablePaint.setStyle(Paint.Style.STROKE);
        availablePaint.setStrokeWidth(20);

        usedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        usedPaint.setColor(Color.RED); // Red color for used storage
        usedPaint.setStyle(Paint.Style.STROKE);
        usedPaint.setStrokeWidth(20);

        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.BLACK);
        titlePaint.setTextSize(50); // Adjust size as needed
        titlePaint.setTextAlign(Paint.Align.LEFT);

        // Initialize Paint objects for text
        usedTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        usedTextPaint.setColor(Color.RED); // Match used arc color
        usedTextPaint.setTextSize(40); // Adjust size as needed
        usedTextPaint.setTextAlign(Paint.Align.LEFT);

        availableTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        availableTextPaint.setColor(Color.parseColor("#339900")); // Match available arc color
        availableTextPaint.setTextSize(40); // Adjust size as needed
        availableTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // Calculate the radius of the circle
        float radius = Math.min(width, height) / 2f - 20;

        // Calculate the percentage of used and available storage
        float availablePercentage = (float) availableStorage / totalStorage * 100;
        float availableAngle = (availablePercentage / 100) * 360;
        float usedAngle = 360 - availableAngle;

        // Position the circle to the left side of the canvas
        float circleCenterX = width / 4f;
        float circleCenterY = height / 2f;

        // Draw used space
        canvas.drawArc(
                circleCenterX - radius, circleCenterY - radius,
                circleCenterX + radius, circleCenterY + radius,
                -90, usedAngle, false, usedPaint);

        // Draw available space
        canvas.drawArc(
                circleCenterX - radius, circleCenterY - radius,
                circleCenterX + radius, circleCenterY + radius,
                -90 + usedAngle, availableAngle, false, availablePaint);

        // Draw percentage text
        String text = String.format("%.1f%% Available", availablePercentage);
        canvas.drawText(
                text,
                width / 2f + radius - 120,
                height / 1.6f,
                availableTextPaint
        );
    }
}
