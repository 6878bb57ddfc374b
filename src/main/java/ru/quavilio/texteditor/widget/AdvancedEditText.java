/*
 * A multi-line EditText that paints a line-number gutter, a divider and a current-line highlight
 * under its text, and takes its font, size, colours, wrapping and scrolling mode from AppSettings.
 * Before each frame, onPreDraw resizes the left padding to fit the numbers and works out the
 * cursor's line. It also caches the divider position and the bounds of the first and last lines.
 * onDraw uses those values to estimate which lines are on screen, draws the gutter and highlight,
 * then calls the normal EditText drawing. Touches go both to EditText and to a GestureDetector,
 * and computeScroll follows the Scroller while fling scrolling is on.
 */
package ru.quavilio.texteditor.widget;

import settings.AppSettings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.Scroller;

import util.UiUtils;

import tasks.ViewRunnable;

import textutil.StringSearch;

import widgetsupport.GestureListener;

import config.BackgroundType;
import config.FontType;

import handlers.CopyFileTask;

import java.io.File;

@SuppressLint("AppCompatCustomView")
public final class AdvancedEditText extends EditText {
    /**
     * The constructor multiplies this value by the display density to get padding, which pads
     * every side and insets the gutter, divider and highlight.
     */
    public static final int basePaddingDp = UiUtils.dpToPx(6);

    public final float density;
    public final int padding;
    public final Paint textPaint;
    public final Paint highlightPaint;

    public final Rect drawingRect;
    public final Rect firstLineBounds;
    public final Rect lastLineBounds;
    public final Rect currentLineRect;

    public final Scroller scroller;
    public final Point sizePoint;

    public final GestureDetector gestureDetector;

    /**
     * Left padding computed by updatePadding while line numbers are shown; it keeps its last value
     * when they are turned off.
     */
    public int gutterWidth;
    /**
     * Set in onPreDraw from gutterWidth and read by onDraw when it draws the divider.
     */
    public float dividerX;

    public final int lastSelectionStart = -1;
    /**
     * Line index for the highlight, or -1 when there is none or the editor is not enabled.
     */
    public int currentLine;
    public boolean useScroller;
    public boolean showLineNumbers;
    public boolean highlightCurrentLine;

    public AdvancedEditText(Context context, AttributeSet attrs) {
        super(context, attrs, -1);

        density = context.getResources().getDisplayMetrics().density;
        padding = (int) (basePaddingDp * density);

        Paint tp = new Paint();
        tp.setTypeface(Typeface.MONOSPACE);
        tp.setAntiAlias(true);
        textPaint = tp;
        highlightPaint = new Paint();

        drawingRect = new Rect();
        firstLineBounds = new Rect();
        lastLineBounds = new Rect();
        currentLineRect = new Rect();

        scroller = new Scroller(context);
        sizePoint = new Point();

        currentLine = -1;
        useScroller = AppSettings.flingToScroll;
        showLineNumbers = AppSettings.showLineNumbers;
        highlightCurrentLine = AppSettings.highlightLine;

        gestureDetector = new GestureDetector(context, new GestureListener(this));

        scheduleInit();
    }

    /**
     * The colour is used for the text and the line numbers. The highlight uses the same RGB at
     * alpha 48 of 255, so 0xFF336699 gives a highlight of 0x30336699.
     */
    public final void setAccentColor(final int color) {
        setTextColor(color);
        final int alpha = 48;
        final int red = color >> 16 & 0xff;
        final int green = color >> 8 & 0xff;
        final int blue = color & 0xff;
        int transparentColor = Color.argb(alpha, red, green, blue);
        highlightPaint.setColor(transparentColor);
        textPaint.setColor(color);
    }

