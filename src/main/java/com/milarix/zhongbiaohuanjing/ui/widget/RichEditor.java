/*
 * Keeps every format as a span of one of four private classes on the Editable, so snapshots and
 * getHtml can tell this editor's formatting apart from other spans. Each edit passes through the
 * text watcher: newly typed text takes the pending bold and underline state, then a snapshot goes
 * on the undo list and the HTML is sent to the text listener. Selection moves recompute the
 * pending state and report it, together with the list type, to the decoration listener. Undo and
 * redo replace the whole text with a saved snapshot while the restoring flag silences the watcher
 * and the selection handler.
 */
package com.milarix.zhongbiaohuanjing.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import java.util.ArrayList;
import java.util.List;

/**
 * 富文本编辑框（基于 EditText）：加粗、下划线、无序/有序列表、插入图片、撤销/重做。
 * 内容以 HTML 形式通过 OnTextChangeListener 交出：&lt;b&gt;、&lt;u&gt;、&lt;ul&gt;/&lt;ol&gt;&lt;li&gt;、
 * &lt;img src alt&gt;，段落之间用 &lt;br&gt;。没有选中文字时，加粗/下划线作用于接下来输入的文字。
 */
public class RichEditor extends AppCompatEditText {

    /** 光标处的格式 */
    public enum Type {
        BOLD, UNDERLINE, ORDEREDLIST, UNORDEREDLIST
    }

