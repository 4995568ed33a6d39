/*
 * Callbacks for a swipe's start, movement, end and settling, each given the item position.
 */
package unnamed;

public interface SwipeListener {
    void onSwipeStart(int pos, int offset);

    void onSwipeMove(int pos, int offset, float moveDiff, boolean settling);

    void onSwipeEnd(int pos, int distance);

    void onSwipeSettle(int pos, int offset, float velocity, boolean slideToRight);
}
