/*
 * Draws straight lines on a canvas for one of four match-game fragments, reading and writing that
 * fragment's coordinate fields and its linePoints list. Each constructor ties the view to one host
 * class and sets kind, and onDraw switches on kind to cast host back to that class. When the host
 * is not replaying, onDraw paints every stored segment, then paints the current start/end line and
 * appends it to linePoints on its first call. In replay it only paints the stored segments. The
 * host must create linePoints and set its start/end fields before this view is drawn, and its
 * isReplaying flag decides which path runs.
 */
package app.quiz;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A view stays bound to one host for its whole life: host and kind are final, so the list and
 * coordinate fields it touches never change after construction.
 */
public final class LineCanvasView extends View {
    /**
     * Used by every drawLine call in onDraw; each constructor gives it the same fixed colour and a
     * stroke width of 10, so lines look alike for all four host kinds.
     */
    public final Paint linePaint = new Paint();
    // Selects which fragment type the host is
    public final int kind;
    /**
     * kind is fixed by the constructor: 0 for LineDrawFragmentA, 1 for CountUpMatchGame, 2 for
     * WordMatchChallengeFragment and 3 for LineDrawFragmentC. The cast in onDraw must agree
     * with it, or a ClassCastException follows.
     */
    public final Fragment host;
    /** Set once this view has stored its line, so a repaint does not store it again. */
    public boolean segmentStored;