    /**
     * Reads the editor settings and applies them: fling scrolling, line numbers, current-line
     * highlight, text size, font, colours, wrapping and auto-capitalisation.
     */
    public final void init() {
        useScroller = AppSettings.flingToScroll;
        showLineNumbers = AppSettings.showLineNumbers;
        highlightCurrentLine = AppSettings.highlightLine;

        setTextSize(TypedValue.COMPLEX_UNIT_SP, AppSettings.textSize);
        // setTextSize takes sp but getTextSize returns pixels, so the gutter numbers come out at
        // the same pixel size as the text.
        textPaint.setTextSize(getTextSize());

        FontType font = AppSettings.fontType;
        Typeface typeface = Typeface.MONOSPACE;
        // A font with an asset path wins. CUSTOM loads the copied font file only if that file
        // exists. Any other case stays monospace.
        if (font.assetPath != null) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), font.assetPath);
        } else if (font == FontType.CUSTOM) {
            File file = CopyFileTask.customFontFile(getContext());
            if (file.exists()) {
                typeface = Typeface.createFromFile(file);
            }
        }
        setTypeface(typeface);

        setAccentColor(AppSettings.editorTextColor);
        // The scheme's background shows unless a background picture lies behind the editor.
        setBackgroundColor(AppSettings.backgroundType == BackgroundType.NONE ? AppSettings.colorScheme.backgroundColor : Color.TRANSPARENT);

        int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        if (AppSettings.capitalizeAutomatically) {
            inputType |= InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
        }
        setInputType(inputType);
        // Lines wrap only when auto line breaking is on; otherwise the text scrolls sideways.
        setHorizontallyScrolling(!AppSettings.autoBreakLines);

        // Runs after the text size is set because the gutter width is computed from it.
        updatePadding();
        invalidate();
    }

    /** Same as init(): the settings screen calls it after each change to refresh its preview. */
    public final void applySettings() {
        init();
    }

    public final void scheduleInit() {
        if (isInEditMode()) return;
        post(new ViewRunnable(2, this));
    }

    public final void updatePadding() {
        int left = padding;
        int top = padding;
        int right = padding;
        int bottom = padding;

        int lines = getLineCount();

        if (showLineNumbers) {
            // gutter wide enough for the digits of the largest line number
            final double log = Math.log10(Math.max(lines, 1));
            // Each digit gets a full text-size width, plus the padding. For 250 lines, log10 is
            // about 2.4, so 3 digits. max(lines, 1) keeps log10 from getting zero lines.
            double numbersWidth = (Math.floor(log) + 1) * textPaint.getTextSize() + padding;
            // Half of textSize × density is added as a gap right of the numbers; onPreDraw
            // subtracts the same amount to place the divider.
            left = (int) (getTextSize() * density * 0.5 + numbersWidth);
            gutterWidth = left;
        }

        setPadding(left, top, right, bottom);
    }

    @Override
    public final void computeScroll() {
        // With fling scrolling on, the view position follows the Scroller's current offset instead
        // of the default EditText scrolling.
        if (useScroller) {
            Scroller s = scroller;
            if (s.computeScrollOffset()) {
                scrollTo(s.getCurrX(), s.getCurrY());
            }
        } else {
            super.computeScroll();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        final Rect rect = drawingRect;
        getDrawingRect(rect);

        final int width = rect.width() - padding;
        final int height = rect.height() - padding;
        sizePoint.set(width, height);

        final int lineCount = getLineCount();
        final int maxLine = lineCount - 1;

        final Rect firstRect = firstLineBounds;
        final int firstTop = firstRect.top;
        final int firstBottom = firstRect.bottom;
        final Rect lastRect = lastLineBounds;
        final int lastTop = lastRect.top;
        final int lastBottom = lastRect.bottom;

        int startLine = 0;
        int endLine = lineCount;

        // estimate the visible line range from the first and last line bounds
        if (lineCount > 1 && lastBottom > firstBottom && lastTop > firstTop) {
            // Assumes even line heights and interpolates between the bounds cached by the last
            // onPreDraw. With firstTop 0, firstBottom 40, lastTop 4000, lastBottom 4040 and 101
            // lines, a view from y 2000 to 3000 gives startLine 1960*100/4000 = 49 and endLine
            // 3000*100/4000 + 1 = 76 (exclusive). With one line or bounds that do not grow, every
            // line is drawn.
            startLine = Math.max(0, (rect.top - firstBottom) * maxLine / (lastBottom - firstBottom));
            endLine = Math.min(lineCount, (rect.bottom - firstTop) * maxLine / (lastTop - firstTop) + 1);
        }

        if (showLineNumbers) {
            Paint paint = textPaint;

            for (int i = startLine; i < endLine; i++) {
                // getLineBounds returns the line's baseline, so each number sits on the same
                // baseline as its text line.
                int y = getLineBounds(i, null);
                int x = rect.left + padding;
                String text = String.valueOf(i + 1);
                canvas.drawText(text, x, y, paint);
            }

            float x = dividerX;
            int top = rect.top + padding;
            int bottom = rect.bottom - padding;
            canvas.drawLine(x, top, x, bottom, paint);
        }

        int line = currentLine;
        if (line != -1 && highlightCurrentLine) {
            Rect lineRect = currentLineRect;
            getLineBounds(line, lineRect);
            lineRect.right = rect.right - padding;

            // Drawn before super.onDraw so the text is painted over the translucent band.
            canvas.drawRect(lineRect, highlightPaint);
        }

        super.onDraw(canvas);
    }

    @Override
    public final boolean onPreDraw() {
        // Refreshing padding on every frame lets the gutter widen as soon as the line count gains
        // a digit.
        updatePadding();

        if (!isEnabled()) {
            currentLine = -1;
        } else {
            int selection = getSelectionStart();
            if (lastSelectionStart != selection) {
                String content = getText().toString();
                int line = 0;

                // count the line breaks before the cursor
                for (int pointer = 0; pointer < selection; pointer++) {
                    pointer = StringSearch.indexOf(content, "\n", pointer, false, 4);

                    if (pointer < 0) {
                        break;
                    } else if (pointer < selection) {
                        line++;
                    }
                }

                // The counted value is used only while there is no layout. Otherwise the layout
                // maps the cursor offset to its display line, which also counts wrapped lines.
                currentLine = getLayout() != null ? getLayout().getLineForOffset(selection) : line;
            }
        }

        // With line numbers on, this equals the numbers' width from updatePadding (up to int
        // rounding), so the divider sits between the digits and the gap.
        dividerX = gutterWidth - (getTextSize() * density * 0.5f);

        final int maxLineIndex = getLineCount() - 1;
        // Cached for the next onDraw's visible-line estimate.
        getLineBounds(0, firstLineBounds);
        getLineBounds(maxLineIndex, lastLineBounds);

        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        try {
            // super still moves the cursor and selection, but the result returned is the gesture
            // detector's.
            super.onTouchEvent(event);
            return gestureDetector.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from either handler is swallowed and the event is
            // reported as not handled.
            return false;
        }
    }

    @Override
    public final boolean performClick() {
        try {
            return super.performClick();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        setFocusable(enabled);
        setClickable(enabled);
        setFocusableInTouchMode(enabled);
    }
}