    /**
     * Receives getHtml() after each edit, style or list change, undo and redo.
     */
    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    /**
     * Receives the HTML and the active formats on selection moves, style or list toggles, undo and
     * redo.
     */
    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);
    }

    /**
     * The object replacement character stands in for each image in the text; inlineHtml turns it
     * into an img tag only where an ImgSpan covers it.
     */
    private static final char IMAGE_CHAR = '\uFFFC';
    /**
     * Snapshot cap: past it pushHistory drops the oldest, so undo can step back at most 99 times
     * from the newest entry.
     */
    private static final int MAX_HISTORY = 100;

    private OnTextChangeListener textChangeListener;
    private OnDecorationStateListener decorationStateListener;
    /**
     * Pending format for text typed at the caret; selection moves and toggleStyle set it, and the
     * text watcher reads it.
     */
    private boolean boldTyping;
    private boolean underlineTyping;
    /**
     * Undo list of snapshots. historyIndex points at the one matching the current text, and
     * entries after it are redo steps.
     */
    private final List<CharSequence> history = new ArrayList<>();
    private int historyIndex = -1;
    /**
     * True while restore calls setText, so the watcher and onSelectionChanged neither style,
     * record nor report that change.
     */
    private boolean restoring;
    /**
     * Range of the latest insertion, recorded in onTextChanged and used for spans in
     * afterTextChanged.
     */
    private int insertStart;
    private int insertEnd;
    /** 父类构造期间会回调 onSelectionChanged，此时本类字段尚未初始化 */
    private boolean ready;

    public RichEditor(Context context) {
        super(context);
        init();
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setGravity(Gravity.TOP | Gravity.START);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // start + count is the end of the inserted text. A pure deletion has count 0, so
                // the range is empty and no span is added.
                insertStart = start;
                insertEnd = start + count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (restoring) {
                    return;
                }
                // 新输入的文字沿用当前的加粗/下划线状态
                if (insertEnd > insertStart && insertEnd <= s.length()) {
                    if (boldTyping) {
                        // EXCLUSIVE_EXCLUSIVE stops a span from growing with typing at its edges,
                        // so only the typing flags decide the style of new text, one span per
                        // insertion.
                        s.setSpan(new BoldSpan(), insertStart, insertEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (underlineTyping) {
                        s.setSpan(new ULineSpan(), insertStart, insertEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                pushHistory();
                notifyTextChange();
            }
        });
        // The first entry is the text the superclass constructor set from attributes, so undo can
        // return to it.
        history.add(snapshot());
        historyIndex = 0;
        ready = true;
    }

    // ---------------------------------------------------------------- 设置

    /** 编辑框最小高度（dp） */
    public void setEditorHeight(int heightDp) {
        // Converts dp to pixels with the screen density, so 200dp at density 2.0 gives a 400px
        // minimum.
        setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp,
                getResources().getDisplayMetrics()));
    }

    /** 字号（sp） */
    public void setEditorFontSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** 内容为空时的提示 */
    public void setPlaceholder(String placeholder) {
        setHint(placeholder);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        this.decorationStateListener = listener;
    }

    public void focusEditor() {
        requestFocus();
    }

    // ---------------------------------------------------------------- 编辑命令

    public void setBold() {
        toggleStyle(true);
    }

    public void setUnderline() {
        toggleStyle(false);
    }

    /** 无序列表 */
    public void setBullets() {
        toggleList(false);
    }

    /** 有序列表 */
    public void setNumbers() {
        toggleList(true);
    }

    /** 在光标处插入图片；编辑框没有焦点时插在末尾 */
    public void insertImage(String url, String alt) {
        Editable t = getText();
        int s = Math.min(getSelectionStart(), getSelectionEnd());
        int e = Math.max(getSelectionStart(), getSelectionEnd());
        // getSelectionStart is -1 when there is no selection, and that case also puts the image at
        // the end.
        if (!hasFocus() || s < 0) {
            s = t.length();
            e = t.length();
        }
        // Width is the content width, but never under 300px, so an unmeasured view with width 0
        // still gets a visible box.
        int width = Math.max(getWidth() - getTotalPaddingLeft() - getTotalPaddingRight(), 300);
        Drawable placeholder = new ColorDrawable(0xFFDDDDDD);
        // Height is 9/16 of the width with integer division, so 300 wide gives 168 high.
        placeholder.setBounds(0, 0, width, width * 9 / 16);
        SpannableString image = new SpannableString(String.valueOf(IMAGE_CHAR));
        // Only the placeholder is drawn; the url is kept as the span's source for getHtml and
        // nothing here loads it.
        image.setSpan(new ImgSpan(placeholder, url, alt), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        t.replace(s, e, image);
    }

    public void undo() {
        if (historyIndex > 0) {
            historyIndex--;
            // The restoring flag in restore keeps the watcher from recording this setText, so the
            // redo entries stay.
            restore(history.get(historyIndex));
        }
    }

    public void redo() {
        if (historyIndex < history.size() - 1) {
            historyIndex++;
            restore(history.get(historyIndex));
        }
    }

    /** 当前内容的 HTML，内容为空时为 "" */
    public String getHtml() {
        Editable t = getText();
        if (t == null || t.length() == 0) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        String open = null;
        int start = 0;
        int len = t.length();
        // Walks paragraphs split at '\n'. Consecutive paragraphs with the same list kind share one
        // ul or ol element, which closes at a change of kind or at a plain paragraph.
        while (true) {
            int end = paragraphEnd(t, start);
            ListSpan list = listAt(t, start, end);
            String tag = list == null ? null : (list.ordered ? "ol" : "ul");
            if (open != null && !open.equals(tag)) {
                out.append("</").append(open).append(">");
                open = null;
            }
            if (tag != null) {
                if (open == null) {
                    out.append("<").append(tag).append(">");
                    open = tag;
                }
                out.append("<li>").append(inlineHtml(t, start, end)).append("</li>");
            } else {
                out.append(inlineHtml(t, start, end));
                // A plain paragraph gets a br unless it is the last. With "a\nb" and b bulleted,
                // the output is a<br><ul><li>b</li></ul>.
                if (end < len) {
                    out.append("<br>");
                }
            }
            if (end >= len) {
                break;
            }
            // Skips the '\n' itself, so a trailing newline ends the loop on one last empty
            // paragraph.
            start = end + 1;
        }
        if (open != null) {
            out.append("</").append(open).append(">");
        }
        return out.toString();
    }

    // ---------------------------------------------------------------- 内部

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // While restoring, restore itself recomputes the typing state once the cursor has moved.
        if (!ready || restoring) {
            return;
        }
        // 光标移动后，加粗/下划线状态取光标前一个字（或选中的全部文字）的状态
        Editable t = getText();
        int s = Math.min(selStart, selEnd);
        int e = Math.max(selStart, selEnd);
        if (s < 0 || t == null) {
            return;
        }
        if (s == e) {
            // At position 0 there is no preceding character, so both flags turn off.
            boldTyping = s > 0 && covered(t, s - 1, BoldSpan.class);
            underlineTyping = s > 0 && covered(t, s - 1, ULineSpan.class);
        } else {
            // A format counts only if every selected character has it, so one plain character
            // inside a bold range turns boldTyping off.
            boldTyping = allCovered(t, s, e, BoldSpan.class);
            underlineTyping = allCovered(t, s, e, ULineSpan.class);
        }
        notifyDecoration();
    }

    private void toggleStyle(boolean bold) {
        Class<?> kind = bold ? BoldSpan.class : ULineSpan.class;
        Editable t = getText();
        int s = Math.min(getSelectionStart(), getSelectionEnd());
        int e = Math.max(getSelectionStart(), getSelectionEnd());
        boolean on;
        // With no selection only the pending flag flips; nothing is recorded because the text is
        // unchanged.
        if (s < 0 || s == e) {
            on = !(bold ? boldTyping : underlineTyping);
        } else {
            // The new state is the opposite of "all covered", so a partly bold selection becomes
            // fully bold.
            on = !allCovered(t, s, e, kind);
            // Each overlapping span is cut back to its parts outside [s, e): bold over 2..10 with
            // a selection of 4..6 leaves bold 2..4 and 6..10 before any new span is added.
            for (Object span : t.getSpans(s, e, kind)) {
                int a = t.getSpanStart(span);
                int b = t.getSpanEnd(span);
                t.removeSpan(span);
                if (a < s) {
                    t.setSpan(bold ? new BoldSpan() : new ULineSpan(), a, s, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (b > e) {
                    t.setSpan(bold ? new BoldSpan() : new ULineSpan(), e, b, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (on) {
                t.setSpan(bold ? new BoldSpan() : new ULineSpan(), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Span changes do not fire the TextWatcher, so history and the listener are updated
            // here directly.
            pushHistory();
            notifyTextChange();
        }
        if (bold) {
            boldTyping = on;
        } else {
            underlineTyping = on;
        }
        notifyDecoration();
    }

    private void toggleList(boolean ordered) {
        Editable t = getText();
        // Clamped to 0, so a missing selection (-1) acts as a caret at the start of the text.
        int s = Math.max(Math.min(getSelectionStart(), getSelectionEnd()), 0);
        int e = Math.max(Math.max(getSelectionStart(), getSelectionEnd()), 0);
        int pStart = paragraphStart(t, s);
        int pEnd = paragraphEnd(t, e);
        // 选中的段落已全是同种列表时取消，否则设为该列表
        boolean all = true;
        int start = pStart;
        // Stops at the first paragraph that is plain or of the other list kind; otherwise it
        // checks each paragraph up to the one that ends at pEnd.
        while (true) {
            int end = paragraphEnd(t, start);
            ListSpan list = listAt(t, start, end);
            if (list == null || list.ordered != ordered) {
                all = false;
                break;
            }
            if (end >= pEnd) {
                break;
            }
            start = end + 1;
        }
        // Removes each list span over the selected paragraphs and puts back any part outside them,
        // so neighbouring paragraphs keep their lists.
        for (ListSpan span : t.getSpans(pStart, pEnd, ListSpan.class)) {
            int a = t.getSpanStart(span);
            int b = t.getSpanEnd(span);
            t.removeSpan(span);
            if (a < pStart) {
                // pStart - 1 is the '\n' before the first selected paragraph, so the kept span
                // ends just before this block.
                t.setSpan(new ListSpan(span.ordered), a, pStart - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (b > pEnd) {
                t.setSpan(new ListSpan(span.ordered), pEnd + 1, b, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        if (!all) {
            // One span covers the whole block; listAt still matches it for each paragraph inside,
            // because it starts at or before each start and ends at or after each end.
            t.setSpan(new ListSpan(ordered), pStart, pEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        pushHistory();
        notifyTextChange();
        notifyDecoration();
    }

    private void restore(CharSequence content) {
        restoring = true;
        setText(content);
        setSelection(length());
        restoring = false;
        // Computed only after restoring is cleared, because onSelectionChanged skipped the cursor
        // move above; the state follows the last character, where the cursor now is.
        boldTyping = length() > 0 && covered(getText(), length() - 1, BoldSpan.class);
        underlineTyping = length() > 0 && covered(getText(), length() - 1, ULineSpan.class);
        notifyTextChange();
        notifyDecoration();
    }

    private void pushHistory() {
        // A new change after an undo discards the redo entries past the current index.
        if (historyIndex < history.size() - 1) {
            history.subList(historyIndex + 1, history.size()).clear();
        }
        history.add(snapshot());
        if (history.size() > MAX_HISTORY) {
            history.remove(0);
        }
        historyIndex = history.size() - 1;
    }

    /** 文字和本编辑器自己的格式 */
    private CharSequence snapshot() {
        Editable t = getText();
        if (t == null) {
            return "";
        }
        // Rebuilt from the plain string, so only the four span kinds tested below carry over and
        // all other spans on the Editable are left out.
        SpannableStringBuilder copy = new SpannableStringBuilder(t.toString());
        for (Object span : t.getSpans(0, t.length(), Object.class)) {
            if (span instanceof BoldSpan || span instanceof ULineSpan || span instanceof ListSpan || span instanceof ImgSpan) {
                copy.setSpan(span, t.getSpanStart(span), t.getSpanEnd(span), t.getSpanFlags(span));
            }
        }
        return copy;
    }

    private void notifyTextChange() {
        if (textChangeListener != null) {
            textChangeListener.onTextChange(getHtml());
        }
    }

    private void notifyDecoration() {
        if (decorationStateListener == null) {
            return;
        }
        List<Type> types = new ArrayList<>();
        if (boldTyping) {
            types.add(Type.BOLD);
        }
        if (underlineTyping) {
            types.add(Type.UNDERLINE);
        }
        Editable t = getText();
        // The list state is read from the paragraph that holds the selection start, clamped to 0
        // when there is no selection.
        int pos = Math.max(getSelectionStart(), 0);
        ListSpan list = listAt(t, paragraphStart(t, pos), paragraphEnd(t, pos));
        if (list != null) {
            types.add(list.ordered ? Type.ORDEREDLIST : Type.UNORDEREDLIST);
        }
        decorationStateListener.onStateChangeListener(getHtml(), types);
    }

    private static String inlineHtml(Spanned t, int start, int end) {
        StringBuilder out = new StringBuilder();
        int i = start;
        while (i < end) {
            // An image character becomes an img tag only when an ImgSpan covers it; otherwise it
            // is handled as ordinary text.
            if (t.charAt(i) == IMAGE_CHAR) {
                ImgSpan[] images = t.getSpans(i, i + 1, ImgSpan.class);
                if (images.length > 0) {
                    out.append("<img src=\"").append(images[0].getSource())
                            .append("\" alt=\"").append(images[0].alt).append("\"/>");
                    i++;
                    continue;
                }
            }
            boolean bold = covered(t, i, BoldSpan.class);
            boolean underline = covered(t, i, ULineSpan.class);
            int j = i + 1;
            // Extends the run while bold and underline stay the same and no image character is
            // reached. Five characters with bold on the first two give <b>ab</b>cde.
            while (j < end && t.charAt(j) != IMAGE_CHAR
                    && covered(t, j, BoldSpan.class) == bold && covered(t, j, ULineSpan.class) == underline) {
                j++;
            }
            // Text is HTML-escaped before the tags are added, so a typed '<' or '&' does not break
            // the markup.
            String text = TextUtils.htmlEncode(t.subSequence(i, j).toString());
            if (bold) {
                text = "<b>" + text + "</b>";
            }
            if (underline) {
                // Underline wraps outside bold, giving <u><b>…</b></u> for text that has both.
                text = "<u>" + text + "</u>";
            }
            out.append(text);
            i = j;
        }
        return out.toString();
    }

    /** 第 index 个字是否带有 kind 格式 */
    private static boolean covered(Spanned t, int index, Class<?> kind) {
        // The start/end test keeps only spans over this character, since getSpans can also return
        // spans that merely border the range.
        for (Object span : t.getSpans(index, index + 1, kind)) {
            if (t.getSpanStart(span) <= index && t.getSpanEnd(span) > index) {
                return true;
            }
        }
        return false;
    }

    private static boolean allCovered(Spanned t, int start, int end, Class<?> kind) {
        for (int i = start; i < end; i++) {
            if (!covered(t, i, kind)) {
                return false;
            }
        }
        return true;
    }

    private static int paragraphStart(CharSequence t, int pos) {
        int i = Math.min(pos, t.length());
        // Moves back to just after the previous '\n', or to 0.
        while (i > 0 && t.charAt(i - 1) != '\n') {
            i--;
        }
        return i;
    }

    private static int paragraphEnd(CharSequence t, int pos) {
        int i = pos;
        // Stops at the next '\n', which is not included, or at the text length.
        while (i < t.length() && t.charAt(i) != '\n') {
            i++;
        }
        return i;
    }

    /** 覆盖整段 [start, end] 的列表格式 */
    private static ListSpan listAt(Spanned t, int start, int end) {
        for (ListSpan span : t.getSpans(start, end, ListSpan.class)) {
            // The end test is inclusive, so a span that ends exactly at the paragraph end still
            // counts as covering it.
            if (t.getSpanStart(span) <= start && t.getSpanEnd(span) >= end) {
                return span;
            }
        }
        return null;
    }

    private static class BoldSpan extends StyleSpan {
        BoldSpan() {
            super(Typeface.BOLD);
        }
    }

    private static class ULineSpan extends UnderlineSpan {
    }

    private static class ImgSpan extends ImageSpan {
        final String alt;

        ImgSpan(Drawable drawable, String source, String alt) {
            super(drawable, source);
            this.alt = alt;
        }
    }

    /** 列表段落：左侧留出缩进，画圆点或序号 */
    private static class ListSpan implements LeadingMarginSpan {
        private static final int MARGIN = 48;
        final boolean ordered;

        ListSpan(boolean ordered) {
            this.ordered = ordered;
        }

        @Override
        public int getLeadingMargin(boolean first) {
            return MARGIN;
        }

        @Override
        public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                      CharSequence text, int start, int end, boolean first, Layout layout) {
            // Draws only on the paragraph's first line, so wrapped lines get the indent but no
            // marker.
            if (!first || !(text instanceof Spanned)) {
                return;
            }
            Spanned spanned = (Spanned) text;
            int pStart = paragraphStart(spanned, start);
            // One span can cover many paragraphs; a span draws only if it is the one listAt finds
            // for this paragraph, so overlapping spans draw a single marker.
            if (listAt(spanned, pStart, paragraphEnd(spanned, pStart)) != this) {
                return;
            }
            String marker = "\u2022";
            if (ordered) {
                int number = 1;
                int ps = pStart;
                // Counts back over directly preceding numbered paragraphs, so the third of three
                // draws "3."; a plain or bulleted paragraph restarts the count at 1.
                while (ps > 0) {
                    int prevStart = paragraphStart(spanned, ps - 1);
                    ListSpan prev = listAt(spanned, prevStart, ps - 1);
                    if (prev == null || !prev.ordered) {
                        break;
                    }
                    number++;
                    ps = prevStart;
                }
                marker = number + ".";
            }
            // For right-to-left text the marker is shifted so that it ends at x.
            c.drawText(marker, dir > 0 ? x : x - p.measureText(marker), baseline, p);
        }
    }
}