    /**
     * Outside replay, each call repaints the stored segments and draws the current start/end line;
     * the first such call appends it to linePoints, so each view (one per match) stores one entry.
     * In replay, only stored segments are painted and nothing is added.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // Copied into locals so each branch reads the fields once; the default branch and cases 0
        // and 1 also cast host once into a typed local.
        Fragment host = this.host;
        Paint paint = this.linePaint;
        // Loop counter shared by the replay loops of case 0 and case 2; the other branches declare
        // their own counters.
        int replayIndex;
        // Kind 3 and any value other than 0, 1 or 2 reach the default branch, which casts host to
        // LineDrawFragmentC.
        switch (this.kind) {
            case 0: {
                // Every linePoints entry for this host must be a FloatBox, or the first cast in
                // the loop throws ClassCastException.
                LineDrawFragmentA matchFragment = (LineDrawFragmentA) host;
                // isReplaying is read on every draw, so the host moves between live drawing and
                // replay just by setting this flag before the next draw.
                if (!matchFragment.isReplaying) {
                    super.onDraw(canvas);
                    int i = 0;
                    // The size is read once, before the loop, so the segment appended further down
                    // in this same call is not painted by the loop; the drawLine after the loop
                    // paints it instead.
                    int size = matchFragment.linePoints.size();
                    while (i < size) {
                        // Each stored entry holds its start point in left/top and its end point in
                        // right/bottom. The values pass through the host's lineStart/lineEnd
                        // fields, so after the loop those fields hold the last stored segment;
                        // with two entries, lineStartX ends equal to the second entry's left.
                        matchFragment.lineStartX = ((FloatBox) matchFragment.linePoints.get(i)).left;
                        matchFragment.lineStartY = ((FloatBox) matchFragment.linePoints.get(i)).top;
                        matchFragment.lineEndX = ((FloatBox) matchFragment.linePoints.get(i)).right;
                        matchFragment.lineEndY = ((FloatBox) matchFragment.linePoints.get(i)).bottom;
                        // Writes the host's current start/end values to standard output once for
                        // each stored segment.
                        System.out.println(" coodinates :" + matchFragment.startX + ' ' + matchFragment.startY + ' ' + matchFragment.endX + ' ' + matchFragment.endY);
                        canvas.drawLine(matchFragment.lineStartX, matchFragment.lineStartY, matchFragment.lineEndX, matchFragment.lineEndY, paint);
                        i++;
                    }
                    // The current line runs from (startX, startY) to (endX, endY) and is painted
                    // on every live pass; once stored, later passes also reach it through the loop
                    // above.
                    canvas.drawLine(matchFragment.startX, matchFragment.startY, matchFragment.endX, matchFragment.endY, paint);
                    // A new FloatBox is built on every live pass, but only the one from the first
                    // pass is kept; later ones are dropped when the method returns.
                    FloatBox lineSegment = new FloatBox();
                    lineSegment.left = matchFragment.startX;
                    lineSegment.top = matchFragment.startY;
                    lineSegment.right = matchFragment.endX;
                    lineSegment.bottom = matchFragment.endY;
                    // Example: three live repaints of one view add a single entry; a second view
                    // that then draws its own line adds one more, leaving two in linePoints.
                    if (!this.segmentStored) {
                        this.segmentStored = true;
                        matchFragment.linePoints.add(lineSegment);
                    }
                } else {
                    // Replay paints only the stored entries; with an empty linePoints nothing is
                    // drawn and the start/end fields keep their values.
                    replayIndex = 0;
                    int size2 = matchFragment.linePoints.size();
                    while (replayIndex < size2) {
                        // The stored values are written into startX..endY, so after replay the
                        // host's current line equals the last stored entry.
                        matchFragment.startX = ((FloatBox) matchFragment.linePoints.get(replayIndex)).left;
                        matchFragment.startY = ((FloatBox) matchFragment.linePoints.get(replayIndex)).top;
                        matchFragment.endX = ((FloatBox) matchFragment.linePoints.get(replayIndex)).right;
                        matchFragment.endY = ((FloatBox) matchFragment.linePoints.get(replayIndex)).bottom;
                        System.out.println(" coodinates :" + matchFragment.startX + ' ' + matchFragment.startY + ' ' + matchFragment.endX + ' ' + matchFragment.endY);
                        canvas.drawLine(matchFragment.startX, matchFragment.startY, matchFragment.endX, matchFragment.endY, paint);
                        replayIndex++;
                    }
                }
                // Each case returns, so control never falls into the next case.
                return;
            }
            case 1: {
                // Same live and replay steps as case 0, but every linePoints entry must be a
                // FloatBounds.
                CountUpMatchGame countUpGame = (CountUpMatchGame) host;
                if (!countUpGame.isReplaying) {
                    super.onDraw(canvas);
                    int i = 0;
                    int size3 = countUpGame.linePoints.size();
                    while (i < size3) {
                        countUpGame.lineStartX = ((FloatBounds) countUpGame.linePoints.get(i)).left;
                        countUpGame.lineStartY = ((FloatBounds) countUpGame.linePoints.get(i)).top;
                        countUpGame.lineEndX = ((FloatBounds) countUpGame.linePoints.get(i)).right;
                        countUpGame.lineEndY = ((FloatBounds) countUpGame.linePoints.get(i)).bottom;
                        System.out.println(" coodinates :" + countUpGame.startX + ' ' + countUpGame.startY + ' ' + countUpGame.endX + ' ' + countUpGame.endY);
                        canvas.drawLine(countUpGame.lineStartX, countUpGame.lineStartY, countUpGame.lineEndX, countUpGame.lineEndY, paint);
                        i++;
                    }
                    canvas.drawLine(countUpGame.startX, countUpGame.startY, countUpGame.endX, countUpGame.endY, paint);
                    FloatBounds lineSegment = new FloatBounds();
                    lineSegment.left = countUpGame.startX;
                    lineSegment.top = countUpGame.startY;
                    lineSegment.right = countUpGame.endX;
                    lineSegment.bottom = countUpGame.endY;
                    // The same per-view flag guards this case, so each view adds at most one
                    // FloatBounds entry.
                    if (!this.segmentStored) {
                        this.segmentStored = true;
                        countUpGame.linePoints.add(lineSegment);
                    }
                } else {
                    // This replay loop uses its own counter instead of replayIndex; afterwards
                    // startX..endY hold the last FloatBounds entry.
                    int i = 0;
                    int size4 = countUpGame.linePoints.size();
                    while (i < size4) {
                        countUpGame.startX = ((FloatBounds) countUpGame.linePoints.get(i)).left;
                        countUpGame.startY = ((FloatBounds) countUpGame.linePoints.get(i)).top;
                        countUpGame.endX = ((FloatBounds) countUpGame.linePoints.get(i)).right;
                        countUpGame.endY = ((FloatBounds) countUpGame.linePoints.get(i)).bottom;
                        System.out.println(" coodinates :" + countUpGame.startX + ' ' + countUpGame.startY + ' ' + countUpGame.endX + ' ' + countUpGame.endY);
                        canvas.drawLine(countUpGame.startX, countUpGame.startY, countUpGame.endX, countUpGame.endY, paint);
                        i++;
                    }
                }
                return;
            }
            case 2: {
                // Unlike the other cases, the stored segments are painted before isReplaying is
                // checked, so in replay each entry is drawn both by this loop and by the replay
                // loop below.
                int i = 0;
                // host is cast on every access in this case; every linePoints entry must be a
                // FloatRect.
                int size5 = ((WordMatchChallengeFragment) host).linePoints.size();
                while (i < size5) {
                    ((WordMatchChallengeFragment) host).lineStartX = ((FloatRect) ((WordMatchChallengeFragment) host).linePoints.get(i)).left;
                    ((WordMatchChallengeFragment) host).lineStartY = ((FloatRect) ((WordMatchChallengeFragment) host).linePoints.get(i)).top;
                    ((WordMatchChallengeFragment) host).lineEndX = ((FloatRect) ((WordMatchChallengeFragment) host).linePoints.get(i)).right;
                    ((WordMatchChallengeFragment) host).lineEndY = ((FloatRect) ((WordMatchChallengeFragment) host).linePoints.get(i)).bottom;
                    System.out.println(" coodinates :" + ((WordMatchChallengeFragment) host).startX + ' ' + ((WordMatchChallengeFragment) host).startY + ' ' + ((WordMatchChallengeFragment) host).endX + ' ' + ((WordMatchChallengeFragment) host).endY);
                    canvas.drawLine(((WordMatchChallengeFragment) host).lineStartX, ((WordMatchChallengeFragment) host).lineStartY, ((WordMatchChallengeFragment) host).lineEndX, ((WordMatchChallengeFragment) host).lineEndY, paint);
                    i++;
                }
                if (!((WordMatchChallengeFragment) host).isReplaying) {
                    // Here super.onDraw runs after the stored segments have already been painted
                    // by the loop above.
                    super.onDraw(canvas);
                    canvas.drawLine(((WordMatchChallengeFragment) host).startX, ((WordMatchChallengeFragment) host).startY, ((WordMatchChallengeFragment) host).endX, ((WordMatchChallengeFragment) host).endY, paint);
                    FloatRect lineSegment = new FloatRect();
                    lineSegment.left = ((WordMatchChallengeFragment) host).startX;
                    lineSegment.top = ((WordMatchChallengeFragment) host).startY;
                    lineSegment.right = ((WordMatchChallengeFragment) host).endX;
                    lineSegment.bottom = ((WordMatchChallengeFragment) host).endY;
                    // Only the first live pass of this view appends its FloatRect, as in the other
                    // cases.
                    if (!this.segmentStored) {
                        this.segmentStored = true;
                        ((WordMatchChallengeFragment) host).linePoints.add(lineSegment);
                    }
                } else {
                    // Copies each stored FloatRect into the host's startX..endY and paints it; the
                    // last entry's values stay in those fields.
                    replayIndex = 0;
                    int size6 = ((WordMatchChallengeFragment) host).linePoints.size();
                    while (replayIndex < size6) {
                        ((WordMatchChallengeFragment) host).startX = ((FloatRect) ((WordMatchChallengeFragment) host).linePoints.get(replayIndex)).left;
                        ((WordMatchChallengeFragment) host).startY = ((FloatRect) ((WordMatchChallengeFragment) host).linePoints.get(replayIndex)).top;
                        ((WordMatchChallengeFragment) host).endX = ((FloatRect) ((WordMatchChallengeFragment) host).linePoints.get(replayIndex)).right;
                        ((WordMatchChallengeFragment) host).endY = ((FloatRect) ((WordMatchChallengeFragment) host).linePoints.get(replayIndex)).bottom;
                        System.out.println(" coodinates :" + ((WordMatchChallengeFragment) host).startX + ' ' + ((WordMatchChallengeFragment) host).startY + ' ' + ((WordMatchChallengeFragment) host).endX + ' ' + ((WordMatchChallengeFragment) host).endY);
                        canvas.drawLine(((WordMatchChallengeFragment) host).startX, ((WordMatchChallengeFragment) host).startY, ((WordMatchChallengeFragment) host).endX, ((WordMatchChallengeFragment) host).endY, paint);
                        replayIndex++;
                    }
                }
                return;
            }
            default: {
                // Every linePoints entry for this host must be a LineSegment; the live and replay
                // steps match case 0.
                LineDrawFragmentC gameFragment = (LineDrawFragmentC) host;
                if (!gameFragment.isReplaying) {
                    super.onDraw(canvas);
                    int i = 0;
                    int size7 = gameFragment.linePoints.size();
                    while (i < size7) {
                        gameFragment.lineStartX = ((LineSegment) gameFragment.linePoints.get(i)).left;
                        gameFragment.lineStartY = ((LineSegment) gameFragment.linePoints.get(i)).top;
                        gameFragment.lineEndX = ((LineSegment) gameFragment.linePoints.get(i)).right;
                        gameFragment.lineEndY = ((LineSegment) gameFragment.linePoints.get(i)).bottom;
                        System.out.println(" coodinates :" + gameFragment.startX + ' ' + gameFragment.startY + ' ' + gameFragment.endX + ' ' + gameFragment.endY);
                        canvas.drawLine(gameFragment.lineStartX, gameFragment.lineStartY, gameFragment.lineEndX, gameFragment.lineEndY, paint);
                        i++;
                    }
                    canvas.drawLine(gameFragment.startX, gameFragment.startY, gameFragment.endX, gameFragment.endY, paint);
                    LineSegment lineSegment = new LineSegment();
                    lineSegment.left = gameFragment.startX;
                    lineSegment.top = gameFragment.startY;
                    lineSegment.right = gameFragment.endX;
                    lineSegment.bottom = gameFragment.endY;
                    // One LineSegment per view at most, guarded by the same flag.
                    if (!this.segmentStored) {
                        this.segmentStored = true;
                        gameFragment.linePoints.add(lineSegment);
                    }
                } else {
                    // This replay loop leaves startX..endY holding the last stored LineSegment.
                    int i = 0;
                    int size8 = gameFragment.linePoints.size();
                    while (i < size8) {
                        gameFragment.startX = ((LineSegment) gameFragment.linePoints.get(i)).left;
                        gameFragment.startY = ((LineSegment) gameFragment.linePoints.get(i)).top;
                        gameFragment.endX = ((LineSegment) gameFragment.linePoints.get(i)).right;
                        gameFragment.endY = ((LineSegment) gameFragment.linePoints.get(i)).bottom;
                        System.out.println(" coodinates :" + gameFragment.startX + ' ' + gameFragment.startY + ' ' + gameFragment.endX + ' ' + gameFragment.endY);
                        canvas.drawLine(gameFragment.startX, gameFragment.startY, gameFragment.endX, gameFragment.endY, paint);
                        i++;
                    }
                }
                return;
            }
        }
    }

    /**
     * Each constructor stores the host together with its matching kind code, which keeps the cast
     * in onDraw valid; the activity serves as the View's context.
     */
    public LineCanvasView(LineDrawFragmentA fragment, Activity activity) {
        super(activity);
        this.host = fragment;
        this.kind = 0;
        { linePaint.setColor(Color.parseColor("#009E63"));
            // The colour and stroke width are repeated in all four constructors, so a change has
            // to be made in each one to keep lines alike.
            linePaint.setStrokeWidth((float) 10); }
    }

    /**
     * Binds the view to a CountUpMatchGame host, which onDraw handles as kind 1.
     */
    public LineCanvasView(CountUpMatchGame fragment, Activity activity) {
        super(activity);
        this.host = fragment;
        this.kind = 1;
        { linePaint.setColor(Color.parseColor("#009E63"));
            linePaint.setStrokeWidth((float) 10); }
    }

    /**
     * Binds the view to a WordMatchChallengeFragment host, which onDraw handles as kind 2.
     */
    public LineCanvasView(WordMatchChallengeFragment fragment, Activity activity) {
        super(activity);
        this.host = fragment;
        this.kind = 2;
        { linePaint.setColor(Color.parseColor("#009E63"));
            linePaint.setStrokeWidth((float) 10); }
    }

    /**
     * Binds the view to a LineDrawFragmentC host, kind 3, which onDraw handles in its default
     * branch.
     */
    public LineCanvasView(LineDrawFragmentC fragment, Activity activity) {
        super(activity);
        this.host = fragment;
        this.kind = 3;
        { linePaint.setColor(Color.parseColor("#009E63"));
            linePaint.setStrokeWidth((float) 10); }
    }
}
