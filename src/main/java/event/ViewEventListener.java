package event;

/**
 * What a template view reports to its component: attached (mn), detached (ia), before its
 * children are laid out (iw), after it is measured (s), laid out, measured (returns the specs to
 * measure with, width then height), resized and window focus.
 */
public interface ViewEventListener {

    void mn();

    void ia();

    void iw();

    void s();

    void dq(int left, int top, int right, int bottom);

    int[] dq(int widthMeasureSpec, int heightMeasureSpec);

    void d(int w, int h, int oldw, int oldh);

    void dq(boolean hasWindowFocus);
}
